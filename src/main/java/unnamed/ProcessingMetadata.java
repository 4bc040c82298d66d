package unnamed;

/** When threads arrived, by the wall clock and by elapsed realtime, and why. */
public final class ProcessingMetadata {
  public final long eventTimeMicros;
  public final long elapsedRealtimeMillis;
  public final ThreadUpdateReason reason;

  public ProcessingMetadata(long eventTimeMicros, long elapsedRealtimeMillis, ThreadUpdateReason reason) {
    this.eventTimeMicros = eventTimeMicros;
    this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    this.reason = reason;
  }
}
