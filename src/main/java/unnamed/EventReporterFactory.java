package unnamed;

/** Hands out the event reporter of its source. */
final class EventReporterFactory implements InstanceProvider<EventReporter> {
  private final InstanceProvider<EventReporter> source;

  EventReporterFactory(InstanceProvider<EventReporter> source) {
    this.source = source;
  }

  @Override
  public EventReporter get() {
    return source.get();
  }
}
