// Stands in for the Flutter embedding: the engine's Dart side and its messenger. No Dart runs
// here; what the app sends towards Dart is kept, and the host side plays Dart through deliver().
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The engine's messenger: keeps the handler and the codec of each channel, and keeps every
 * message sent towards Dart in order ({@link #sentToDart()}).
 */
public final class DartExecutor implements BinaryMessenger {

    private static final String TAG = "DartExecutor";

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    /** Per channel, the StandardMethodCodec or MessageCodec its channel object uses. */
    private final Map<String, Object> codecs = new ConcurrentHashMap<>();
    private final List<Sent> sent = new ArrayList<>();
    private volatile DartEntrypoint entrypoint;

    public DartExecutor() {}

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** Starts Dart at the entry point; a second start is ignored, as Dart runs only once. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint != null) {
            Log.w(TAG, "Dart is already running; " + dartEntrypoint + " not started");
            return;
        }
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Keeps the message; {@code callback} is kept with it, unanswered, as no Dart runs. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        Sent record = new Sent(channel, bytesOf(message), callback);
        synchronized (sent) {
            sent.add(record);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Called by the channel objects: the codec (a StandardMethodCodec or a MessageCodec) in which
     * the channel's messages are written.
     */
    public void keepCodec(String channel, Object codec) {
        codecs.put(channel, codec);
    }

    /** The channels that have a handler, sorted. */
    public java.util.SortedSet<String> channels() {
        return new java.util.TreeSet<>(handlers.keySet());
    }

    /** Everything sent towards Dart so far, oldest first. */
    public List<Sent> sentToDart() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /**
     * The host side's way in: delivers to the handler on {@code channel} what Dart would send.
     * With a {@code method}, it is a method call with those arguments; without one,
     * {@code arguments} is a message, written in the channel's codec, or given as its encoded
     * bytes (a byte[], or on a channel with a raw handler a ByteBuffer holding them from 0 to its
     * position). The handler runs on this thread; the returned answer fills in when it replies.
     */
    public HostReply deliver(String channel, String method, Object arguments) {
        Object codec = codecs.get(channel);
        ByteBuffer message;
        if (method != null) {
            message = StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments));
        } else if (codec instanceof MessageCodec && !(arguments instanceof byte[])) {
            @SuppressWarnings("unchecked")
            MessageCodec<Object> messageCodec = (MessageCodec<Object>) codec;
            message = messageCodec.encodeMessage(arguments);
        } else if (arguments == null) {
            message = null;
        } else if (arguments instanceof byte[]) {
            message = ByteBuffer.wrap((byte[]) arguments);
            message.position(message.limit());
        } else {
            message = ((ByteBuffer) arguments).duplicate();
        }
        HostReply reply = new HostReply(method != null ? StandardMethodCodec.INSTANCE : codec);
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            // Nobody listens on the channel: the answer is empty, as the engine gives.
            reply.reply(null);
            return reply;
        }
        byte[] bytes = bytesOf(message);
        try {
            handler.onMessage(bytes == null ? null : toBuffer(bytes), reply);
        } catch (RuntimeException e) {
            Log.e(TAG, "Handler on " + channel + " threw", e);
            if (!reply.isDone()) {
                reply.reply(null);
            }
        }
        return reply;
    }

    /** The bytes of an outgoing buffer: those from 0 up to its position. */
    private static byte[] bytesOf(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer copy = message.duplicate();
        copy.flip();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    /** A direct buffer in the platform's order, as the engine hands messages to handlers. */
    private static ByteBuffer toBuffer(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    /** A readable form of a channel's message, decoded in the codec the channel uses. */
    private String describe(String channel, Object codec, byte[] bytes) {
        if (bytes == null) {
            return "(empty)";
        }
        try {
            if (codec instanceof StandardMethodCodec) {
                StandardMethodCodec methodCodec = (StandardMethodCodec) codec;
                // A call starts with its method name, a string (type 7); an envelope with 0 or 1.
                if (bytes.length > 0 && bytes[0] == 7) {
                    return "call " + methodCodec.decodeMethodCall(toBuffer(bytes));
                }
                try {
                    return "success " + StandardMessageCodec.describe(methodCodec.decodeEnvelope(toBuffer(bytes)));
                } catch (FlutterException e) {
                    return "error " + e.code + ": " + e.getMessage() + " "
                            + StandardMessageCodec.describe(e.details);
                }
            } else if (codec instanceof MessageCodec) {
                return StandardMessageCodec.describe(((MessageCodec<?>) codec).decodeMessage(toBuffer(bytes)));
            }
        } catch (RuntimeException e) {
            // Shown as bytes below.
        }
        return bytes.length + " bytes " + StandardMessageCodec.describe(bytes);
    }

    /** One message sent towards Dart. */
    public final class Sent {
        public final String channel;
        /** Null for an empty message. */
        public final byte[] bytes;
        /** Where Dart's answer would go; null when the sender wants none. */
        public final BinaryReply reply;

        Sent(String channel, byte[] bytes, BinaryReply reply) {
            this.channel = channel;
            this.bytes = bytes;
            this.reply = reply;
        }

        @Override
        public String toString() {
            return channel + ": " + describe(channel, codecs.get(channel), bytes);
        }
    }

    /**
     * A handler's answer to a message the host delivered. For a method call, {@code value} is the
     * result, or the error fields are set, or {@code notImplemented} when the answer was empty.
     * For a message it is the decoded answer, or the answer's bytes on a raw channel.
     */
    public final class HostReply implements BinaryReply {
        private final Object codec;
        private final CountDownLatch done = new CountDownLatch(1);
        public volatile byte[] bytes;
        public volatile Object value;
        public volatile String errorCode;
        public volatile String errorMessage;
        public volatile Object errorDetails;
        public volatile boolean notImplemented;

        HostReply(Object codec) {
            this.codec = codec;
        }

        @Override
        public void reply(ByteBuffer reply) {
            if (isDone()) {
                throw new IllegalStateException("The message was already answered");
            }
            bytes = bytesOf(reply);
            if (codec instanceof StandardMethodCodec) {
                if (bytes == null) {
                    notImplemented = true;
                } else {
                    try {
                        value = ((StandardMethodCodec) codec).decodeEnvelope(toBuffer(bytes));
                    } catch (FlutterException e) {
                        errorCode = e.code;
                        errorMessage = e.getMessage();
                        errorDetails = e.details;
                    }
                }
            } else if (codec instanceof MessageCodec) {
                value = ((MessageCodec<?>) codec).decodeMessage(bytes == null ? null : toBuffer(bytes));
            } else {
                value = bytes;
            }
            done.countDown();
        }

        public boolean isDone() {
            return done.getCount() == 0;
        }

        /** Waits up to {@code timeoutMillis} for the answer; returns whether it came. */
        public boolean await(long timeoutMillis) throws InterruptedException {
            return done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public String toString() {
            if (!isDone()) {
                return "(no answer yet)";
            } else if (notImplemented) {
                return "not implemented";
            } else if (errorCode != null) {
                return "error " + errorCode + ": " + errorMessage + " " + StandardMessageCodec.describe(errorDetails);
            }
            return StandardMessageCodec.describe(value);
        }
    }

    /** Where Dart starts: a bundle and a function in it. */
    public static final class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** The app's own bundle and its {@code main}. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return pathToBundle + ":" + dartEntrypointFunctionName;
        }
    }
}
