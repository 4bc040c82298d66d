/*
 * Serves several roles through three untyped fields, store, listeners and cache, whose meaning
 * depends on which constructor built the object. Each method casts the fields to the types it
 * expects, so calling it on an instance from another constructor throws ClassCastException. The
 * Context plus byte array constructor backs the synchronized token and timestamp methods with
 * SharedPreferences and a map. The Runnable constructor backs addListener and removeListener. The
 * ThreadProcessor constructor backs deliverNotifications.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class NotificationTokenStore {
  public final Object store;
  public final Object listeners;
  public final Object cache;

  public NotificationTokenStore(Object cache, Object listeners, Object store) {
    this.cache = cache;
    this.listeners = listeners;
    this.store = store;
  }

  public NotificationTokenStore(Context context) {
    this.store = context;
    this.cache = new HashMap();
    this.listeners = Collections.emptyList();
  }

  public NotificationTokenStore(Object store, SnackbarRecord cache, Runnable listeners, byte[] bs, byte[] bs1, byte[] bs2) {
    this.store = store;
    this.cache = cache;
    this.listeners = listeners;
  }

  public NotificationTokenStore(Object store, SnackbarRecord cache, Runnable listeners, byte[] bs, byte[] bs1, byte[] bs2, byte[] bs3) {
    this.store = store;
    this.cache = cache;
    this.listeners = listeners;
  }

  public NotificationTokenStore(ThreadProcessor cache, EventReporter store, AuthTokenProvider listeners, byte[] bs) {
    this.cache = cache;
    this.store = store;
    this.listeners = listeners;
  }

  /**
   * Fails fast on a null ClientBuilder. It then keeps the ClientBuilder in cache and the ClientKey
   * in store, the reverse of the parameter names.
   */
  public NotificationTokenStore(String listeners, ClientBuilder store, ClientKey cache, byte[] bs, byte[] bs1, byte[] bs2) {
    PreferencesHelper.checkNotNull(store, "Cannot construct an Api with a null ClientBuilder");
    this.listeners = listeners;
    this.cache = store;
    this.store = cache;
  }

  public NotificationTokenStore(Map<Class<?>, ValueEncoder<?>> store, Map<Class<?>, Object> listeners, ValueEncoder<Object> cache) {
    this.store = store;
    this.cache = listeners;
    this.listeners = cache;
  }

  public NotificationTokenStore(Uri store, Object listeners, String cache) {
    this.store = store;
    this.listeners = listeners;
    this.cache = cache;
  }

  /**
   * Listener-registry form: a CopyOnWriteArrayList tolerates concurrent add and remove from the
   * unsynchronized listener methods, and store is the callback run after each change.
   */
  public NotificationTokenStore(Runnable store) {
    this.listeners = new CopyOnWriteArrayList();
    this.cache = new HashMap();
    this.store = store;
  }

  /**
   * Token-store form: store is a private-mode SharedPreferences file, cache is the timestamp map
   * filled by recordTimestamp, and listeners holds the Context.
   */
  public NotificationTokenStore(Context context, byte[] bs) {
    this.cache = new HashMap();
    this.listeners = context;
    this.store = context.getSharedPreferences("com.google.android.gms.appid", 0);
    File dir = context.getNoBackupFilesDir();
    File file = new File(dir, "com.google.android.gms.appid-no-backup");
    // Stored tokens are cleared the first time the no-backup marker file gets created.
    if (!file.exists()) {
      // If createNewFile returns false because the file already appeared, nothing is cleared. An
      // IOException is ignored and the file stays missing, so the check runs again on the next
      // construction.
      try {
        if (file.createNewFile() && !this.isEmpty()) {
          clearTokens();
        }
      } catch (IOException e) {
      }
    }
  }

  public NotificationTokenStore(Method store, Method listeners, Method cache) {
    this.listeners = store;
    this.store = listeners;
    this.cache = cache;
  }

  public NotificationTokenStore() {
    this.cache = new ReentrantReadWriteLock();
    this.store = new HashMap<>();
    this.listeners = new AtomicInteger();
    new ArrayList<>();
  }

  /**
   * Joins item and notificationId, then '|' and scope; the capacity is only a size hint.
   * String.valueOf counts a null notificationId as four characters, matching what append writes
   * for it. A null item or scope throws NullPointerException.
   */
  private static String buildKey(String item, String notificationId, String scope) {
    int length = String.valueOf(notificationId).length();
    return new StringBuilder(item.length() + 4 + length + scope.length()).append(item).append("").append(notificationId)
        .append("|").append(scope).toString();
  }

  public static <A, L> ListenerMethods<A, L> newBuilder() {
    return new ListenerMethods<>();
  }

  /**
   * Derives the preference key used by recordTimestamp; a null s throws NullPointerException.
   */
  static String toKey(String s) {
    return s.concat("");
  }

  /**
   * Adds before running the store callback, so the callback already sees the new listener.
   */
  public final void addListener(Object listener) {
    ((CopyOnWriteArrayList) this.listeners).add(listener);
    ((Runnable) store).run();
  }

  public final void deliverNotifications(Channel channel, List<NotificationEntry> notifications, ReceiptTime receiptTime, ThreadStats threadStats, boolean flag) {
    // Taken before the token fetch, so authDurationMillis covers only the auth step however it
    // ends.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Only an unexpected error while fetching the token leads to logging instead of delivering.
    boolean proceed = false;
    if (channel == null) {
      proceed = true;
    } else {
      try {
        ((AuthTokenProvider) this.listeners).getToken(channel.accountName, "oauth2:https://www.googleapis.com/auth/notifications");
        proceed = true;
      } catch (IOException ex) {
        final Object[] args = new Object[0];
        if (ResultCodeResolver.isLoggable(3)) {
          ResultCodeResolver.log("BlockingNotificationReceiver", "IOException getting auth token.", args);
          proceed = true;
        } else {
          proceed = true;
        }
      } catch (Exception ex2) {
        Logger.e("BlockingNotificationReceiver", ex2, "Error getting auth token.");
      }
    }
    threadStats.authDurationMillis = SystemClock.elapsedRealtime() - elapsedRealtime;
    if (!proceed) {
      final LogEvent event = ((EventReporter) this.store).create(26);
      event.setChannel(channel);
      event.setNotifications(notifications);
      ((LogEventImpl) event).threadStats = threadStats;
      event.dispatch();
    } else {
      final ArrayList threads = new ArrayList();
      for (final NotificationEntry entry : notifications) {
        // Throws NullPointerException on a null entry before any builder work.
        entry.getClass();
        final NotificationThreadBuilder builder = NotificationThread.builder();
        builder.setId(entry.id_);
        ThreadState state = entry.state_;
        // Each state lookup falls back to ThreadState.DEFAULT_INSTANCE when the entry has none,
        // and a mapped value of 0 becomes 1. For example, a readStateOf result of 0 sets read
        // state 1, while 3 passes through.
        if (state == null) {
          state = ThreadState.DEFAULT_INSTANCE;
        }
        int readState = Logger.readStateOf(state.readState_);
        if (readState == 0) {
          readState = 1;
        }
        builder.setReadState(readState);
        state = entry.state_;
        if (state == null) {
          state = ThreadState.DEFAULT_INSTANCE;
        }
        int deleteState = Logger.deleteStateOf(state.deleteState_);
        if (deleteState == 0) {
          deleteState = 1;
        }
        builder.setDeleteState(deleteState);
        state = entry.state_;
        if (state == null) {
          state = ThreadState.DEFAULT_INSTANCE;
        }
        int countState = Logger.countStateOf(state.countState_);
        if (countState == 0) {
          countState = 1;
        }
        builder.setCountState(countState);
        state = entry.state_;
        if (state == null) {
          state = ThreadState.DEFAULT_INSTANCE;
        }
        int trayState = Logger.trayStateOf(state.trayState_);
        if (trayState == 0) {
          trayState = 1;
        }
        builder.setTrayState(trayState);
        builder.createTime = entry.createTime_;
        builder.updateTime = entry.updateTime_;
        // content_ is used only when contentCase_ is 12; otherwise
        // NotificationContent.DEFAULT_INSTANCE is substituted, and the same test repeats for the
        // group key and actions.
        builder.setContent((NotificationContent) ((entry.contentCase_ == 12) ? entry.content_ : NotificationContent.DEFAULT_INSTANCE));
        builder.setTag(entry.tag_);
        builder.sortKey = entry.sortKey_;
        builder.expireTime = entry.expireTime_;
        ThreadExtras extras = entry.extras_;
        if (extras == null) {
          extras = ThreadExtras.DEFAULT_INSTANCE;
        }
        builder.extras = extras;
        builder.priority = entry.priority_;
        builder.origin = entry.origin_;
        int storageMode = Logger.storageModeOf(entry.storageMode_);
        if (storageMode == 0) {
          storageMode = 1;
        }
        builder.setStorageMode(storageMode);
        ThreadOptions options = entry.options_;
        if (options == null) {
          options = ThreadOptions.DEFAULT_INSTANCE;
        }
        builder.options = options;
        if (!TextUtils.isEmpty(((entry.contentCase_ == 12) ? (NotificationContent) entry.content_ : NotificationContent.DEFAULT_INSTANCE).groupKey_)) {
          builder.setGroupKey(((entry.contentCase_ == 12) ? (NotificationContent) entry.content_ : NotificationContent.DEFAULT_INSTANCE).groupKey_);
        }
        ActionSet actionSet = ((entry.contentCase_ == 12) ? (NotificationContent) entry.content_ : NotificationContent.DEFAULT_INSTANCE).actionSet_;
        if (actionSet == null) {
          actionSet = ActionSet.DEFAULT_INSTANCE;
        }
        // Actions are set only when the content has any. Conversions that yield no value are
        // dropped, so three protos with one unconvertible give two actions.
        if (!actionSet.actions_.isEmpty()) {
          final ArrayList actions = new ArrayList();
          ActionSet contentActions = ((entry.contentCase_ == 12) ? (NotificationContent) entry.content_ : NotificationContent.DEFAULT_INSTANCE).actionSet_;
          if (contentActions == null) {
            contentActions = ActionSet.DEFAULT_INSTANCE;
          }
          final Iterator<ActionProto> iterator = contentActions.actions_.iterator();
          while (iterator.hasNext()) {
            final OptionalValue<MessageInfo> action = MessageInfo.fromProto(iterator.next());
            if (action.isPresent()) {
              actions.add(action.get());
            }
          }
          builder.setActions(actions);
        }
        // Every entry is converted before the single process call, so an exception in one
        // conversion stops the whole batch.
        threads.add(builder.build());
      }
      ((ThreadProcessor) this.cache).process(channel, threads, receiptTime, threadStats, flag);
    }
  }

  /**
   * A missing key hands null to TokenRecord.parse. All preference methods lock this instance, so
   * their reads and writes do not interleave.
   */
  public final synchronized TokenRecord getToken(String item, String notificationId, String scope) {
    return TokenRecord.parse(((SharedPreferences) this.store).getString(buildKey(item, notificationId, scope), (String) null));
  }

  /**
   * Counts every entry in the preferences file, not only token keys, so a stored timestamp alone
   * makes this false.
   */
  public final synchronized boolean isEmpty() {
    return ((SharedPreferences) this.store).getAll().isEmpty();
  }

  /**
   * An absent key gets the current time written and cached. An existing value is parsed, and a
   * null or non-numeric one becomes 0: stored "123" caches 123, "abc" caches 0.
   */
  public final synchronized void recordTimestamp(String s) {
    final long currentTimeMillis = System.currentTimeMillis();
    final boolean contains = ((SharedPreferences) this.store).contains(toKey(s));
    long timestamp;
    if (!contains) {
      final SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit();
      editor.putString(toKey(s), String.valueOf(currentTimeMillis));
      editor.commit();
      timestamp = currentTimeMillis;
    } else {
      final String string = ((SharedPreferences) this.store).getString(toKey(s), (String) null);
      if (string != null) {
        try {
          timestamp = Long.parseLong(string);
        } catch (NumberFormatException ex) {
          timestamp = 0L;
        }
      } else {
        timestamp = 0L;
      }
    }
    ((Map) this.cache).put(s, timestamp);
  }

  public final synchronized void removeToken(String item, String notificationId, String scope) {
    final String buildKey = buildKey(item, notificationId, scope);
    final SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit();
    editor.remove(buildKey);
    editor.commit();
  }

  /**
   * Runs and removes any Runnable mapped to this listener in cache, then runs the store callback
   * even if the listener was never added.
   */
  public final void removeListener(Object listener) {
    ((CopyOnWriteArrayList) this.listeners).remove(listener);
    Runnable removed = (Runnable) ((Map) this.cache).remove(listener);
    if (removed != null) {
      removed.run();
    }
    ((Runnable) this.store).run();
  }

  /**
   * Clears the map and the whole preferences file together, so no cached timestamp outlives its
   * stored key.
   */
  public final synchronized void clearTokens() {
    ((Map) this.cache).clear();
    ((SharedPreferences) this.store).edit().clear().commit();
  }

  /**
   * Stamps the token with the current time; if serialize returns null, nothing is written and any
   * older value stays.
   */
  public final synchronized void storeToken(String item, String notificationId, String scope, String token, String channel) {
    String serialized = TokenRecord.serialize(token, channel, System.currentTimeMillis());
    if (serialized == null) {
      return;
    }
    SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit();
    editor.putString(buildKey(item, notificationId, scope), serialized);
    editor.commit();
  }
}
