/*
 * Turns an EmptyMessage into an acquire-microphone RPC for the AudioPluginService session and
 * sends it. The request is wrapped in an EventEnvelope, serialized into an
 * AcquireMicrophoneMessage together with a fresh ticket, then wrapped in an RpcEnvelope. The
 * RpcEnvelope is sent as bytes on the session's rpcChannel. A PendingCall stored under that ticket
 * lets a later reply be matched to the request. Each call uses one ticket from the service's
 * counter.
 */
package unnamed;

import kotlin.Unit;

public final class ConnectionRequestSender implements ValueHandler {
  public final MicrophoneServiceConnection connection;

  @Override
  public final Object handle(Object message) {
    MicrophoneServiceConnection serviceConnection = this.connection;
    EmptyMessage request = (EmptyMessage) message;
    AudioPluginService service = serviceConnection.session;
    MessageBuilder eventBuilder = EventEnvelope.DEFAULT_INSTANCE.newBuilder();
    if ((eventBuilder.built)) {
      eventBuilder.copyOnWrite();
      eventBuilder.built = false;
    }
    EventEnvelope event = (EventEnvelope) eventBuilder.message;
    // A null message throws NullPointerException before anything is sent.
    request.getClass();
    event.payload = request;
    event.kind = 8;
    MessageWrapper eventMessage = (EventEnvelope) eventBuilder.build();
    eventMessage.getClass();
    // Post-increment: if nextTicket is 5, this request uses 5 and leaves 6 for the next.
    int rpcTicket = service.nextTicket;
    service.nextTicket = rpcTicket + 1;
    MessageBuilder rpcBuilder = RpcEnvelope.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder acquireBuilder = AcquireMicrophoneMessage.DEFAULT_INSTANCE.newBuilder();
    if ((acquireBuilder.built)) {
      acquireBuilder.copyOnWrite();
      acquireBuilder.built = false;
    }
    AcquireMicrophoneMessage acquireMessage = (AcquireMicrophoneMessage) acquireBuilder.message;
    // The presence bit 0x1 is set together with ticket, and 0x2 below together with payload.
    acquireMessage.flags |= 0x1;
    acquireMessage.ticket = rpcTicket;
    ByteMessage eventBytes = eventMessage.toByteMessage();
    // The same builder is mutated again, so the copy check is repeated.
    if ((acquireBuilder.built)) {
      acquireBuilder.copyOnWrite();
      acquireBuilder.built = false;
    }
    AcquireMicrophoneMessage acquireMessageWithPayload = (AcquireMicrophoneMessage) acquireBuilder.message;
    acquireMessageWithPayload.flags |= 0x2;
    acquireMessageWithPayload.payload = eventBytes;
    if ((rpcBuilder.built)) {
      rpcBuilder.copyOnWrite();
      rpcBuilder.built = false;
    }
    RpcEnvelope rpcEnvelope = (RpcEnvelope) rpcBuilder.message;
    AcquireMicrophoneMessage builtAcquireMessage = (AcquireMicrophoneMessage) acquireBuilder.build();
    builtAcquireMessage.getClass();
    rpcEnvelope.payload = builtAcquireMessage;
    // A payloadCase of 1 marks payload as holding the acquire message.
    rpcEnvelope.payloadCase = 0x1;
    ProtoLiteBase builtRpc = rpcBuilder.build();
    MessageWrapper rpcMessage = (RpcEnvelope) builtRpc;
    ByteMessage rpcBytes = rpcMessage.toByteMessage();
    service.rpcChannel.send(rpcBytes);
    PendingCall pendingCall = new PendingCall<>();
    // The PendingCall is registered under the same ticket that was placed in the message.
    service.pendingCalls.put(rpcTicket, pendingCall);
    return Unit.INSTANCE;
  }

  public ConnectionRequestSender(MicrophoneServiceConnection connection) {
    super();
    this.connection = connection;
  }
}
