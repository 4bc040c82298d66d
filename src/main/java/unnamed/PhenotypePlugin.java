/*
 * Bridges the "plugins.flutter.io/phenotype" channel to a configuration-service client fetched
 * with PhenotypeClients.get(context). Each call starts a task and attaches a listener that answers
 * the Flutter Result when the task ends. A fetched ConfigSnapshot goes through commitSnapshot: it
 * is flattened by toFlutterMap, its token is committed, and the map is sent only once the commit
 * succeeds. The without-committing variant sends the map straight away and leaves committing to a
 * later commitConfig call. Context and channel are set on engine attach and cleared on detach.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter plugin for Phenotype.
 */
public final class PhenotypePlugin implements MethodCallHandler, FlutterPlugin {
    private MethodChannel channel;
    /**
     * Null outside the attach-detach window; commitSnapshot checks it so that snapshots arriving
     * after detach are dropped.
     */
    private Context context;

    private static final String TAG = PhenotypePlugin.class.getName();

    public static final int NO_ERROR = 0;

    /**
     * Flattens a snapshot into one map with the keys snapshotToken, serverToken and isDelta, one
     * "__flutter_flag__"-prefixed key per flag, and a "deletedFlags" list. Example: a flag "foo"
     * of type 2 whose booleanValue is true becomes "__flutter_flag__foo" mapped to true. When two
     * configurations share a flag name, the later value overwrites the earlier one.
     */
    protected static final Map<String, Object> toFlutterMap(ConfigSnapshot snapshot) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("snapshotToken", snapshot.snapshotToken);
        result.put("serverToken", snapshot.serverToken);
        result.put("isDelta", snapshot.isDelta);
        // Add each configuration's flags and deleted flags to the map
        List<String> deleteFlagList = new ArrayList<String>();
        for (FlagConfiguration configuration : snapshot.configurations) {
            for (FlagValue flags : configuration.flags) {
                Object value = null;
                // The type code selects which typed field is read: 1 long, 2 boolean, 3 double, 4
                // string, 5 bytes.
                switch (flags.type) {
                    case 1:
                        value = flags.longValue;
                        break;
                    case 2:
                        value = flags.booleanValue;
                        break;
                    case 3:
                        value = flags.doubleValue;
                        break;
                    case 4:
                        value = flags.stringValue;
                        break;
                    case 5:
                        value = flags.bytesValue;
                        break;
                    default:
                        // The value stays null in this case but is still put into the map under
                        // the flag's key.
                        Log.e(TAG, "Unknown flag value type: " + flags.type);
                    }
                String flutterName = "__flutter_flag__" + flags.name;
                result.put(flutterName, value);
            }
            // Deleted names from every configuration go into one shared list.
            for (String deletedFlags : configuration.deletedFlags) {
                deleteFlagList.add(deletedFlags);
            }
            // The same list object is put again after each configuration, so the final entry holds
            // all deleted names; with no configurations the key is absent.
            result.put("deletedFlags", deleteFlagList);
        }
        return result;
    }

    /**
     * This method {@code registerAndSync} is used to register the pkg and fetch its snapshot.
     *
     * @param result        result of the operation.
     * @param pkg           package name used for registering.
     * @param appVersion    app version used for registering.
     * @param extensionList source names used for registering.
     * @param appParams     application parameters, as a byte array.
     * @param userId        user identifier.
     * @param snapshotToken snapshot token.
     * @param timeOutMS     milliseconds for the register & sync call timeout.
     * @param listener      SnapshotListener.
     */
    private final void registerAndSync(Result result, String pkg, Integer appVersion, List<String> extensionList, byte[] appParams, String userId, String snapshotToken, Integer timeOutMS, SnapshotListener listener) {
        // appVersion and extensionList must be non-null, since unboxing and toArray would throw.
        // Both completion paths send the snapshot to the listener, and both report failure under
        // "Phenotype.registerAndSynchronize".
        List<String> list = extensionList;

        CastApiClient client = PhenotypeClients.get(context);

        int intValue = appVersion;
        Object[] array = list.toArray(new String[0]);

        // userId and snapshotToken go through the shared normalizers before entering the request;
        // updateConfig uses the same normalizers.
        String userIdValue = StringUtils.normalizeUserId(userId);
        String nullOrEmpty = StringUtils.normalizeSnapshotToken(snapshotToken);

        ApiCallBuilder builder = CastApi.builder();

        builder.remoteCall = new ExtendedFlagsRequest(pkg, intValue, (String[]) array, appParams, userIdValue, nullOrEmpty);
        // The request is wrapped in a built API call and run by the client; the returned task is
        // watched below.
        ListenableTask task = client.execute(builder.build());

        // Only a positive timeout uses the background wait; null or zero or negative waits with no
        // limit through a listener on the task itself. Failures on the timed path also go through
        // RegisterAndSyncCallback.
        if (timeOutMS != null && timeOutMS.intValue() > 0) {

            // Wait for the task on a background executor with the given timeout.
            FutureUtils.addCallback(BackgroundExecutors.getBackgroundExecutor().submit(
                    new BackgroundTask(task, timeOutMS, 1)
            ), new RegisterAndSyncCallback(listener, result), ExecutorProvider.callbackExecutor());
        } else {
            // Kind 1 sends the snapshot to the listener on success, or an error reply otherwise.
            task.addOnCompleteListener(new TaskCompleteListener(listener, result, 1));
        }
    }

    /**
     * This method {@code clearSnapshot} commits the snapshot with the given token.
     *
     * @param snapshotToken the token of the snapshot to commit.
     */
    protected final ListenableTask<Void> clearSnapshot(String snapshotToken) {
        // Returns the commit task without a listener, so each caller attaches its own reply
        // handling.
        CastApiClient client = PhenotypeClients.get(this.context);
        ListenableTask<Void> ListenableTask = client.commit(snapshotToken);
        return ListenableTask;
    }

    /**
     * This method {@code commitSnapshot} is used to commit the snapshot data.
     *
     * @param result   result data.
     * @param snapshot a snapshot is used to manage the configuration of a package.
     */
    protected final void commitSnapshot(Result result, ConfigSnapshot snapshot) {
        // The map is built first so it can ride along to the commit listener and be sent only
        // after the commit finishes.
        Map<String, Object> motownConfigurations = toFlutterMap(snapshot);
        // Ignore the commit if the plugin was detached from the flutter engine.
        if (context == null) {
            Log.w(TAG, "Phenotype commit while the plugin was detached. Ignoring.");
            // Returns without sending any reply on the Result.
            return;
        }

        ListenableTask<Void> clearTask = clearSnapshot(snapshot.snapshotToken);

        // Kind 2 replies with the prepared map on success, or with a "Phenotype.commit" error
        // otherwise.
        clearTask.addOnCompleteListener(new TaskCompleteListener(result, motownConfigurations, 2));
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        // The handler is registered before the context is set.
        this.channel = new MethodChannel(binaryMessenger, "plugins.flutter.io/phenotype");
        this.channel.setMethodCallHandler(this);
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        this.channel.setMethodCallHandler(null);
        this.channel = null;
        // Clearing the context is what commitSnapshot checks for late snapshots.
        this.context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            // Registers without syncing and replies true on success through ResultCompleteListener
            // kind 0; appVersion is unboxed, so a missing value throws.
            case "register":
                String packageName = (String)call.argument("package");
                int appVersion = (Integer)call.argument("appVersion");
                List<String> extensionList = (List<String>)call.argument("srcs");
                byte[] appParams = (byte[])call.argument("appParams");
                CastApiClient client = PhenotypeClients.get(this.context);
                ListenableTask registerTask = client.register(packageName, appVersion, extensionList.toArray(new String[0]), appParams);
                registerTask.addOnCompleteListener(new ResultCompleteListener(result, 0));
                return;
            // The listener commits the snapshot and then replies with the map, so Flutter sees the
            // flags only after a successful commit.
            case "registerSync":
                String packageName2 = (String)call.argument("package");
                Integer appVersion2 = (Integer)call.argument("appVersion");
                List<String> extensionList2 = (List<String>)call.argument("srcs");
                byte[] appParams2 = (byte[])call.argument("appParams");
                String userId = (String)call.argument("userId");
                String snapshotToken2 = (String)call.argument("snapshotToken");
                Integer timeoutMs = (Integer)call.argument("timeOutMS");
                registerAndSync(result, packageName2, appVersion2, extensionList2,
                        appParams2, userId, snapshotToken2, timeoutMs, snapshot -> commitSnapshot(result, snapshot));
                return;
            // Replies with the map as soon as the snapshot arrives; the snapshot token stays
            // uncommitted until a later commitConfig.
            case "registerSyncWithoutCommitting":
                String packageName3 = (String) call.argument("package");
                Integer appVersion3 = (Integer) call.argument("appVersion");
                List<String> extensionList3 = (List<String>) call.argument("srcs");
                byte[] appParams3 = (byte[]) call.argument("appParams");
                String userId2 = (String) call.argument("userId");
                String snapshotToken3 = (String) call.argument("snapshotToken");
                Integer timeoutMs2 = (Integer) call.argument("timeOutMS");
                registerAndSync(result, packageName3, appVersion3, extensionList3,
                        appParams3, userId2, snapshotToken3, timeoutMs2, new SnapshotResultForwarder(result));
                return;
            // Fetches the current snapshot without registering; TaskCompleteListener kind 0 then
            // sends it through commitSnapshot, so the reply matches registerSync.
            case "updateConfig":
                String packageName4 = (String)call.argument("package");
                String userId3 = (String)call.argument("userId");
                String snapshotToken4 = (String)call.argument("snapshotToken");
                CastApiClient client2 = PhenotypeClients.get(this.context);
                String userIdValue = StringUtils.normalizeUserId(userId3);
                String nullOrEmpty = StringUtils.normalizeSnapshotToken(snapshotToken4);
                ListenableTask snapshotTask = client2.getSnapshot(packageName4, userIdValue, nullOrEmpty);
                snapshotTask.addOnCompleteListener(new TaskCompleteListener(this, result, 0));
                return;
            // Commits a token that Flutter already holds and replies true on success.
            case "commitConfig":
                String snapshotToken5 = (String)call.argument("snapshotToken");
                ListenableTask<Void> clearTask = clearSnapshot(snapshotToken5);
                clearTask.addOnCompleteListener(new ResultCompleteListener(result, 1));
                return;
            case "setExternalExperimentIds":
                List<String> externalList = (List<String>)call.argument("experimentIds");
                String namespace2 = (String)call.argument("namespace");
                String logSourceStr2 = (String)call.argument("logSourceStr");
                CastApiClient client3 = PhenotypeClients.get(this.context);
                // The experiment IDs arrive as a string list and are converted to an int array for
                // the request.
                int[] experimentIds = IntArrays.fromList(externalList);
                ApiCallBuilder builder2 = CastApi.builder();
                builder2.remoteCall = new PhenotypeApiCall(namespace2, logSourceStr2, experimentIds, 7);
                ListenableTask experimentIdsTask = client3.execute(builder2.build());
                experimentIdsTask.addOnCompleteListener(new ResultCompleteListener(result, 2));
                return;
            case "setFlagOverride":
                // The "package" argument supplies the namespace and "userId" supplies the log
                // source string passed into the override call.
                String namespace3 = (String)call.argument("package");
                String logSourceStr3 = (String)call.argument("userId");
                String flagName = (String)call.argument("flagName");
                int typeSymbol = (Integer)call.argument("flagType");
                String stringValue = (String)call.argument("flagValue");
                CastApiClient client4 = PhenotypeClients.get(this.context);
                FlagValue[] flagArray = new FlagValue[1];
                // A single flag is built from its string value and the type code sent by Flutter.
                flagArray[0] = PhenotypeApiCall.flagFromString(flagName, stringValue, typeSymbol);
                CastApiClient client5 = client4;
                ListenableTask overrideTask;
                // Only run the override when the services availability check returns 0.
                if (ServicesAvailability.INSTANCE.checkAvailability(client5.applicationContext, 10400000) == 0) {
                    ApiCallBuilder builder = CastApi.builder();
                    builder.remoteCall = new PhenotypeApiCall(namespace3, logSourceStr3, flagArray, 8);
                    overrideTask = client5.execute(builder.build());
                } else {
                    // Otherwise the task fails at once with a StatusException, and the same
                    // listener reports it as a "Phenotype.setFlagOverride" error.
                    Status status = new Status(16);
                    overrideTask = TaskUtils.forException(new StatusException(status));
                }
                overrideTask.addOnCompleteListener(new ResultCompleteListener(result, 3));
                return;
            default:
                // Unknown method names get a not-implemented reply.
                result.notImplemented();
                return;
        }
    }
}
