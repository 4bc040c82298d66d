package unnamed;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

/**
 * A channel codec for one message type, sent as its serialized bytes. Bytes that do not parse
 * decode to the subclass's error instance rather than failing the channel.
 */
public abstract class MessageParser implements MessageCodec {

  public MessageParser() {}

  /** What undecodable bytes decode to. */
  public abstract ProtoLiteBase getErrorInstance();

  public abstract ProtoLiteBase parseFrom(byte[] bytes) throws InvalidProtocolBufferException;

  @Override
  public final ByteBuffer encodeMessage(Object message) {
    if (message == null) {
      return null;
    }
    byte[] bytes = ((ProtoLiteBase) message).toByteArray();
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return buffer;
  }

  @Override
  public final Object decodeMessage(ByteBuffer buffer) {
    if (buffer == null) {
      return null;
    }
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    try {
      return parseFrom(bytes);
    } catch (InvalidProtocolBufferException e) {
      return getErrorInstance();
    }
  }
}
