// Stands in for the Flutter embedding: a named channel over which the platform side streams
// events to Dart once Dart listens.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Dart starts and stops the stream with the method calls "listen" and "cancel"; each event then
 * goes to Dart as a success or error envelope, and an empty message ends the stream.
 */
public final class EventChannel {

    private static final String TAG = "EventChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        keepCodec();
    }

    /** Lets the engine's messenger decode what goes over this channel. */
    private void keepCodec() {
        if (messenger instanceof DartExecutor) {
            ((DartExecutor) messenger).keepCodec(name, codec);
        }
    }

    /** A null handler removes it. */
    public void setStreamHandler(StreamHandler handler) {
        keepCodec();
        messenger.setMessageHandler(name, handler == null ? null : new IncomingStreamRequestHandler(handler));
    }

    private final class IncomingStreamRequestHandler implements BinaryMessenger.BinaryMessageHandler {
        private final StreamHandler handler;
        /** The sink of the stream Dart listens to now, or null. */
        private volatile Sink activeSink;

        IncomingStreamRequestHandler(StreamHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onMessage(java.nio.ByteBuffer message, BinaryMessenger.BinaryReply reply) {
            MethodCall call = codec.decodeMethodCall(message);
            if (call.method.equals("listen")) {
                if (activeSink != null) {
                    // A second listen replaces the stream: the old one is cancelled first.
                    try {
                        handler.onCancel(null);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Cancelling the open stream on " + name + " failed", e);
                    }
                }
                activeSink = new Sink();
                try {
                    handler.onListen(call.arguments, activeSink);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    activeSink = null;
                    Log.e(TAG, "Opening the stream on " + name + " failed", e);
                    reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else if (call.method.equals("cancel")) {
                if (activeSink == null) {
                    reply.reply(codec.encodeErrorEnvelope("error", "No stream is open", null));
                    return;
                }
                activeSink.ended = true;
                activeSink = null;
                try {
                    handler.onCancel(call.arguments);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    Log.e(TAG, "Cancelling the stream on " + name + " failed", e);
                    reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else {
                reply.reply(null);
            }
        }

        /** Sends one stream's events; after the stream ends or is cancelled it sends nothing. */
        private final class Sink implements EventSink {
            volatile boolean ended;

            @Override
            public void success(Object event) {
                if (!ended && activeSink == this) {
                    messenger.send(name, codec.encodeSuccessEnvelope(event));
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                if (!ended && activeSink == this) {
                    messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }
            }

            @Override
            public void endOfStream() {
                if (!ended && activeSink == this) {
                    ended = true;
                    messenger.send(name, null);
                }
            }
        }
    }

    /** Starts and stops the platform side of the stream. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where the platform side puts the stream's events. */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
