package unnamed;

/** Asks the host app's interceptor whether to show a thread. */
public final class DefaultThreadInterceptor implements ThreadInterceptor {
  final ConfigStore configStore;
  final DatabaseHelper database;
  final NotificationPresenter presenter;
  final ValueSupplier accounts;
  final EventReporter eventReporter;

  DefaultThreadInterceptor(ConfigStore configStore, DatabaseHelper database, NotificationPresenter presenter, ValueSupplier accounts, EventReporter eventReporter) {
    this.configStore = configStore;
    this.database = database;
    this.presenter = presenter;
    this.accounts = accounts;
    this.eventReporter = eventReporter;
  }

  /** The library itself takes no thread over. */
  @Override
  public InterceptResult shouldIntercept(Channel channel, NotificationThread thread) {
    return InterceptResult.empty();
  }
}
