package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from two inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class TwoSourceProvider implements InstanceProvider {
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;


  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, short[] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, int[] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, boolean[] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, float[] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, byte[][] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, char[] unused) {
    this(first, second, type);
  }

  TwoSourceProvider(InstanceProvider first, InstanceProvider second, int type, byte[] unused) {
    this(first, second, type);
  }

  @Override
  public Object get() {
    switch (type) {
      case 2:
        return new SyncScheduler((Context) first.get(), (ConfigStore) second.get());
      case 12:
        // The analytics of the action reporter; the host app gave no logger of its own.
        return new FirebaseComponentHolder();
      case 9:
      case 10:
      case 13:
        // A request builder of the thread state client: the target factory and the configuration.
        return new AssistantHost((TargetFactory) second.get(), (ChimeConfig) first.get());
      case 19:
        return new DefaultAuthTokenFetcher((Context) first.get(), (FutureUtils) second.get());
      case 18:
        return new UrlRpcTransport((SSLContext) first.get(), (ListeningExecutor) second.get());
      case 17:
        return new DefaultThreadMetadataStore((Context) first.get(), (ChimeConfig) second.get());
      case 11:
        return new ClientIdHolder((ChimeConfig) first.get());
      case 8:
        return new GraphNode("registration", first.get(), second.get());
      case 20:
        return new GraphNode("rpc", first.get(), second.get());
      case 0:
        // The messaging holder itself; the executor only has to exist first.
        second.get();
        return first.get();
      case 1:
        return new GraphNode("lifecycle", first.get(), second.get());
      case 3:
        return new StoredAccounts();
      case 14:
        return new ScheduledRpcTask((ThreadStateRpc) first.get(), (Map) second.get());
      case 15:
        return new PeriodicRpcTask((ThreadStateRpc) first.get(), (Map) second.get());
      case 16:
        return new BackgroundRpcTask((ThreadStateRpc) first.get(), (Map) second.get());
      case 4:
      case 6:
      case 7:
        return new StateChangedHandler(first.get(), second.get());
      case 5:
        return new GraphNode("authTokens", first.get(), second.get());
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
