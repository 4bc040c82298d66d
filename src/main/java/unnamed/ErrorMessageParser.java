/*
 * Parses bytes as a BluetoothMessage and supplies a fixed fallback message for parse failures. The
 * fallback is built once in the static block: type 1, with an ErrorDetails whose message is
 * "Failed to parse bytes." The same instance is returned on each getErrorInstance call.
 */
package unnamed;

final class ErrorMessageParser extends MessageParser {
  public static final ErrorMessageParser INSTANCE = new ErrorMessageParser();
  private static final BluetoothMessage errorResponse;

  public ErrorMessageParser() {
    super();
  }

  @Override
  public final ProtoLiteBase getErrorInstance() { return errorResponse; }

  @Override
  public final ProtoLiteBase parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    // Malformed bytes throw InvalidProtocolBufferException instead of returning the fallback.
    return ProtoLiteBase.parseFrom(BluetoothMessage.DEFAULT_INSTANCE, bytes);
  }

  static {
    MessageBuilder messageBuilder = BluetoothMessage.DEFAULT_INSTANCE.newBuilder();
    if ((messageBuilder.built)) {
      messageBuilder.copyOnWrite();
      messageBuilder.built = false;
    }
    BluetoothMessage message = (BluetoothMessage) messageBuilder.message;
    message.type = 0x1;
    // In bitField0_, bit 0x1 marks type as set and bit 0x2, below, marks error as set.
    message.bitField0_ |= 0x1;
    MessageBuilder errorBuilder = ErrorDetails.DEFAULT_INSTANCE.newBuilder();
    if ((errorBuilder.built)) {
      errorBuilder.copyOnWrite();
      errorBuilder.built = false;
    }
    ErrorDetails errorDetails = (ErrorDetails) errorBuilder.message;
    // Setting bit 0x1 marks message as present in the error details.
    errorDetails.bitField0_ = 0x1 | errorDetails.bitField0_;
    errorDetails.message = "Failed to parse bytes.";
    if ((messageBuilder.built)) {
      messageBuilder.copyOnWrite();
      messageBuilder.built = false;
    }
    BluetoothMessage messageWithError = (BluetoothMessage) messageBuilder.message;
    ErrorDetails builtError = (ErrorDetails) errorBuilder.build();
    builtError.getClass();
    // getClass() above rejects a null error before it is attached.
    messageWithError.error = builtError;
    messageWithError.bitField0_ |= 0x2;
    ProtoLiteBase builtMessage = messageBuilder.build();
    errorResponse = (BluetoothMessage) builtMessage;
  }

}
