package unnamed;

/**
 * Work the microphone posts to a handler. Type 16 runs on the AudioPluginService's handler and
 * tells Dart that recording stopped, as a stop event (AudioStateEvent, state 0) in an
 * EventEnvelope of kind 2. Type 17 runs ten seconds after DeviceChangeRetry stopped recording for
 * a new Bluetooth SCO input and reports the stop, so Dart acquires the microphone again on the new
 * route.
 */
public final class DeferredTask implements Runnable {
  private final Object owner;
  private final int type;

  public DeferredTask(AudioPluginService service, int type) {
    this.owner = service;
    this.type = type;
  }

  public DeferredTask(DeviceChangeRetry retry, int type) {
    this.owner = retry;
    this.type = type;
  }

  @Override
  public final void run() {
    if (type == 17) {
      ((DeviceChangeRetry) owner).manager.notifyRecordingStopped();
      return;
    }
    AudioPluginService service = (AudioPluginService) owner;
    MessageBuilder eventBuilder = AudioStateEvent.DEFAULT_INSTANCE.newBuilder();
    AudioStateEvent event = (AudioStateEvent) eventBuilder.instance;
    event.state = 0;
    event.flags |= 1;
    MessageBuilder envelopeBuilder = EventEnvelope.DEFAULT_INSTANCE.newBuilder();
    EventEnvelope envelope = (EventEnvelope) envelopeBuilder.instance;
    envelope.payload = eventBuilder.build();
    envelope.kind = 2;
    service.sendRequest((EventEnvelope) envelopeBuilder.build());
  }
}
