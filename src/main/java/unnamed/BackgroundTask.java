/*
 * Runs one of several background jobs chosen by an integer kind given to the constructor, so one
 * Callable class serves many call sites. The jobs cover plugin method calls that read named
 * arguments from a MethodCall and forward them to notification, preference, thread and account
 * APIs, sign-in lookups, a survey subscription, an app-info map, a remote call through a client
 * holder, and closing a resource before reading a future. By default the task delivers a messaging
 * Intent to the app's own service. Each constructor stores its two inputs in target and args, and
 * call() casts them back according to kind, so each kind must be paired with the constructor whose
 * types its branch expects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import io.flutter.plugin.common.MethodCall;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BackgroundTask implements Callable {
    /**
     * Second input of the task, whose type depends on kind: a MethodCall, List, String, Integer or
     * Intent, or for the holder and Closeable constructors the first constructor argument.
     */
    public final Object args;
    /**
     * First input, usually the plugin or Context the branch works on; the holder and Closeable
     * constructors store their second argument here instead, and branches 13 and 14 read them back
     * that way.
     */
    public final Object target;
    /**
     * Selects the branch in call(); any value not matched by a case runs the default
     * Intent-delivery branch, which casts target to Context and args to Intent.
     */
    private final int kind;

    public BackgroundTask(Context context, Intent intent, int i) {
        this.kind = i;
        this.target = context;
        this.args = intent;
    }

    public BackgroundTask(PushMessagingPlugin pushMessagingPlugin, MethodCall methodCall, int i) {
        this.kind = i;
        this.target = pushMessagingPlugin;
        this.args = methodCall;
    }

    public BackgroundTask(PushMessagingPlugin pushMessagingPlugin, List list, int i) {
        this.kind = i;
        this.target = pushMessagingPlugin;
        this.args = list;
    }

    public BackgroundTask(SignInPlugin signInPlugin, String str, int i) {
        this.kind = i;
        this.target = signInPlugin;
        this.args = str;
    }

    public BackgroundTask(HatsPlugin surveyManager, String str, int i) {
        this.kind = i;
        this.target = surveyManager;
        this.args = str;
    }

    /**
     * Stores the holder in args and the Uri in target, the reverse of the order most constructors
     * use.
     */
    public BackgroundTask(CastHolder castHolder, Uri uri, int i) {
        this.kind = i;
        this.args = castHolder;
        this.target = uri;
    }

    public BackgroundTask(ListenableTask listenableTask, Integer num, int i) {
        this.kind = i;
        this.target = listenableTask;
        this.args = num;
    }

    /**
     * Like the holder constructor, keeps the resource in args and the future in target, which is
     * how branch 14 reads them.
     */
    public BackgroundTask(Closeable closeable, ObservableFuture pendingFuture, int i) {
        this.kind = i;
        this.args = closeable;
        this.target = pendingFuture;
    }

    @Override
    public final Object call() throws IOException, InterruptedException, ExecutionException, TimeoutException, AuthException, LocalNotificationException {
        switch (this.kind) {
            // Sends a local notification. A missing expirationTimestampUsec becomes 0 and a
            // missing timeout gives a receipt time of 0, while payload is parsed only when present
            // and is otherwise passed as null.
            case 0:
                PushMessagingPlugin pushMessagingPlugin = (PushMessagingPlugin) this.target;
                MethodCall methodCall = (MethodCall) this.args;
                Number number = (Number) methodCall.argument("expirationTimestampUsec");
                Number number2 = (Number) methodCall.argument("timeout");
                String accountName = (String) methodCall.argument("accountName");
                String threadId = (String) methodCall.argument("threadId");
                String typeId = (String) methodCall.argument("typeId");
                byte[] bArr = (byte[]) methodCall.argument("androidSdkMessage");
                NotificationContent androidSdkMessage = ProtoLiteBase.parseFrom(NotificationContent.DEFAULT_INSTANCE, bArr, ExtensionRegistry.empty());
                if (number == null) {
                    number = 0L;
                }
                long longValue = number.longValue();
                byte[] bArr2 = (byte[]) methodCall.argument("payload");
                ItemType itemType = bArr2 != null ? ProtoLiteBase.parseFrom(ItemType.DEFAULT_INSTANCE, bArr2, ExtensionRegistry.empty()) : null;
                ReceiptTime receiptTime = ReceiptTime.of(number2 == null ? 0L : number2.longValue());
                // The receipt recorder from the app component is wrapped in Optional.of and read
                // straight back through Present.value, so the call goes to that instance.
                return ((LocalNotificationApi) ((Present) Optional.of((LocalNotificationApi) ((AppComponent) pushMessagingPlugin.activityCallbacks).receiptRecorderProvider.get())).value).sendNotification(accountName, threadId, typeId, androidSdkMessage, longValue, itemType, receiptTime);
            case 1:
                // Waits on the task for at most args milliseconds; for example, args 500 stops
                // waiting after 500 ms, which surfaces as the TimeoutException declared by call().
                return (ConfigSnapshot) TaskUtils.awaitWithTimeout((ListenableTask) this.target, ((Integer) this.args).intValue(), TimeUnit.MILLISECONDS);
            case 2:
                // Fetches preferences for the named account, passing an empty list as the second
                // argument; the preferences optional is cast to Present, so it must hold a value.
                return ((PreferencesApi) ((Present) ((PushMessagingPlugin) this.target).activityCallbacks.getPreferencesApi()).value).fetchPreferences((String) ((MethodCall) this.args).argument("accountName"), new ArrayList());
            case 3:
                PushMessagingPlugin pushMessagingPlugin2 = (PushMessagingPlugin) this.target;
                MethodCall methodCall2 = (MethodCall) this.args;
                return pushMessagingPlugin2.activityCallbacks.getThreadApi().fetchGroup((String) methodCall2.argument("accountName"), (String) methodCall2.argument("groupId"));
            case 4:
                PushMessagingPlugin pushMessagingPlugin3 = (PushMessagingPlugin) this.target;
                MethodCall methodCall3 = (MethodCall) this.args;
                try {
                    pushMessagingPlugin3.activityCallbacks.getThreadApi().updateThreads((String) methodCall3.argument("accountName"), (List) methodCall3.argument("threadIds"));
                    return null;
                } catch (AccountLookupException e) {
                    throw new RejectedExecutionException(e);
                }
            // Turns the preferenceUpdates map, from preference name to action number, into
            // preference entries and sends them for the account in one request.
            case 5:
                PushMessagingPlugin pushMessagingPlugin4 = (PushMessagingPlugin) this.target;
                MethodCall methodCall4 = (MethodCall) this.args;
                Optional preferencesProvider = pushMessagingPlugin4.activityCallbacks.getPreferencesApi();
                String preferencesAccountName = (String) methodCall4.argument("accountName");
                Map map = (Map) methodCall4.argument("preferenceUpdates");
                ArrayList arrayList = new ArrayList();
                for (String preferenceName : (Set<String>) map.keySet()) {
                    PreferenceBuilder newBuilder = PreferenceEntry.newBuilder();
                    PreferenceBuilder newBuilder2 = PreferenceKey.newBuilder();
                    newBuilder2.setName(preferenceName);
                    newBuilder.key = newBuilder2.buildKey();
                    // A null map value fails on unboxing here. Action ordinal 0 maps to
                    // UNKNOWN_PREFERENCE, 1 to NOTIFY and 2 to DROP, and any other ordinal ends in
                    // AssertionError.
                    PreferenceAction forNumber = PreferenceAction.forNumber(((Integer) map.get(preferenceName)).intValue());
                    PreferenceType preferenceType = PreferenceType.UNKNOWN_PREFERENCE;
                    int ordinal = forNumber.ordinal();
                    if (ordinal == 0) {
                        preferenceType = PreferenceType.UNKNOWN_PREFERENCE;
                    } else if (ordinal == 1) {
                        preferenceType = PreferenceType.NOTIFY;
                    } else if (ordinal != 2) {
                        throw new AssertionError(forNumber);
                    } else {
                        preferenceType = PreferenceType.DROP;
                    }
                    newBuilder.setPreferenceType(preferenceType);
                    arrayList.add(newBuilder.buildEntry());
                }
                PreferencesApi preferencesApi = (PreferencesApi) ((Present) preferencesProvider).value;
                CategoryHolder newBuilder3 = SetPreferencesRequest.newBuilder();
                newBuilder3.value = arrayList;
                return preferencesApi.setPreferences(preferencesAccountName, newBuilder3.toPreferenceList());
            // Updates thread state for versioned identifiers. Invalid input becomes a failed
            // OperationResult instead of being thrown, checked in this order: empty account name,
            // empty identifier list, then a missing update.
            case 6:
                PushMessagingPlugin pushMessagingPlugin5 = (PushMessagingPlugin) this.target;
                MethodCall methodCall5 = (MethodCall) this.args;
                String threadStateAccountName = (String) methodCall5.argument("accountName");
                List list = ImmutableLists.transform((List) methodCall5.argument("versionedIdentifiers"), IdentifierConverters.VERSIONED_IDENTIFIER);
                byte[] bArr3 = (byte[]) methodCall5.argument("threadStateUpdate");
                MediaOptions mediaOptions = ProtoLiteBase.parseFrom(MediaOptions.DEFAULT_INSTANCE, bArr3, ExtensionRegistry.empty());
                ThreadStateUpdater componentHolder = ((AppComponent) pushMessagingPlugin5.activityCallbacks).threadStateUpdaterProvider.get();
                // Fails when run on the main thread, so this branch has to be submitted to a
                // background executor.
                ThreadChecks.checkNotMainThread();
                OperationResult operationResult;
                if (TextUtils.isEmpty(threadStateAccountName)) {
                    operationResult = OperationResult.failure(new IllegalArgumentException("Account name must not be empty."));
                } else if (list.isEmpty()) {
                    operationResult = OperationResult.failure(new IllegalArgumentException("List of threads can't be null/empty."));
                } else if (mediaOptions == null) {
                    operationResult = OperationResult.failure(new IllegalArgumentException("ThreadStateUpdate can't be null"));
                } else {
                    ResolvedAccount account;
                    try {
                        account = componentHolder.accountResolver.resolve(threadStateAccountName);
                    } catch (AccountLookupException accountLookupException) {
                        return OperationResult.failure(accountLookupException);
                    }
                    componentHolder.threadStateManager.updateThreadState(account, mediaOptions, "", 3, list);
                    operationResult = OperationResult.SUCCESS;
                }
                return operationResult;
            // Prunes stored push data down to the given accounts, then syncs the account list; an
            // empty list removes every key that carries either prefix.
            case 7:
                PushMessagingPlugin pushMessagingPlugin6 = (PushMessagingPlugin) this.target;
                List accountNames = (List) this.args;
                PreferenceStore pushStorage = pushMessagingPlugin6.pushApi.registry;
                // Holds the two storage keys computed for each listed account; these are the only
                // prefixed keys that survive the loop below.
                HashSet hashSet = new HashSet();
                for (String keptAccountName : (List<String>) accountNames) {
                    hashSet.add(PreferenceStore.devicePayloadKey(keptAccountName));
                    hashSet.add(PreferenceStore.selectionTokensKey(keptAccountName));
                }
                SharedPreferences.Editor edit = pushStorage.preferences.edit();
                // Drop stored payloads and tokens of accounts that are no longer listed.
                for (String storedKey : pushStorage.preferences.getAll().keySet()) {
                    // Keys without either prefix are left alone, as are keys in the kept set, so
                    // only prefixed keys outside that set are queued for removal.
                    if ((!storedKey.startsWith("PushMessagingPlugin_DevicePayload_") && !storedKey.startsWith("PushMessagingPlugin_SelectionTokens_")) || hashSet.contains(storedKey)) {
                        continue;
                    }
                    edit.remove(storedKey);
                }
                // commit writes synchronously, so the removals are stored before the account sync
                // below starts.
                edit.commit();
                pushMessagingPlugin6.activityCallbacks.getAccountApi().syncAccounts((List) this.args);
                return OperationResult.SUCCESS;
            // Returns a map holding the account id looked up for the email, plus the email itself.
            case 8:
                SignInPlugin signInPlugin = (SignInPlugin) this.target;
                String email = (String) this.args;
                HashMap hashMap = new HashMap();
                hashMap.put("id", signInPlugin.authManager.getAccountId(email));
                hashMap.put("email", email);
                return hashMap;
            case 9:
                return ((SignInPlugin) this.target).authManager.getAccountId((String) this.args);
            case 10:
                // Wraps a callback built from the survey plugin and the string in a new
                // subscription.
                return new SurveySubscription(new SurveyEventCallback((HatsPlugin) this.target, (String) this.args));
            // Builds an app description map. platform, package_name and gmp_version are always
            // set; app_version_int and dynamite_version are set only when the package is found,
            // and app_version also needs a non-null version name.
            case 11:
                AppRegistry appRegistry = (AppRegistry) this.target;
                String packageName = (String) this.args;
                AppInfo appInfo = appRegistry.getAppStore().findApp(packageName);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("platform", "android");
                hashMap2.put("package_name", packageName);
                ((HostComponent) appRegistry).getConfig().checkInitialized();
                hashMap2.put("gmp_version", 46015L);
                if (appInfo != null) {
                    String versionName = appInfo.getVersionName();
                    if (versionName != null) {
                        hashMap2.put("app_version", versionName);
                    }
                    hashMap2.put("app_version_int", appInfo.getVersionCode());
                    hashMap2.put("dynamite_version", appInfo.getDynamiteVersion());
                }
                return hashMap2;
            case 12:
                // Returns a FutureTask wrapping a new kind-11 task built from the same target and
                // string; the task is not run here.
                return new FutureTask(new BackgroundTask((HatsPlugin) this.target, (String) this.args, 11));
            case 13:
                // Sends a remote call through the holder's client with a request built from the
                // Uri, and blocks until that call completes.
                CastApiClient serviceClient = ((CastHolder) this.args).client;
                UriHolder uriHolder = new UriHolder((Uri) this.target);
                ApiCallBuilder apiCallBuilder = CastApi.builder();
                apiCallBuilder.remoteCall = new ErrorMapper(uriHolder, 10);
                apiCallBuilder.features = new Feature[]{Features.PRIMARY};
                apiCallBuilder.methodKey = 7802;
                return (Void) TaskUtils.await(serviceClient.execute(apiCallBuilder.build()));
            case 14:
                ((Closeable) this.args).close();
                return TaskUtils.getDone((Future) this.target);
            default:
                // Delivers a messaging Intent by queuing it on the shared registry, then starting
                // the app's own service for the messaging event action, holding a wake lock when
                // permitted. The status is -1 once a service starts, 404 when no service matched,
                // 401 on SecurityException and 402 on IllegalStateException.
                Context context = (Context) this.target;
                Intent intent = (Intent) this.args;
                MessagingRegistry messagingRegistry = MessagingRegistry.getInstance();
                ((Queue) messagingRegistry.messagingEvents).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                // Targets the resolved class explicitly when one is found; otherwise the intent is
                // limited only by the package.
                String serviceClassName = messagingRegistry.resolveServiceClassName(context, intent2);
                if (serviceClassName != null) {
                    intent2.setClassName(context.getPackageName(), serviceClassName);
                }
                try {
                    ComponentName componentName = null;
                    if (messagingRegistry.hasWakeLockPermission(context)) {
                        // The shared wake lock is created once, under LOCK, and marked
                        // reference-counted before its first use.
                        synchronized (WakeLockTracker.LOCK) {
                            if (WakeLockTracker.wakeLock == null) {
                                WakeLockManager wakeLockManager = new WakeLockManager(context);
                                WakeLockTracker.wakeLock = wakeLockManager;
                                synchronized (wakeLockManager.lock) {
                                    wakeLockManager.referenceCounted = true;
                                }
                            }
                            // Whether the intent was already flagged is read before the flag is
                            // set, so an intent that arrives flagged does not acquire the lock a
                            // second time.
                            boolean isWakeLockIntent = WakeLockTracker.isWakeLockIntent(intent2);
                            WakeLockTracker.setWakeLockFlag(intent2, true);
                            ComponentName startService = context.startService(intent2);
                            if (startService != null) {
                                if (!isWakeLockIntent) {
                                    // Acquire the wake lock with a timeout and schedule its release.
                                    WakeLockManager heldLock = WakeLockTracker.wakeLock;
                                    long timeout = WakeLockTracker.wakeLockTimeout;
                                    heldLock.acquireCount.incrementAndGet();
                                    // The timeout is the default clamped to at least 1 ms, then
                                    // capped by wakeLockTimeout when that is positive; for
                                    // example, a default of 60000 with wakeLockTimeout 10000 gives
                                    // 10000 ms.
                                    long max = Math.max(Math.min(Long.MAX_VALUE, WakeLockManager.defaultTimeout), 1L);
                                    if (timeout > 0L) {
                                        max = Math.min(timeout, max);
                                    }
                                    synchronized (heldLock.lock) {
                                        // The platform lock is acquired only when it is not
                                        // already held, while heldCount and totalAcquires go up on
                                        // every pass.
                                        if (!heldLock.isHeld()) {
                                            heldLock.clock = SystemTimeSource.INSTANCE;
                                            heldLock.wakeLock.acquire();
                                        }
                                        heldLock.heldCount++;
                                        heldLock.totalAcquires++;
                                        heldLock.updateState();
                                        // Counters are kept per tag, and this acquire uses the
                                        // null key because no tag is passed.
                                        LockCounter counter = heldLock.counters.get(null);
                                        if (counter == null) {
                                            counter = new LockCounter();
                                            heldLock.counters.put(null, counter);
                                        }
                                        counter.count++;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        long deadline;
                                        // Guards against overflow: when elapsedRealtime plus the
                                        // timeout would pass Long.MAX_VALUE, the deadline is
                                        // pinned at Long.MAX_VALUE.
                                        if (Long.MAX_VALUE - elapsedRealtime > max) {
                                            deadline = elapsedRealtime + max;
                                        } else {
                                            deadline = Long.MAX_VALUE;
                                        }
                                        // The release is rescheduled only when this deadline is
                                        // later than the stored one. The earlier pending release
                                        // is cancelled without interrupting it, and the new one
                                        // runs after the timeout.
                                        if (deadline > heldLock.releaseDeadline) {
                                            heldLock.releaseDeadline = deadline;
                                            Future pendingRelease = heldLock.pendingRelease;
                                            if (pendingRelease != null) {
                                                pendingRelease.cancel(false);
                                            }
                                            heldLock.pendingRelease = heldLock.scheduler.schedule(new WakeLockRelease(heldLock, 6), max, TimeUnit.MILLISECONDS);
                                        }
                                    }
                                }
                                componentName = startService;
                            }
                        }
                    } else {
                        // Without wake lock permission the service is started directly and no lock
                        // is taken.
                        componentName = context.startService(intent2);
                    }
                    // A null component means no service matched the intent.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e2) {
                    String errorText = String.valueOf(e2);
                    StringBuilder sb = new StringBuilder(errorText.length() + 45);
                    sb.append("Failed to start service while in background: ");
                    sb.append(errorText);
                    Log.e("FirebaseMessaging", sb.toString());
                    return 402;
                }
        }
        // Reached only from the default branch after a service has started, so -1 signals a
        // delivered message; every other case returns earlier.
        return -1;
    }
}
