/*
 * Holds the status, result and error of one method-channel call as a mutable value object with
 * field-wise equals, hashCode and toString. ResultFuture creates one for each reply, using status
 * 1 for not implemented, 2 for error and 3 for success. PushMessagingHandler.shouldIntercept
 * switches on that status.
 */
package unnamed;

public final class MethodOutcome {
  /**
   * A single shared instance is returned for every not-implemented reply, so those outcomes are
   * the same object as well as equal.
   */
  static final MethodOutcome NOT_IMPLEMENTED = new MethodOutcome(1, null, null);

  /**
   * toString names 1 NOT_IMPLEMENTED and 2 ERROR, and labels every other value SUCCESS, including
   * 0 and 3.
   */
  public int status;
  public Object resultValue;
  public MethodError errorDetails;

  public MethodOutcome() {}

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof MethodOutcome)) {
      return false;
    }
    MethodOutcome otherOutcome = (MethodOutcome)object;

    if (this.status != otherOutcome.status) {
      return false;
    }

    Object myValue = this.resultValue;
    Object theirValue = otherOutcome.resultValue;
    if (!(myValue == null ? theirValue == null
            : myValue.equals(theirValue))) {
      return false;
    }

    MethodError myError = this.errorDetails;
    MethodError theirError = otherOutcome.errorDetails;
    if (!(myError == null ? theirError == null
            : myError.equals(theirError))) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The status int serves as its own hash, so status 2 starts the chain at 2 ^ 1000003.
    int statusHash = this.status;
    int firstXor = statusHash ^ 1000003;
    firstXor = firstXor * 1000003;

    Object myValue = this.resultValue;
    int valueComponent = myValue == null ? 0 : myValue.hashCode();
    int secondXor = firstXor ^ valueComponent;
    secondXor = secondXor * 1000003;

    MethodError myError = this.errorDetails;
    int errorComponent = myError != null
            ? myError.hashCode() : 0;
    int result = secondXor ^ errorComponent;

    return result;
  }

  @Override
  public final String toString() {
    String statusDescription;
    switch (this.status) {
      case 1:
        statusDescription = "NOT_IMPLEMENTED";
        break;
      case 2:
        statusDescription = "ERROR";
        break;
      default:
        statusDescription = "SUCCESS";
        break;
    }

    String myValue = String.valueOf(this.resultValue);
    String myError = String.valueOf(this.errorDetails);

    // 51 is the total length of the four fixed pieces: 21 for the opening through status=, 14 for
    // the resultValue separator, 15 for the errorDetails separator and 1 for the closing brace.
    StringBuilder builder = new StringBuilder(
            statusDescription.length()
                    + myValue.length()
                    + myError.length()
                    + 51);

    builder.append("MethodOutcome{status=");
    builder.append(statusDescription);
    builder.append(", resultValue=");
    builder.append(myValue);
    builder.append(", errorDetails=");
    builder.append(myError);
    builder.append("}");

    return builder.toString();
  }

  public MethodOutcome(int status, Object resultValue,
                       MethodError errorDetails) {
    this.status = status;
    this.resultValue = resultValue;
    this.errorDetails = errorDetails;
  }
}
