/*
 * Builds RpcResponse envelopes for one ticket and sends them on the audio channel: results and
 * acknowledgments carry code 1, errors a chosen code with optional text. The constructors store
 * sink objects of several types, and sendMessage sends through the sink as an AudioChannelHandler.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.IOException;

public final class RpcReply<R extends ProtoLiteBase<R, ?>> {
    public final Object sink;
    public final int ticket;

    public RpcReply(SinkHolder sink, int ticket) {
        Checks.requireNonNull(sink);
        this.sink = sink;
        this.ticket = ticket;
    }

    /**
     * Bit 2 of mask drops the message: sendError passes 4 and keeps its text, while mask 6 sends
     * only the code.
     */
    public static void replyWithError(RpcReply rpcReply, int errorCode, String errorMessage, int mask) {
        rpcReply.sendMessage(errorCode, (mask & 2) != 0 ? null : errorMessage, null);
    }

    /**
     * The sink parameter is a result code, stored minus one; flag bits 1, 2, 4 and 8 mark ticket,
     * code, message and payload as set, and the response goes out under envelope case 2, which
     * IncomingRpcHandler reads as a response.
     */
    private final void sendMessage(int sink, String otherMessage, R message) {
        MessageBuilder responseBuilder = RpcResponse.DEFAULT_INSTANCE.newBuilder();
        int ticket = this.ticket;
        if (responseBuilder.built) {
            responseBuilder.copyOnWrite();
            responseBuilder.built = false;
        }
        RpcResponse response = (RpcResponse) responseBuilder.instance;
        response.flags |= 1;
        response.ticket = ticket;
        // For example sendResult's code 1 is written as 0 and sendError's code 4 as 3.
        response.sink = sink - 1;
        response.flags |= 2;
        if (otherMessage != null) {
            response.flags |= 4;
            response.errorMessage = otherMessage;
        }
        if (message != null) {
            ByteMessage payload = message.toByteMessage();
            if (responseBuilder.built) {
                responseBuilder.copyOnWrite();
                responseBuilder.built = false;
            }
            RpcResponse withPayload = (RpcResponse) responseBuilder.instance;
            withPayload.flags |= 8;
            withPayload.payload = payload;
        }
        Object target = this.sink;
        MessageBuilder envelopeBuilder = RpcEnvelope.DEFAULT_INSTANCE.newBuilder();
        if (envelopeBuilder.built) {
            envelopeBuilder.copyOnWrite();
            envelopeBuilder.built = false;
        }
        RpcEnvelope envelope = (RpcEnvelope) envelopeBuilder.instance;
        envelope.payload = (RpcResponse) responseBuilder.build();
        envelope.payloadCase = 2;
        ByteMessage bytes = ((RpcEnvelope) envelopeBuilder.build()).toByteMessage();
        ((AudioChannelHandler) target).send(bytes);
    }

    /**
     * An acknowledgment is a success reply with no payload, so flag bit 8 stays clear.
     */
    public final void sendAck() {
        sendResult(null);
    }

    public final void sendResult(R r) {
        sendMessage(1, null, r);
    }

    public RpcReply(int ticket) {
        sink = null;
        this.ticket = ticket;
    }

    public RpcReply(Typeface sink) {
        this.sink = sink;
        ticket = 0;
    }

    public RpcReply(DataSinkA sink, int ticket) {
        this.sink = sink;
        this.ticket = ticket;
    }

    public RpcReply(AudioChannelHandler sink, int ticket) {
        this.sink = sink;
        this.ticket = ticket;
    }

    public RpcReply(FileSinkA sink, int ticket) {
        this.sink = sink;
        this.ticket = ticket;
    }

    public RpcReply(IOException sink, int ticket) {
        this.sink = sink;
        this.ticket = ticket;
    }

    public RpcReply(byte[] sink) {
        this.sink = sink;
        ticket = 0;
    }

    public final void sendError(String errorMessage) {
        replyWithError(this, 4, errorMessage, 4);
    }
}
