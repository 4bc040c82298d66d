/*
 * One Function type that carries a single payload and picks its behaviour by caseIndex for use as
 * a transform in asynchronous chains. Its jobs include resetting and clearing an
 * AssistantConnector connection, sending or handling a DataRequest on a Connection, and turning a
 * response into an optional message. It also starts an external process, reads or prunes
 * SettingsMap entries, passes a payload through, and clears an AtomicBoolean on timeout. The
 * constructor overloads only fix the payload's static type; apply casts it back, so the index must
 * match the payload given.
 */
package unnamed;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFunction implements Function {
  public TaskFunction(final AssistantConnector payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final DataRequest payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final Controller payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final Channel payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final StateHolder payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final Constants payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final String payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public TaskFunction(final AtomicBoolean payload, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.payload = payload;
  }

  public final Object payload;
  private final int caseIndex;

  @Override
  public final Object apply(final Object o) {
    final int caseIndex = this.caseIndex;
    Process process = null;
    switch (caseIndex) {
      // Resets the incoming connection and clears the connector's reference to it, yielding null.
      case 0: {
        Object payload = this.payload;
        final Connection connection = (Connection) o;
        connection.reset();
        ((AssistantConnector) payload).connection = null;
        return null;
      }
      case 1: {
        Object channel = payload;
        return ResultHelper.toMessage((NotificationThread) o, (Channel) channel);
      }
      case 2: {
        Object request = payload;
        Connection connection = (Connection) o;
        return connection.tryHandle((DataRequest) request);
      }
      // A RemoteException from sending is logged and swallowed, so the chain still completes with
      // null.
      case 3: {
        Object object = payload;
        Connection connection = (Connection) o;
        try {
          connection.sendMessage((DataRequest) object);
        } catch (RemoteException e) {
          AssistantConnector.logger.atSevere().withCause(e).withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector", "lambda$sendData$2", 131, "AssistantConnector.java").log("Can't send data");
        }
        return null;
      }
      case 4: {
        Object controller = payload;
        final Response response = (Response) o;
        Optional maybeMessage;
        // A valid response yields its message, or ResponseMessage.DEFAULT if that is null. Otherwise the
        // client is closed and Absent is returned.
        if (Controller.isValid(response)) {
          final ResponseMessage responseMessage = response.message;
          maybeMessage = Optional.of(responseMessage == null ? ResponseMessage.DEFAULT : responseMessage);
        } else {
          ((Controller) controller).client.close();
          maybeMessage = Absent.INSTANCE;
        }
        return maybeMessage;
      }
      // Starts an external process with the input as its only argument; if starting throws
      // IOException, the holder's failed flag is set and null is returned instead of a process.
      case 5: {
        final Object stateHolder = payload;
        final String file = (String) o;
        try {
          process = new ProcessBuilder("/system/bin/trigger_perfetto", file).start();
        } catch (IOException ex) {
          ((StateHolder) stateHolder).failed = true;
        }
        return process;
      }
      // Looks up the payload key in the input map and returns that entry's values, or the values
      // of SettingValue.DEFAULT when the key is absent; case 7 does the same for the name.
      case 6: {
        final Object key = payload;
        final SettingsMap defaults = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        return ((defaults.entries.containsKey(key) ? defaults.entries.get(key) : SettingValue.DEFAULT)).values;
      }
      case 7: {
        final Object key = payload;
        final SettingsMap defaults = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        final SettingValue settingValue = defaults.entries.containsKey(key) ? defaults.entries.get(key) : SettingValue.DEFAULT;
        return settingValue.name;
      }
      // Rebuilds the map without the payload string. Each entry gets a new value under the same
      // key that keeps the old name only if it differs from the removed string and keeps each
      // value not equal to it.
      case 8: {
        final Object removed = payload;
        final SettingsMap map = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        final SettingsMap.Builder builder = SettingsMap.DEFAULT_INSTANCE.newBuilder();
        for (final Map.Entry<String, SettingValue> entry : Collections.unmodifiableMap(map.entries).entrySet()) {
          final SettingValue settingValue = entry.getValue();
          final SettingValue.Builder valueBuilder = SettingValue.DEFAULT.newBuilder();
          // For example, removing "a" from an entry named "a" with values [a, b] leaves that
          // entry's name unset and its values as [b], still under the same key.
          if (!settingValue.name.equals(removed)) {
            final String name = settingValue.name;
            if (valueBuilder.isBuilt) {
              valueBuilder.copyOnWriteInternal();
              valueBuilder.isBuilt = false;
            }
            final SettingValue instance = valueBuilder.instance;
            // null check of the new value
            name.getClass();
            final int bits = instance.bits;
            instance.bits = 1 | bits;
            instance.name = name;
          }
          for (final String value : settingValue.values) {
            if (!value.equals(removed)) {
              valueBuilder.addValues(value);
            }
          }
          final String key = entry.getKey();
          builder.put(key, valueBuilder.build());
        }
        Object settings = builder.build();
        return (SettingsMap) settings;
      }
      // Both constant cases ignore the input and return the payload unchanged.
      case 9: {
        final Object result = payload;
        final Constants constants = (Constants) o;
        final int value = ConstantsHolder.VALUE;
        return result;
      }
      case 10: {
        final Object result = payload;
        final Constants constants2 = (Constants) o;
        final int value = ConstantsHolder.VALUE;
        return result;
      }
      // Every other index treats the payload as a flag and the input as a TimeoutException,
      // setting the flag to false and returning null.
      default: {
        final AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
        final TimeoutException timeout = (TimeoutException) o;
        atomicBoolean.set(false);
        return null;
      }
    }
  }
}
