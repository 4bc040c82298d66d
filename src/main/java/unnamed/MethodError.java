/*
 * Carries the code, message and details of a failed method-channel call as a value object. equals
 * compares all three fields with null-safe checks, hashCode mixes the same three fields, and
 * toString renders them. ResultFuture builds one from the arguments of MethodChannel.Result.error
 * and stores it in an error MethodOutcome.
 */
package unnamed;

public final class MethodError {
  private String errorCode;
  private String errorMessage;
  private Object errorDetails;

  /**
   * Leaves all three fields null, so two instances made this way compare equal and share a hash.
   */
  public MethodError() {}

  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof MethodError)) {
      return false;
    }
    MethodError otherError = (MethodError)paramObject;

    String myCode = this.errorCode;
    String theirCode = otherError.errorCode;
    // Null-safe comparison: two null codes match, but a null code never matches a non-null one.
    if (!(myCode == null ? theirCode == null
            : myCode.equals(theirCode))) {
      return false;
    }

    String myMessage = this.errorMessage;
    String theirMessage = otherError.errorMessage;
    if (!(myMessage == null ? theirMessage == null
            : myMessage.equals(theirMessage))) {
      return false;
    }

    Object myDetails = this.errorDetails;
    Object theirDetails = otherError.errorDetails;
    // Details are compared through their own equals, so whether two errors are equal depends on
    // the details type.
    if (!(myDetails == null ? theirDetails == null
            : myDetails.equals(theirDetails))) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    String myCode = this.errorCode;
    int codeComponent = myCode == null ? 0 : myCode.hashCode();
    int firstXor = codeComponent ^ 1000003;
    firstXor = firstXor * 1000003;

    String myMessage = this.errorMessage;
    int messageComponent = myMessage == null ? 0 : myMessage.hashCode();
    int secondXor = firstXor ^ messageComponent;
    secondXor = secondXor * 1000003;

    Object myDetails = this.errorDetails;
    int detailsComponent = myDetails != null
            ? myDetails.hashCode() : 0;
    int result = secondXor ^ detailsComponent;

    return result;
  }

  @Override
  public final String toString() {
    String myCode = this.errorCode;
    String myMessage = this.errorMessage;
    // String.valueOf turns null into the text null, so a null field prints as null instead of
    // throwing.
    String myDetails = String.valueOf(this.errorDetails);

    String prefix = "MethodErrorDetails{errorCode=";
    String separator1 = ", errorMessage=";
    String separator2 = ", errorDetails=";
    String suffix = "}";

    // The capacity is the exact length of the final text, so the builder never grows. For example,
    // code E with null message and details gives MethodErrorDetails{errorCode=E,
    // errorMessage=null, errorDetails=null}.
    StringBuilder builder = new StringBuilder(
            prefix.length()
                    + String.valueOf(myCode).length()
                    + separator1.length()
                    + String.valueOf(myMessage).length()
                    + separator2.length()
                    + String.valueOf(myDetails).length()
                    + suffix.length());

    builder.append(prefix);
    builder.append(myCode);
    builder.append(separator1);
    builder.append(myMessage);
    builder.append(separator2);
    builder.append(myDetails);
    builder.append(suffix);

    return builder.toString();
  }

  public MethodError(String code, String message, Object details) {
    this.errorCode = code;
    this.errorMessage = message;
    this.errorDetails = details;
  }
}
