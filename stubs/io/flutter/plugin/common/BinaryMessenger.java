// Stands in for the Flutter embedding: the messenger that carries raw messages between the
// platform side and Dart, one handler per channel name.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Sends raw messages towards Dart and keeps the handler for messages that come from Dart. A
 * message buffer holds its bytes from 0 up to its position.
 */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message);

    /** {@code callback} gets Dart's answer; a null answer means nobody on the Dart side took it. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Handles the messages Dart sends on one channel. */
    interface BinaryMessageHandler {
        /** {@code message} holds the bytes from its position to its limit; reply exactly once. */
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Carries one answer back to the sender. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
