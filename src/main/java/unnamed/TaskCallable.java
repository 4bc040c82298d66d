/*
 * Runs one of many unrelated jobs, chosen by an integer id, against a single target object given
 * to the constructor. Each constructor overload only records the id and the target. call()
 * switches on the id, casts the target to the type that case expects and returns that case's
 * result. Ids 0 to 18 have their own cases, and any other id falls through to the image download.
 * Every throwable leaving a case passes through rethrow, so checked exceptions reach the caller of
 * call() unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Base64;

import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /**
     * Selects the case in call(). Ids 0 to 18 each have a case, and every other id runs the image
     * download.
     */
    private final int taskId;
    /**
     * The object that the chosen case casts and works on; its runtime type must match what that
     * case expects.
     */
    public final Object target;

    @Override
    public final Object call() throws ErrnoException, IOException, AuthException {
        // Any throwable from any case, checked or not, is caught below and rethrown unchanged by
        // rethrow, so callers see the original exception rather than a wrapper.
        try {
            switch (taskId) {
                case 0:
                    Object obj = this.target;
                    // Builds a snapshot from the store's saved states, which must be a ValueStore.
                    return new SavedStateSnapshot((ValueStore) ((FragmentStore) obj).savedStates, null, null);
                // Sets taskInvoked before doing any work. On success the case returns the same
                // value it posted.
                case 1:
                    ((AsyncWork) this.target).taskInvoked.set(true);
                    Object backgroundResult = null;
                    // The finally block always posts backgroundResult, which stays null if doInBackground
                    // throws. A throw also marks the task cancelled before it propagates.
                    try {
                        // Background thread priority.
                        android.os.Process.setThreadPriority(10);
                        backgroundResult = ((AsyncWork) this.target).doInBackground();
                        // Pushes any Binder commands queued by this thread to the driver before
                        // the result is posted.
                        Binder.flushPendingCommands();
                    } catch (Throwable th) {
                        ((AsyncWork) this.target).cancelled.set(true);
                        throw th;
                    } finally {
                        ((AsyncWork) this.target).postResult(backgroundResult);
                    }
                    return backgroundResult;
                case 2:
                    Object obj3 = this.target;
                    // Wraps the store's active entries, which must be an EventBatch, in a new
                    // EventLogger.
                    return new EventLogger((EventBatch) ((FragmentStore) obj3).active);
                case 3:
                    ((PushMessagingPlugin) this.target).activityCallbacks.getPendingWork().flush();
                    return null;
                // Requires activityCallbacks to be an AppComponent. Runs a registration sync
                // tagged as a collaborator API call and returns true once sync returns.
                case 4:
                    ((AppComponent) ((PushMessagingPlugin) this.target).activityCallbacks).graph.getRegistrationSyncer().sync(RegistrationReason.COLLABORATOR_API_CALL);
                    return true;
                case 5:
                    Object obj4 = this.target;
                    return new ResourceHandle(((ResourceOwner) obj4).resource, null, null);
                case 6:
                    ContentResolver contentResolver = ((Context) this.target).getContentResolver();
                    // Targets the publicvalue/opa_app_integration_data path under a fixed content
                    // provider authority.
                    Uri uriBuild = new Uri.Builder().scheme("content").authority("com.google.android.googlequicksearchbox.GsaPublicContentProvider").appendPath("publicvalue").appendPath("opa_app_integration_data").build();
                    String strB = null;
                    try {
                        // A null cursor, an empty result or a missing value column each leave strB
                        // null, which fails below.
                        Cursor cursorQuery = contentResolver.query(uriBuild, null, null, null, null);
                        if (cursorQuery != null) {
                            try {
                                if (cursorQuery.getCount() > 0) {
                                    int columnIndex = cursorQuery.getColumnIndex("value");
                                    if (columnIndex >= 0) {
                                        cursorQuery.moveToFirst();
                                        strB = cursorQuery.getString(columnIndex);
                                    }
                                }
                            } catch (Throwable th) {
                                // Closes the cursor on failure but drops any close error, so the
                                // original throwable is the one rethrown.
                                try {
                                    cursorQuery.close();
                                } catch (Throwable suppressed) {
                                }
                                throw th;
                            }
                            cursorQuery.close();
                        }
                    } catch (Exception e) {
                        // Any exception from the query or the cursor is only logged here. strB
                        // stays null, which turns into the IllegalStateException below.
                        GsaPublicContentProvider.logger.warning().withLogSite("com/google/android/libraries/assistant/entry/contentprovider/GsaPublicContentProvider", "getStringValue", 62, "GsaPublicContentProvider.java").logf("Not able to read content for key: %s", "opa_app_integration_data");
                    }
                    if (strB == null) {
                        AssistantConfig.logger.severe().withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConfig", "lambda$getCurrentAssistantConfig$0", 118, "AssistantConfig.java").log("appIntegrationDataInBase64 is null");
                        throw new IllegalStateException("Failed to query AGSA value. This is most likely caused by a Google signature check failure. Please make sure both of the AGSA app and the client app are either release or dev builds.");
                    }
                    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException,
                    // which is not caught here and reaches rethrow.
                    byte[] bArrDecode = Base64.decode(strB, 0);
                    try {
                        ExtensionRegistry extensionRegistry = ExtensionRegistry.getEmptyRegistry();
                        // Parses the decoded bytes as the config message with an empty extension
                        // registry. Invalid bytes are logged and rethrown; valid ones are logged
                        // at debug level and wrapped.
                        AssistantConfigBuilder parsedConfig = ProtoLiteBase.parseFrom(AssistantConfigBuilder.defaultInstance, bArrDecode, extensionRegistry);
                        AssistantConfig.logger.debug().withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConfig", "lambda$getCurrentAssistantConfig$0", 132, "AssistantConfig.java").logf("%s", parsedConfig);
                        return new AssistantConfig(parsedConfig);
                    } catch (InvalidProtocolBufferException e2) {
                        AssistantConfig.logger.severe().withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConfig", "lambda$getCurrentAssistantConfig$0", 134, "AssistantConfig.java").log("InvalidProtocolBufferException");
                        throw e2;
                    }
                case 7:
                    // Returns the accounts from AuthUtil.getAccounts as a fixed-size list.
                    return Arrays.asList(AuthUtil.getAccounts(((AccountsProvider) this.target).context));
                case 8:
                    // Same as case 7, limited to AccountsProvider.ACCOUNT_TYPE.
                    return Arrays.asList(AuthUtil.getAccountsByType(((AccountsProvider) this.target).context, AccountsProvider.ACCOUNT_TYPE));
                case 9:
                    AccountsProvider provider = (AccountsProvider) this.target;
                    Context context = provider.context;
                    PreferencesHelper.ensureNotNull(context);
                    AuthUtil.ensurePlayServicesAvailable(context, 11400000);
                    String packageName = context.getApplicationInfo().packageName;
                    FlagInitializer.init(context);
                    // When the flag is on and the context supports the accounts API, this case
                    // asks through that API first. Otherwise, or when the ApiException handler
                    // returns, it falls back to connectAndRun below.
                    if (AuthFlags.useAccountsApi() && AuthUtil.supportsAccountsApi(context)) {
                        AuthClient authClient = SignInClientFactory.create(context);
                        PreferencesHelper.checkNotNull(packageName, "Client package name cannot be null!");
                        ApiCallBuilder taskBuilder = CastApi.builder();
                        taskBuilder.features = new Feature[]{AuthFeatures.REQUIRED_FEATURE};
                        taskBuilder.remoteCall = new ErrorMapper(packageName, 2);
                        taskBuilder.methodKey = 1514;
                        ListenableTask listenableTask = ((CastApiClient) authClient).doRead(taskBuilder.build());
                        try {
                            Bundle bundle = (Bundle) AuthUtil.awaitResult(listenableTask, "google accounts access request");
                            // Maps the bundle's Error string to a status. SUCCESS returns true. An
                            // unrecoverable status throws AuthException with that string. A
                            // recoverable one is logged and thrown with the bundle's
                            // userRecoveryIntent.
                            String string = bundle.getString("Error");
                            Intent intent = (Intent) bundle.getParcelable("userRecoveryIntent");
                            AuthStatus status = AuthStatus.fromName(string);
                            if (AuthStatus.SUCCESS.equals(status)) {
                                return true;
                            }
                            if (!AuthStatus.isUserRecoverable(status)) {
                                throw new AuthException(string);
                            }
                            AnalyticsLogger analyticsLogger = AuthUtil.logger;
                            String strValueOf = String.valueOf(status);
                            analyticsLogger.warn("GoogleAuthUtil", new Object[]{"isUserRecoverableError status: ".concat(String.valueOf(strValueOf))});
                            throw new UserRecoverableAuthException(string, intent);
                        } catch (ApiException e3) {
                            // If handleApiException returns rather than throwing, control leaves
                            // the try and continues to the connectAndRun path.
                            AuthUtil.handleApiException(e3, "google accounts access request");
                        }
                    }
                    // Returns the Boolean that the service call yields for this package's access
                    // request.
                    Boolean accessGranted = AuthUtil.connectAndRun(context, AuthUtil.SERVICE_COMPONENT, new AccountsAccessRequest(packageName));
                    return accessGranted;
                case 10:
                    // Returns the supplier's value, which must be an EventDispatcher.
                    return (EventDispatcher) ((ValueSupplier) this.target).get();
                // Cases 11 and 12 differ only in the trigger they log; both unblock the executor
                // and return null.
                case 11:
                    Object obj5 = this.target;
                    DeferrableExecutor.logger.info().withLogSite("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterMaxDelay", 79, "DeferrableExecutor.java").log("DeferrableExecutor unblocked after max task delay");
                    ((DeferrableExecutor) obj5).unblock();
                    return null;
                case 12:
                    Object obj6 = this.target;
                    DeferrableExecutor.logger.info().withLogSite("com/google/android/libraries/performance/primes/DeferrableExecutor", "unblockAfterResume", 85, "DeferrableExecutor.java").log("DeferrableExecutor unblocked after onResume");
                    ((DeferrableExecutor) obj6).unblock();
                    return null;
                // Completes the pending broadcast result. This case must run only once per result,
                // since finish rejects a second call.
                case 13:
                    ((BroadcastReceiver.PendingResult) this.target).finish();
                    return null;
                case 14:
                    return ContextReader.read((Context) this.target);
                case 15:
                    return ContextProbe.probe((Context) this.target);
                case 16:
                    // Reads file status through the open descriptor; failures surface as
                    // ErrnoException.
                    return Os.fstat((FileDescriptor) this.target);
                case 17:
                    // Unlike stat, lstat reports on a symbolic link itself rather than on its
                    // target.
                    return Os.lstat((String) this.target);
                case 18:
                    Object obj7 = this.target;
                    // Clears pending while holding the owner's lock, so it cannot interleave with
                    // other code synchronized on that lock.
                    synchronized (((PendingCallback) obj7).owner.lock) {
                        ((PendingCallback) obj7).pending = null;
                    }
                    return null;
                default:
                    Object obj8 = this.target;
                    ImageFetch fetch = (ImageFetch) obj8;
                    fetch.url.toString();
                    URLConnection connection = fetch.url.openConnection();
                    // Rejects a declared length above 1048576 bytes before reading.
                    // getContentLength returns -1 when the length is unknown, which passes this
                    // check, so the size is checked again after reading. Example: a declared
                    // 2000000 fails here, while an unknown length is read and then checked.
                    if (connection.getContentLength() > 1048576) {
                        throw new IOException("Content-Length exceeds max size of 1048576");
                    }
                    InputStream inputStream = connection.getInputStream();
                    byte[] bytes;
                    try {
                        ((ImageFetch) obj8).connectionStream = inputStream;
                        bytes = StreamCopier.toByteArray(StreamCopier.limit(inputStream));
                    } catch (Throwable th2) {
                        // Closes the stream on a read failure, dropping any close error so the
                        // original throwable propagates.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable suppressed) {
                            }
                        }
                        throw th2;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    int length = bytes.length;
                    // A second check, on the bytes actually read, covers responses whose length
                    // was unknown or understated.
                    if (length > 1048576) {
                        throw new IOException("Image exceeds max size of 1048576");
                    }
                    // decodeByteArray returns null for data it cannot decode, which becomes an
                    // IOException naming the URL.
                    Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, length);
                    if (bitmapDecodeByteArray != null) {
                        return bitmapDecodeByteArray;
                    }
                    throw new IOException("Failed to decode image: ".concat(fetch.url.toString()));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every constructor only stores the id and the target. Pair each id with its case's target
     * type, for example a Context with 6, 14 or 15, or a String with 17. A mismatch fails with
     * ClassCastException only when call() runs.
     */
    public TaskCallable(BroadcastReceiver.PendingResult pendingResult, int i) {
        this.taskId = i;
        this.target = pendingResult;
    }

    public TaskCallable(Context context, int i) {
        this.taskId = i;
        this.target = context;
    }

    public TaskCallable(FragmentStore fragmentStore, int i) {
        this.taskId = i;
        this.target = fragmentStore;
    }

    public TaskCallable(PushMessagingPlugin pushMessagingPlugin, int i) {
        this.taskId = i;
        this.target = pushMessagingPlugin;
    }

    public TaskCallable(ResourceOwner resourceOwner, int i) {
        this.taskId = i;
        this.target = resourceOwner;
    }

    public TaskCallable(AccountsProvider accountsProvider, int i) {
        this.taskId = i;
        this.target = accountsProvider;
    }

    public TaskCallable(DeferrableExecutor deferrableExecutor, int i) {
        this.taskId = i;
        this.target = deferrableExecutor;
    }

    public TaskCallable(PendingCallback pendingCallback, int i) {
        this.taskId = i;
        this.target = pendingCallback;
    }

    public TaskCallable(ValueSupplier supplier, int i) {
        this.taskId = i;
        this.target = supplier;
    }

    public TaskCallable(ImageFetch imageFetch, int i) {
        this.taskId = i;
        this.target = imageFetch;
    }

    public TaskCallable(FileDescriptor fileDescriptor, int i) {
        this.taskId = i;
        this.target = fileDescriptor;
    }

    public TaskCallable(String str, int i) {
        this.taskId = i;
        this.target = str;
    }

    public TaskCallable(AsyncWork backgroundTask, int i) {
        this.taskId = i;
        this.target = backgroundTask;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The return
        // type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
