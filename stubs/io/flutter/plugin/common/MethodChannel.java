// Stands in for the Flutter embedding: a named channel of method calls between the platform side
// and Dart, in the standard method encoding.
package io.flutter.plugin.common;

import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;

/** Calls Dart methods on a channel and hands the calls Dart makes on it to one handler. */
public final class MethodChannel {

    private static final String TAG = "MethodChannel";

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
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

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** {@code callback}, if given, gets Dart's answer; no answer at all is notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> {
                    try {
                        if (reply == null) {
                            callback.notImplemented();
                        } else {
                            try {
                                callback.success(codec.decodeEnvelope(reply));
                            } catch (FlutterException e) {
                                callback.error(e.code, e.getMessage(), e.details);
                            }
                        }
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Handling the answer to " + method + " on " + name + " failed", e);
                    }
                });
    }

    /** A null handler removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        keepCodec();
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call;
            try {
                call = codec.decodeMethodCall(message);
            } catch (RuntimeException e) {
                Log.e(TAG, "Undecodable method call on " + name, e);
                reply.reply(null);
                return;
            }
            try {
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e(TAG, "Handler of " + call.method + " on " + name + " threw", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }

    /** Handles the calls Dart makes on a channel. */
    public interface MethodCallHandler {
        /** Answer through {@code result} exactly once, now or later. */
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
