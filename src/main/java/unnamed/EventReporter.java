package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Reports what happens to threads and registrations. The library builds it in three places, each
 * from the inputs of its own kind of reporting.
 */
public final class EventReporter {
  final Object[] inputs;

  /** Reports on the threads of the device. */
  EventReporter(Context context, ChimeConfig config, FutureUtils futureUtils, ThreadStorage threadStorage,
      ThreadProcessor threadProcessor, TimeSource timeSource, ThreadMetadataStore metadataStore,
      NotificationRenderer renderer) {
    this.inputs = new Object[] {context, config, futureUtils, threadStorage, threadProcessor, timeSource,
        metadataStore, renderer};
  }

  /** Reports on the accounts' registrations, through another reporter. */
  EventReporter(ConfigStore configStore, SettingsStore settingsStore, AccountStorage accounts,
      MessagingClient messagingClient, EventReporter eventReporter, Set accountNames, byte[] unused) {
    this.inputs = new Object[] {configStore, settingsStore, accounts, messagingClient, eventReporter,
        accountNames};
  }

  /** Reports the actions taken on notifications, through another reporter. */
  EventReporter(ChimeConfig config, ActionLogger actionLogger, AsyncExecutor executor, LogSaverSink sink,
      FirebaseComponentHolder analytics, EventReporter eventReporter, byte[] unused1, byte[] unused2,
      byte[] unused3, byte[] unused4) {
    this.inputs = new Object[] {config, actionLogger, executor, sink, analytics, eventReporter};
  }
  /** A new event about local notifications, to be filled in and dispatched by the caller. */
  public LogEvent newEvent(NotificationEventType type) {
    LogEventImpl event = new LogEventImpl(0);
    event.eventType = type;
    return event;
  }

  /** A new event of the numbered kind, to be filled in and dispatched by the caller. */
  public LogEvent create(int kind) {
    return new LogEventImpl(kind);
  }

  /** A new event about a failed call to the notification server; rpcType numbers the call. */
  public LogEvent createEvent(int rpcType) {
    return new LogEventImpl(rpcType);
  }

  /**
   * The request that registers the account with the server. A reporter that holds the
   * configuration, the thread processor that names accounts and the thread storage that makes
   * device targets makes it: the one on the threads of the device and the one of the actions taken
   * on notifications. What the host app sends along with the account comes from its device payload
   * provider.
   */
  public RegisterAccountRequest createRegisterAccountRequest(String accountName, RegistrationReason reason,
      RequestOptions requestOptions) throws TargetCreationException {
    ChimeConfig config = input(ChimeConfig.class);
    IdFactory ids = input(IdFactory.class);
    TargetFactory targets = input(TargetFactory.class);
    MessageBuilder builder = RegisterAccountRequest.DEFAULT_INSTANCE.createBuilder();
    RegisterAccountRequest request = (RegisterAccountRequest) builder.instance;
    request.bits |= 1;
    request.clientId = config.clientId;
    request.bits |= 2;
    request.target = targets.createThreadTarget(accountName);
    request.bits |= 4;
    request.threadId = ids.createId(accountName);
    request.bits |= 8;
    request.reason = reason.number;
    requestOptions.getClass();
    request.bits |= 0x10;
    request.options = requestOptions;
    DevicePayloadProvider payloads = ((AppComponent) ChimeComponentProvider.instance).getDevicePayloadProvider();
    if (payloads != null) {
      request.devicePayload = payloads.getDevicePayload(accountName);
      request.selectionTokens = ProtoLiteBase.mutableCopy(request.selectionTokens);
      request.selectionTokens.addAll(payloads.getSelectionTokens(accountName));
      String locale = payloads.getAppLocale();
      request.locale = locale == null ? "" : locale;
    }
    return (RegisterAccountRequest) builder.build();
  }

  /** The first of the inputs that is of the type. */
  private <T> T input(Class<T> type) {
    for (Object input : inputs) {
      if (type.isInstance(input)) {
        return type.cast(input);
      }
    }
    throw new IllegalStateException("This reporter holds no " + type.getSimpleName());
  }
}
