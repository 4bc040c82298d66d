// Stands in for the Flutter embedding: a named channel of plain messages between the platform
// side and Dart, in a codec the channel is given.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Sends messages to Dart on a channel and hands the messages Dart sends on it to one handler. */
public final class BasicMessageChannel<T> {

    private static final String TAG = "BasicMessageChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        keepCodec();
    }

    /** Lets the engine's messenger decode what goes over this channel. */
    private void keepCodec() {
        if (messenger instanceof DartExecutor) {
            ((DartExecutor) messenger).keepCodec(name, codec);
        }
    }

    public void send(T message) {
        messenger.send(name, codec.encodeMessage(message), null);
    }

    /** A null handler removes it. */
    public void setMessageHandler(MessageHandler<T> handler) {
        keepCodec();
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message),
                        answer -> reply.reply(codec.encodeMessage(answer)));
            } catch (RuntimeException e) {
                Log.e(TAG, "Handler on " + name + " threw", e);
                reply.reply(null);
            }
        });
    }

    /** Handles the messages Dart sends on a channel. */
    public interface MessageHandler<T> {
        /** Answer through {@code reply} exactly once, now or later. */
        void onMessage(T message, Reply<T> reply);
    }

    /** The answer to one message. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
