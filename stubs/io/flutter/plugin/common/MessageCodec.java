// Stands in for the Flutter embedding: a codec between message objects and the bytes a channel
// carries.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Turns messages into bytes and back. An encoded buffer holds its bytes from 0 up to its
 * position; a buffer to decode holds them from its position to its limit.
 */
public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
