// Stands in for the Flutter embedding: the standard encoding of method calls and their answers,
// built on StandardMessageCodec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A call is its method name followed by its arguments. An answer (an envelope) is 0 followed by
 * the result, or 1 followed by the error code, message and details. Events on an event channel
 * are envelopes too.
 */
public final class StandardMethodCodec {

    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {}

    public ByteBuffer encodeMethodCall(MethodCall call) {
        StandardMessageCodec.Output out = new StandardMessageCodec.Output();
        StandardMessageCodec.writeValue(out, call.method);
        StandardMessageCodec.writeValue(out, call.arguments);
        return out.toBuffer();
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.nativeOrder());
        Object method = StandardMessageCodec.readValue(message);
        Object arguments = StandardMessageCodec.readValue(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Malformed method call");
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        StandardMessageCodec.Output out = new StandardMessageCodec.Output();
        out.write(0);
        StandardMessageCodec.writeValue(out, result);
        return out.toBuffer();
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        StandardMessageCodec.Output out = new StandardMessageCodec.Output();
        out.write(1);
        StandardMessageCodec.writeValue(out, errorCode);
        StandardMessageCodec.writeValue(out, errorMessage);
        // As the engine's codec does, a Throwable goes as its stack trace.
        if (errorDetails instanceof Throwable) {
            java.io.StringWriter trace = new java.io.StringWriter();
            ((Throwable) errorDetails).printStackTrace(new java.io.PrintWriter(trace));
            StandardMessageCodec.writeValue(out, trace.toString());
        } else {
            StandardMessageCodec.writeValue(out, errorDetails);
        }
        return out.toBuffer();
    }

    /** Returns a success envelope's result; an error envelope throws it as a FlutterException. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        if (envelope.hasRemaining()) {
            byte flag = envelope.get();
            if (flag == 0) {
                Object result = StandardMessageCodec.readValue(envelope);
                if (!envelope.hasRemaining()) {
                    return result;
                }
            } else if (flag == 1) {
                Object code = StandardMessageCodec.readValue(envelope);
                Object message = StandardMessageCodec.readValue(envelope);
                Object details = StandardMessageCodec.readValue(envelope);
                if (code instanceof String && (message == null || message instanceof String)
                        && !envelope.hasRemaining()) {
                    throw new FlutterException((String) code, (String) message, details);
                }
            }
        }
        throw new IllegalArgumentException("Malformed answer");
    }
}
