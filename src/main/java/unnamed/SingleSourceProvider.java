package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * A provider of the component graph built from one input: the module with the host app's
 * parameters, or another provider. The type chosen at construction picks what get() makes.
 */
final class SingleSourceProvider implements InstanceProvider {
  private final Object source;
  private final int type;

  SingleSourceProvider(Object source, int type) {
    this.source = source;
    this.type = type;
  }

  private ChimeParams params() {
    return (ChimeParams) ((ChimeModule) source).params;
  }

  private Object input() {
    return ((InstanceProvider) source).get();
  }

  @Override
  public Object get() {
    switch (type) {
      case 6:
        return params().chimeConfig;
      case 7:
        // The host app gives no analytics logger of its own.
        return OptionalValue.ofNullable(null);
      case 8:
        return OptionalValue.ofNullable(params().notificationClickIntentProvider);
      case 9:
        return OptionalValue.ofNullable(params().threadInterceptor);
      case 10:
        return OptionalValue.ofNullable(params().notificationEventHandler);
      case 21:
        return OptionalValue.ofNullable(params().devicePayloadProvider);
      case 0:
        return new DefaultConfigStore((Context) input());
      case 4:
        return new DefaultNotificationRenderer((Context) input());
      case 12:
        return new PendingIntentHelper((Context) input());
      case 3:
        return new FirebaseComponentHolder((Context) input());
      case 20:
        {
          // The accounts of the device, read through the context.
          CategoryHolder deviceAccounts = new CategoryHolder((byte[]) null);
          deviceAccounts.value = input();
          return deviceAccounts;
        }
      case 2:
      case 11:
      case 13:
      case 15:
        return new StoredAccounts();
      case 19:
        {
          // The host app's executor when it gave one, else the library's own pool.
          OptionalValue<ListeningExecutor> executor = (OptionalValue<ListeningExecutor>) input();
          return executor.isPresent()
              ? executor.get()
              : FutureUtils.listeningDecorator(SwitchProvider.createThreadPool());
        }
      case 5:
        return ((Map) input()).get("url");
      case 14:
        // The thread state client's logger; it keeps no configuration.
        return Logger.create();
      case 18:
        return new RegistrationClient((DeviceRegistrar) input());
      case 17:
        return new NotificationBuilderHolder((NotificationBuilder) input());
      case 16:
        // Holds the task dispatcher's provider, not the dispatcher: the dispatcher's tasks need
        // this source, so getting the dispatcher here would never end.
        return new LifecycleSource(source);
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
