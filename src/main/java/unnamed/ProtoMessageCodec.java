/*
 * Flutter message codec that parses raw channel bytes into protobuf lite messages with the given
 * parser and serializes messages back into buffers. A null buffer or value maps to null, and bytes
 * that fail to parse decode to null instead of throwing.
 */
package unnamed;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

public final class ProtoMessageCodec<T extends ProtoLiteBase<T, ?>> implements MessageCodec {

  final ProtoParser<T> parser;

  public ProtoMessageCodec(ProtoParser<T> parser) {
    this.parser = parser;
  }

  @Override
  public final Object decodeMessage(ByteBuffer buf) {
    if (buf != null) {
      int remaining = buf.remaining();
      byte[] bytes;
      int offset = 0;

      boolean hasArray;
      if (buf.hasArray()) {
        hasArray = true;
      } else {
        hasArray = false;
      }

      // An array-backed buffer is parsed in place from its array offset. Otherwise the remaining
      // bytes are copied out, which advances the buffer's position.
      if (hasArray) {
        bytes = buf.array();
        offset = buf.arrayOffset();
      } else {
        bytes = new byte[remaining];
        buf.get(bytes);
      }

      try {
        // Lets the catch below name the checked parse exception.
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        return this.parser.parseFrom(bytes, offset, remaining);
      } catch (InvalidProtocolBufferException ex) {
      }
    }
    return null;
  }

  @Override
  public final java.nio.ByteBuffer encodeMessage(Object value) {
    ByteBuffer buffer = null;
    if (value != null) {
      ProtoLiteBase message = (ProtoLiteBase) value;
      int len = message.getSerializedSize();
      // The direct buffer is sized to the serialized length, so toByteArray fills it exactly.
      buffer = ByteBuffer.allocateDirect(len);
      byte[] bytes = message.toByteArray();
      buffer.put(bytes);
    }
    return buffer;
  }
}
