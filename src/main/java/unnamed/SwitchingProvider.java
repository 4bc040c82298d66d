/*
 * Builds a new object on each get, choosing by the int type fixed at construction: an
 * EventReporter for types 0 and 3, an AuthTokenManager for 1, a RefreshTask for 2 and a
 * ConsentFlowController for any other value. Six stored providers feed the chosen build; some are
 * read through casts to concrete classes or through their fixed instance rather than through get.
 * Five constructors differ only in how their six provider arguments map onto the fields, so each
 * call site can pass its providers in its own order.
 */
package unnamed;

import java.util.Set;

public final class SwitchingProvider implements InstanceProvider {
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;
  private final InstanceProvider fourth;
  private final InstanceProvider fifth;
  private final InstanceProvider sixth;

  // Each type builds its binding from the stored providers.
  @Override
  public final Object get() {
    switch (type) {
      case 0: 
        ConfigStore configStore = (ConfigStore) first.get();
        SettingsStore settingsStore = (SettingsStore) second.get();
        AccountStorage chimeAccountStorageProvider = (AccountStorage) third.get();
        MessagingClient messagingClientProvider = (MessagingClient) fourth.get();
        EventReporter eventReporter = (EventReporter) fifth.get();
        // The sixth provider is cast to FixedInstanceProvider and its stored set is read directly,
        // so any other provider in that slot fails with ClassCastException.
        Set chimeAccounts = (Set) ((FixedInstanceProvider) sixth).instance;
        return new EventReporter(configStore, settingsStore, chimeAccountStorageProvider, messagingClientProvider, eventReporter, chimeAccounts, null);
      // The second provider goes to ScopedProviders.lazy instead of being read with get; the fifth
      // must be a FutureUtilsFactory, whose get result is discarded.
      case 1: 
        LazyValue authTokenSupplier = ScopedProviders.lazy(second);
        AccountStorage chimeAccountStorageProvider1 = (AccountStorage) first.get();
        AccountStorage chimeAccountStorageProvider2 = (AccountStorage) third.get();
        CategoryHolder categoryHolder = (CategoryHolder) sixth.get();
        EventReporter eventReporter2 = (EventReporter) fourth.get();
        ((FutureUtilsFactory) fifth).get();
        return new AuthTokenManager(authTokenSupplier, chimeAccountStorageProvider1, chimeAccountStorageProvider2, categoryHolder, eventReporter2, null, null, null, null);
      case 2: 
        RequestExecutor httpClient = (RequestExecutor) second.get();
        ConfigStore config = (ConfigStore) first.get();
        AccountStorage chimeAccountStorageProvider3 = (AccountStorage) fifth.get();
        FirebaseComponentHolder firebaseHolderProvider = (FirebaseComponentHolder) third.get();
        EventReporter messagingClientProvider1 = (EventReporter) sixth.get();
        Set dictionaryDataConsumers = (Set) ((FixedInstanceProvider) fourth).instance;
        return new RefreshTask(httpClient, config, chimeAccountStorageProvider3, firebaseHolderProvider, messagingClientProvider1, dictionaryDataConsumers, null, null, null);
      case 3: 
        ChimeConfig chimeConfig = (ChimeConfig) first.get();
        ActionLogger clearcutActionLogger = (ActionLogger) third.get();
        AsyncExecutor chimeAsyncExecutor = (AsyncExecutor) fifth.get();
        LogSaverSink logSaverSink = (LogSaverSink) fourth.get();
        FirebaseComponentHolder firebaseHolderProvider1 = (FirebaseComponentHolder) sixth.get();
        EventReporter d2dLoggingUtil = (EventReporter) second.get();
        return new EventReporter(chimeConfig, clearcutActionLogger, chimeAsyncExecutor, logSaverSink, firebaseHolderProvider1, d2dLoggingUtil, null, null, null, null);
      default: 
        // This case needs second to be an EventReporterFactory and third a
        // LifecycleBindingFactory; fifth is passed on as a provider, fourth and sixth through
        // ScopedProviders.lazy.
        EventReporter d2dLoggingUtil1 = ((EventReporterFactory) second).get();
        ApiClient googleApiClient = (ApiClient) first.get();
        LazyValue authTokenSupplier1 = ScopedProviders.lazy(sixth);
        LazyValue runnable = ScopedProviders.lazy(fourth);
        InstanceProvider consentDialogNavigator = fifth;
        LifecycleSource lifecycleProvider = ((LifecycleBindingFactory) third).get();
        return new ConsentFlowController(d2dLoggingUtil1, googleApiClient, authTokenSupplier1, runnable, consentDialogNavigator, lifecycleProvider, null);
    }
  }

  /**
   * Keeps argument order; eventReporterProvider3 uses it with type 0.
   */
  public SwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  /**
   * Argument one goes to second and two to first, three stays third, four to sixth, five to
   * fourth, six to fifth.
   */
  public SwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider fourth, int type, byte[] b) {
    this.type = type;
    this.second = first;
    this.first = second;
    this.third = third;
    this.sixth = fifth;
    this.fourth = sixth;
    this.fifth = fourth;
  }

  /**
   * One goes to second, two to first, three to fifth, four to third, five to sixth and six to
   * fourth; refreshTaskProvider uses it.
   */
  public SwitchingProvider(InstanceProvider first, InstanceProvider sixth, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, int type, char[] c) {
    this.type = type;
    this.second = first;
    this.first = sixth;
    this.fifth = second;
    this.third = third;
    this.sixth = fourth;
    this.fourth = fifth;
  }

  /**
   * One goes to second, two to first, three to sixth, four to fourth, five to fifth and six to
   * third.
   */
  public SwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider sixth, InstanceProvider fifth, int type, int[] a) {
    this.type = type;
    this.second = first;
    this.first = second;
    this.sixth = third;
    this.fourth = fourth;
    this.fifth = sixth;
    this.third = fifth;
  }

  /**
   * First keeps argument one; two goes to third, three to fifth, four to fourth, five to sixth and
   * six to second, which puts eventReporterProvider1 in second for eventReporterProvider2's type
   * 3.
   */
  public SwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, int type, short[] s) {
    this.type = type;
    this.first = first;
    this.third = second;
    this.fifth = third;
    this.fourth = fourth;
    this.sixth = fifth;
    this.second = sixth;
  }
}
