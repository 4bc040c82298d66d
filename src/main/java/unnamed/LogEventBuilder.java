package unnamed;

/**
 * One log event on its way to the log server: its payload, the log source it belongs to, the
 * account, event code, upload tier and visual elements set on it. log and logAsync hand it to
 * the dispatcher of the logger that made it.
 */
public final class LogEventBuilder {
  /** Sends built events; the loggers that make builders supply one. */
  public interface Dispatcher {
    PendingResult dispatch(LogEventBuilder event);
  }

  private final Dispatcher dispatcher;
  public final byte[] payload;
  public String logSourceName;
  public String accountId;
  public Integer eventCode;
  /** 1 for normal upload, 2 for urgent. */
  public int tier = 1;
  public ClientVisualElements clientVisualElements;

  public LogEventBuilder(Dispatcher dispatcher, byte[] payload) {
    this.dispatcher = dispatcher;
    this.payload = payload;
  }

  public final LogEventBuilder setAccountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  public final LogEventBuilder setEventCode(Integer eventCode) {
    this.eventCode = eventCode;
    return this;
  }

  /** Sends the event; the result arrives through the returned PendingResult. */
  public final PendingResult logAsync() {
    return dispatcher.dispatch(this);
  }

  public final void log() {
    logAsync();
  }
}
