/*
 * Builds a new object on each get() for the binding number fixed at construction. It pulls one
 * value from each of the four inner providers and passes them, in that order, as constructor
 * arguments. Nothing is cached here, so two calls build two objects. Bindings 2, 3, 5 and 7 share
 * one shape, a GraphNode told apart only by its label, while bindings 0, 4 and 6 cast the values
 * to the types their constructors take.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

/**
 * A provider of the component graph built from four inputs; the type chosen at construction picks
 * what get() makes. The trailing arrays of the constructors are unused: they only tell apart
 * overloads that keep their inputs in the order given.
 */
final class FourSourceProvider implements InstanceProvider {
  /**
   * Read only in get(), where 0 through 7 are handled, so a provider made with any other number
   * fails only when get() is first called.
   */
  private final int type;
  private final InstanceProvider first;
  private final InstanceProvider second;
  private final InstanceProvider third;
  private final InstanceProvider fourth;


  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type, int[] unused) {
    this(first, second, third, fourth, type);
  }

  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type, byte[] unused) {
    this(first, second, third, fourth, type);
  }

  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type, char[] unused) {
    this(first, second, third, fourth, type);
  }

  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type, short[] unused) {
    this(first, second, third, fourth, type);
  }

  FourSourceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int type, boolean[] unused) {
    this(first, second, third, fourth, type);
  }

  @Override
  public Object get() {
    switch (type) {
      case 4:
        // The casts make a provider wired to an input of the wrong type fail here with
        // ClassCastException, not at construction.
        return new ThreadStorage((Context) first.get(), (ChimeConfig) second.get(), (DatabaseHelper) third.get(), fourth.get());
      case 6:
        return new RpcClient((Context) first.get(), (Map) second.get(), (AuthTokenProvider) third.get(), (ListeningExecutor) fourth.get());
      case 1:
        {
          // Supplies the names of the Google accounts the device holds.
          Context context = (Context) first.get();
          second.get();
          third.get();
          fourth.get();
          // The account list is read each time the supplier is called, not when get() runs, so it
          // reflects the accounts present at that moment; a device with no account of that type
          // gives an empty list.
          return (ValueSupplier) () -> {
            java.util.List<String> names = new java.util.ArrayList<>();
            for (android.accounts.Account account : android.accounts.AccountManager.get(context).getAccountsByType("com.google")) {
              names.add(account.name);
            }
            return names;
          };
        }
      case 2:
        return new GraphNode("threadUpdateHelper", first.get(), second.get(), third.get(), fourth.get());
      case 3:
        return new GraphNode("messageReceiver", first.get(), second.get(), third.get(), fourth.get());
      case 5:
        return new GraphNode("FetchUpdatedThreadsCallback", first.get(), second.get(), third.get(), fourth.get());
      case 7:
        return new GraphNode("StoreTargetCallback", first.get(), second.get(), third.get(), fourth.get());
      case 0:
        return new SystemTrayHandler(first.get(), (ConfigStore) second.get(), third.get(), (Set) fourth.get());
      default:
        // For example, a type of 8 ends here with the message "Unknown binding 8".
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
