package unnamed;

/**
 * Posted to the AudioPluginService's handler after the audio devices changed. Type 2 tells Dart
 * whether a supported microphone is present, in the same AcquireMicrophoneResponse the microphone
 * check answers with, as an EventEnvelope of kind 6.
 */
public final class StateChangeTask implements Runnable {
  private final AudioPluginService service;
  private final boolean supported;
  private final int type;

  public StateChangeTask(AudioPluginService service, boolean supported, int type) {
    this.service = service;
    this.supported = supported;
    this.type = type;
  }

  @Override
  public final void run() {
    MessageBuilder responseBuilder = AcquireMicrophoneResponse.DEFAULT_INSTANCE.newBuilder();
    AcquireMicrophoneResponse response = (AcquireMicrophoneResponse) responseBuilder.instance;
    response.flags |= 1;
    response.assigned = supported;
    MessageBuilder envelopeBuilder = EventEnvelope.DEFAULT_INSTANCE.newBuilder();
    EventEnvelope envelope = (EventEnvelope) envelopeBuilder.instance;
    envelope.payload = responseBuilder.build();
    envelope.kind = 6;
    service.sendRequest((EventEnvelope) envelopeBuilder.build());
  }
}
