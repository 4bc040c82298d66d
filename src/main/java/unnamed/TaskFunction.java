package unnamed;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One function type for many call sites. caseIndex picks the branch and fixes the payload and
 * input types, so a mismatch fails with ClassCastException.
 */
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
      case 0: {
        Object payload = this.payload;
        final Connection connection = (Connection) o;
        // The connection is reset before the connector drops its reference to it.
        connection.reset();
        ((AssistantConnector) payload).connection = null;
        return null;
      }
      case 1: {
        Object object8 = payload;
        return ResultHelper.toMessage((NotificationThread) o, (Channel) object8);
      }
      case 2: {
        Object object9 = payload;
        Connection connection = (Connection) o;
        return connection.tryHandle((DataRequest) object9);
      }
      case 3: {
        Object object = payload;
        Connection connection = (Connection) o;
        try {
          // A RemoteException is logged and swallowed, so the caller gets null either way.
          connection.sendMessage((DataRequest) object);
        } catch (RemoteException e) {
          AssistantConnector.logger.atSevere().withCause(e).withSource("com/google/android/libraries/assistant/appintegration/AssistantConnector", "lambda$sendData$2", 131, "AssistantConnector.java").log("Can't send data");
        }
        return null;
      }
      case 4: {
        Object object6 = payload;
        final Response response = (Response) o;
        Optional maybeMessage;
        // A valid response yields its message, or ResponseMessage.DEFAULT if that is null. Otherwise the
        // client is closed and Absent is returned.
        if (Controller.isValid(response)) {
          final ResponseMessage responseMessage = response.message;
          maybeMessage = Optional.of(responseMessage == null ? ResponseMessage.DEFAULT : responseMessage);
        } else {
          ((Controller) object6).client.close();
          maybeMessage = Absent.INSTANCE;
        }
        return maybeMessage;
      }
      case 5: {
        final Object stateHolder = payload;
        final String file = (String) o;
        try {
          // Returns the started process. On IOException it returns null and sets the holder's
          // failed flag.
          process = new ProcessBuilder("/system/bin/trigger_perfetto", file).start();
        } catch (IOException ex) {
          ((StateHolder) stateHolder).failed = true;
        }
        return process;
      }
      case 6: {
        final Object key2 = payload;
        final SettingsMap defaults = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        // A missing key yields the values of SettingValue.DEFAULT rather than null.
        return ((defaults.entries.containsKey(key2) ? defaults.entries.get(key2) : SettingValue.DEFAULT)).values;
      }
      case 7: {
        final Object o12 = payload;
        final SettingsMap defaults = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        // Same fallback as case 6, but this returns the name.
        final SettingValue settingValue2 = defaults.entries.containsKey(o12) ? defaults.entries.get(o12) : SettingValue.DEFAULT;
        return settingValue2.name;
      }
      case 8: {
        final Object object7 = payload;
        final SettingsMap map = (SettingsMap) o;
        final Memoizer<Pair<String, String>, ValueSupplier<ObservableFuture<Void>>> loaders = SettingsRegistry.loaders;
        // Rebuilds the map without the payload string. For example, with payload "a", values
        // ["a","b"] become ["b"], and a name equal to "a" is left at its default.
        final SettingsMap.Builder builder = SettingsMap.DEFAULT_INSTANCE.newBuilder();
        for (final Map.Entry<String, SettingValue> entry : Collections.unmodifiableMap(map.entries).entrySet()) {
          final SettingValue settingValue3 = entry.getValue();
          final SettingValue.Builder builder2 = SettingValue.DEFAULT.newBuilder();
          if (!settingValue3.name.equals(object7)) {
            final String name = settingValue3.name;
            // A builder that has already built must copy its instance before mutation, so the
            // earlier result is not changed.
            if (builder2.isBuilt) {
              builder2.copyOnWriteInternal();
              builder2.isBuilt = false;
            }
            final SettingValue instance = builder2.instance;
            // null check of the new value
            name.getClass();
            final int bits = instance.bits;
            // Bit 1 marks the name as set.
            instance.bits = 1 | bits;
            instance.name = name;
          }
          for (final String s2 : settingValue3.values) {
            if (!s2.equals(object7)) {
              builder2.addValues(s2);
            }
          }
          final String key3 = entry.getKey();
          builder.put(key3, builder2.build());
        }
        Object o20 = builder.build();
        return (SettingsMap) o20;
      }
      case 9: {
        final Object o7 = payload;
        final Constants constants = (Constants) o;
        final int value = ConstantsHolder.VALUE;
        // Cases 9 and 10 ignore the input and return the payload.
        return o7;
      }
      case 10: {
        final Object o10 = payload;
        final Constants constants2 = (Constants) o;
        final int value = ConstantsHolder.VALUE;
        return o10;
      }
      // Any caseIndex above 10 lands here, so its payload must be an AtomicBoolean.
      default: {
        final AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
        final TimeoutException ex3 = (TimeoutException) o;
        atomicBoolean.set(false);
        return null;
      }
    }
  }
}
