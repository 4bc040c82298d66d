/*
 * Flutter plugin behind the "plugins.flutter.io/sso_auth" channel that signs users in, fetches
 * tokens and launches account screens. onAttachedToEngine must run first: it builds the auth
 * manager, the event dispatcher and the channel, and only then installs onMethodCall as handler.
 * Activity attach and detach wire the auth manager in as the activity-result listener and give it
 * the current activity, which the sign-in and account-manager flows need. The last used identity
 * is cached as JSON under "account_data" in shared preferences; fetchToken writes it, silent
 * sign-in and identity switching read it, and sign-out and several error paths clear it.
 * Asynchronous work runs on executorService and delivers results through callbackExecutor.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.flutter.plugins.ssoauth.SSOAuthPlugin$6;
import com.google.android.flutter.plugins.ssoauth.SSOAuthPlugin$7;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SignInPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {
    /**
     * Set in onAttachedToEngine and nulled in onDetachedFromEngine, so method calls outside that
     * window fail.
     */
    public AuthManager authManager;
    public MethodChannel channel;
    private Application application;
    private EventDispatcherImpl dispatcher;
    private AuthListener listener;
    /**
     * Set only when this plugin created the dispatcher's background executor itself, so detach
     * shuts down only an executor it owns.
     */
    private ExecutorService ownedBackgroundExecutor;
    private final Executor callbackExecutor = new MainThreadExecutor();
    /**
     * Created once per plugin instance; given to the dispatcher as its executor and used for the
     * owner-loading transforms and background tasks.
     */
    public final ListeningExecutor executorService = FutureUtils.listeningDecorator(Executors.newCachedThreadPool());
    private Activity activity;
    private ActivityPluginBinding activityBinding;

    /**
     * Reads the "authtoken" entry, invalidates that token in the account manager so a later
     * request fetches a new one, and answers with the token parsed as a URI with its authority
     * replaced; a missing token or an account-manager exception is reported as a channel error.
     */
    static void handleAuthTokenUrl(MethodChannel.Result result, AccountManager manager, AccountManagerFuture future) {
        try {
            String token = ((Bundle) future.getResult()).getString("authtoken");
            if (token == null) {
                result.error("AUTH_URL_FETCH_FAILED", "Auth token failed to fetch", null);
                return;
            }
            manager.invalidateAuthToken("com.google", token);
            result.success(Uri.parse(token).buildUpon().authority("accounts.google.com").build().toString());
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            result.error(e.getClass().getName(), e.getMessage(), e);
        }
    }

    /**
     * Synchronized like loadAccountData and saveAccountData, so reads, writes and removals of the
     * cached entry on this instance do not interleave.
     */
    private final synchronized void clearAccountData() {
        SharedPreferences.Editor edit = application.getSharedPreferences("com.google.android.flutter.plugins.ssoauth", 0).edit();
        edit.remove("account_data");
        edit.apply();
    }

    /**
     * Returns null when nothing is stored. Parsing is strict and rejects trailing content; any
     * failure is logged, the stored entry removed so the next call returns null at once, and null
     * returned.
     */
    private final synchronized Map<String, String> loadAccountData() {
        try {
            String string = application.getSharedPreferences("com.google.android.flutter.plugins.ssoauth", 0).getString("account_data", null);
            Type type = new SSOAuthPlugin$6().type;
            JsonMapper jsonMapper = new JsonMapper();
            Object parsed;
            if (string == null) {
                parsed = null;
            } else {
                StringReader reader = new StringReader(string);
                JsonTokenReader jsonReader = new JsonTokenReader(reader);
                jsonReader.lenient = false;
                parsed = jsonMapper.fromJson(jsonReader, type);
                // A document that parses to null skips the trailing-content check and is returned
                // as null.
                if (parsed != null) {
                    try {
                        // 10 is the end-of-document token.
                        if (jsonReader.peek() != 10) {
                            throw new JsonFailure("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonFailure e) {
                        throw new JsonSyntaxFailure(e);
                    } catch (IOException e) {
                        throw new JsonFailure(e);
                    }
                }
            }
            return (Map) parsed;
        } catch (Exception e) {
            Log.w("flutter", "Failed to get cached account data from SharedPreferences: ", e);
            clearAccountData();
            return null;
        }
    }

    /**
     * Compares the map's "email" value with each device account name by exact, case-sensitive
     * equality; the getClass calls throw NullPointerException for a null map or a missing "email"
     * entry.
     */
    private final boolean hasAccount(Map<String, String> map)
            throws RemoteException, ServicesNotAvailableException, ServicesRepairableException {
        map.getClass();
        String email = map.get("email");
        email.getClass();
        for (Account account : authManager.getAccounts()) {
            if (account.name.equals(email)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registering the auth manager as result listener lets the result of the activity it starts
     * come back to it.
     */
    private final void attachActivity(ActivityPluginBinding activityPluginBinding) {
        this.activity = activityPluginBinding.getActivity();
        this.activityBinding = activityPluginBinding;
        activityPluginBinding.addActivityResultListener(authManager);
        authManager.activity = this.activity;
    }

    /**
     * Undoes attachActivity; it runs both on full detach and before a configuration change, after
     * which onReattachedToActivityForConfigChanges attaches again.
     */
    private final void detachActivity() {
        activity = null;
        activityBinding.removeActivityResultListener(authManager);
        activityBinding = null;
        authManager.activity = null;
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        attachActivity(activityPluginBinding);
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPlugin$FlutterPluginBinding) {
        Context applicationContext = flutterPlugin$FlutterPluginBinding.getApplicationContext();
        BinaryMessenger binaryMessenger = flutterPlugin$FlutterPluginBinding.getBinaryMessenger();
        AuthManager authManager = new AuthManager(applicationContext);
        DispatcherBuilder dispatcherBuilder = new DispatcherBuilder();
        dispatcherBuilder.context = applicationContext.getApplicationContext();
        dispatcherBuilder.executor = executorService;
        dispatcherBuilder.context.getClass();
        if (dispatcherBuilder.executor == null) {
            ExecutorService executorService = dispatcherBuilder.backgroundExecutor;
            if (executorService == null) {
                executorService = Executors.newCachedThreadPool(dispatcherBuilder.threadFactories.newThreadFactory());
            }
            dispatcherBuilder.executor = executorService;
        }
        // A background executor created here is remembered in ownedBackgroundExecutor so
        // onDetachedFromEngine shuts it down.
        if (dispatcherBuilder.backgroundExecutor == null) {
            dispatcherBuilder.backgroundExecutor = Executors.newSingleThreadScheduledExecutor(dispatcherBuilder.threadFactories.newThreadFactory());
            ownedBackgroundExecutor = dispatcherBuilder.backgroundExecutor;
        }
        EventDispatcherImpl eventDispatcher = new EventDispatcherImpl(dispatcherBuilder.executor, new DispatcherFactory(dispatcherBuilder, 0));
        channel = new MethodChannel(binaryMessenger, "plugins.flutter.io/sso_auth");
        application = (Application) applicationContext.getApplicationContext();
        this.authManager = authManager;
        dispatcher = eventDispatcher;
        AuthListener authListener = new AuthListener(this);
        this.listener = authListener;
        eventDispatcher.addListener(authListener);
        // The handler is installed last, so a call from Dart arrives only after the auth manager,
        // dispatcher and listener are set.
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromActivity() {
        detachActivity();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        detachActivity();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPlugin$FlutterPluginBinding) {
        // Teardown runs in the reverse order of attach. The cached pool is not shut down here; a later
        // attach uses it again.
        dispatcher.removeListener(listener);
        listener = null;
        channel.setMethodCallHandler(null);
        channel = null;
        authManager = null;
        dispatcher = null;
        // Only a background executor this plugin created is shut down; one supplied through the
        // builder is left running.
        if (ownedBackgroundExecutor != null) {
            ownedBackgroundExecutor.shutdown();
            ownedBackgroundExecutor = null;
        }
    }

    /**
     * Handles an add-account result: a type other than "com.google" is an error, an empty account
     * name or a user cancellation answers null, and any other name goes to a background task whose
     * map result reaches Dart through CallbackAdapter kind 1 on callbackExecutor.
     */
    final void handleAccountResult(MethodChannel.Result methodChannel$Result, AccountManagerFuture accountManagerFuture) {
        try {
            Bundle bundle = (Bundle) accountManagerFuture.getResult();
            String string = bundle.getString("accountType");
            if (!"com.google".equals(string)) {
                methodChannel$Result.error("WRONG_ACCOUNT_TYPE", String.format("Non-Google account type %s returned", string), null);
                return;
            }
            String string2 = bundle.getString("authAccount");
            if (TextUtils.isEmpty(string2)) {
                methodChannel$Result.success(null);
                return;
            }
            FutureUtils.addCallback(this.executorService.submit(new BackgroundTask(this, string2, 8)), new CallbackAdapter(methodChannel$Result, 1), this.callbackExecutor);
        } catch (AuthenticatorException | IOException e) {
            methodChannel$Result.error(e.getClass().getName(), e.getMessage(), e);
        } catch (OperationCanceledException e) {
            methodChannel$Result.success(null);
        }
    }

    /**
     * The identity is cached before the token request starts, so it stays stored whatever the
     * request returns; the callback gets its own HashMap copy, unaffected by later changes to the
     * caller's map.
     */
    public final void fetchToken(Map<String, String> map, MethodChannel.Result methodChannel$Result) {
        HashMap hashMap = new HashMap(map);
        saveAccountData(map);
        AccountStateResult accountCallback = new AccountStateResult(this, methodChannel$Result, hashMap, methodChannel$Result);
        AuthManager authManager = this.authManager;
        String email = map.get("email");
        // Passes false, so this path never asks for auth recovery.
        authManager.getToken(accountCallback, email, false);
    }

    /**
     * Translates an error code for Dart. Cancellation, network, recoverable-auth, exception and
     * status codes keep the cached identity; sign-in failure, sign-in required, failed recovery
     * and any unknown code also remove it. For example "network_error" becomes
     * "errorNetworkServer" with data kept, while "foo" is logged, clears the data and comes back
     * unchanged.
     */
    public final String mapErrorCode(String errorCode) {
        switch (errorCode) {
            case "sign_in_canceled":
                return "errorUserCanceled";
            case "network_error":
                return "errorNetworkServer";
            case "user_recoverable_auth":
                return "user_recoverable_auth";
            case "exception":
                Log.w("flutter", "Unhandled error code: errorException");
                return "errorException";
            case "status":
                Log.w("flutter", "Unhandled error code: errorStatus");
                return "errorStatus";
            case "sign_in_failed":
                clearAccountData();
                return "errorSignInFailed";
            case "sign_in_required":
                clearAccountData();
                return "errorSignInRequired";
            case "failed_to_recover_auth":
                clearAccountData();
                return "failed_to_recover_auth";
            default:
                Log.w("flutter", "Unhandled error code: " + errorCode + ", removing account data...");
                clearAccountData();
                return errorCode;
        }
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        switch (method) {
            // The sign-in option must be "SignInOption.games" or "SignInOption.standard"; any
            // other value, or a null one from the string switch, is caught below and reported as
            // an "exception" error, and the existing client is left in place.
            case "init": {
                List scopes = (List) call.argument("scopes");
                String signInOption = (String) call.argument("signInOption");
                AuthManager authManager = this.authManager;
                try {
                    SignInOptionsBuilder builder;
                    switch (signInOption) {
                        case "SignInOption.games":
                            builder = new SignInOptionsBuilder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
                            break;
                        case "SignInOption.standard":
                            builder = new SignInOptionsBuilder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                            builder.requestedScopes.add(GoogleSignInOptions.EMAIL_SCOPE);
                            break;
                        default:
                            throw new IllegalStateException("Unknown signInOption");
                    }
                    // Every requested scope is added on top of the option's defaults; the standard
                    // option also adds the email scope.
                    for (String scope : (List<String>) scopes) {
                        builder.requestScope(new Scope(scope));
                    }
                    if (!StringChecks.isNullOrEmpty(null)) {
                        ArgChecks.checkNotEmpty(null);
                        builder.accountDomain = null;
                    }
                    authManager.scopes = scopes;
                    authManager.client = SignInClientFactory.createClient(authManager.context, builder.build());
                    result.success(null);
                } catch (Exception e) {
                    result.error("exception", e.getMessage(), e);
                }
                return;
            }
            case "launchAddAccountFlowMethod": {
                // The demo-user check runs only from API 25, where UserManager.isDemoUser exists.
                if (Build.VERSION.SDK_INT >= 25 && application.getSystemService(UserManager.class).isDemoUser()) {
                    result.error("DEMO_USER", "Demo users cannot add accounts", null);
                    return;
                }
                Activity activity = this.activity;
                if (activity == null) {
                    result.error("ACTIVITY_UNAVAILABLE", "Flutter app must be running", null);
                    return;
                }
                AccountManager accountManager = (AccountManager) activity.getSystemService("account");
                Bundle options = new Bundle();
                options.putBoolean("allowSkip", false);
                accountManager.addAccount("com.google", "oauthlogin", null, options, this.activity, new AccountManagerCallbackAdapter(this, result, 1), null);
                return;
            }
            case "launchManageAccountsFlowMethod":
                this.activity.startActivity(new Intent("android.settings.SYNC_SETTINGS").setFlags(268435456));
                result.success(null);
                return;
            case "launchManageMyAccountFlowMethod": {
                String email = (String) call.argument("email");
                AccountManagementLauncher.open(this.activity, email);
                result.success(null);
                return;
            }
            // Tries the cached identity first: if its email still names a device account, the
            // token is fetched for it. Otherwise it answers "account_unavailable" unless express
            // sign-in is enabled, in which case owners are loaded and looked up asynchronously.
            // Lookup exceptions are answered as a success map with account_state "error" and the
            // exception class name, not as a channel error.
            case "silentlySignInV2": {
                // Unboxing throws NullPointerException when the argument is missing.
                boolean enableExpressSignIn = (Boolean) call.argument("enable_express_sign_in");
                Map response = new HashMap<>();
                Map<String, String> accountData = loadAccountData();
                try {
                    if (accountData != null && hasAccount(accountData)) {
                        fetchToken(accountData, result);
                        return;
                    }
                    if (!enableExpressSignIn) {
                        response.put("account_state", "account_unavailable");
                        result.success(response);
                        return;
                    }
                    HashMap expressResponse = new HashMap<>();
                    // Owners from the dispatcher are converted on executorService, looked up
                    // asynchronously, and handed to CallbackDispatcher on callbackExecutor;
                    // getIdentities and getRecommendedIdentity build the same chain with different
                    // final callbacks.
                    FutureUtils.addCallback(
                            FutureTransforms.transformAsync(
                                    FutureTransforms.transform(FutureChain.from(dispatcher.loadOwners()), new ConverterFunction(6), this.executorService),
                                    new IdentityLookup(this, 1), this.executorService),
                            new CallbackDispatcher(this, expressResponse, result, 1), this.callbackExecutor);
                    return;
                } catch (RemoteException | ServicesNotAvailableException | ServicesRepairableException e) {
                    response.put("account_state", "error");
                    response.put("error", e.getClass().getName());
                    result.success(response);
                    return;
                }
            }
            // Switches to the identity passed as arguments. If it is not on the device, the answer
            // is "account_unavailable" merged with the cached identity, not the requested one; if
            // the lookup throws, an "error" map plus the cached identity is returned; otherwise
            // fetchToken runs, which also replaces the cached identity.
            case "switchToIdentityV2": {
                Map identity = (Map) call.arguments();
                identity.getClass();
                Map response = new HashMap<>();
                try {
                    if (!hasAccount(identity)) {
                        response.put("account_state", "account_unavailable");
                        identity = loadAccountData();
                        if (identity != null && !identity.isEmpty()) {
                            response.putAll(identity);
                        }
                        result.success(response);
                        return;
                    }
                } catch (RemoteException | ServicesNotAvailableException | ServicesRepairableException e) {
                    response.put("account_state", "error");
                    response.put("error", e.getClass().getName());
                    Map<String, String> accountData = loadAccountData();
                    if (accountData != null && !accountData.isEmpty()) {
                        response.putAll(accountData);
                    }
                    result.success(response);
                    return;
                }
                fetchToken(identity, result);
                return;
            }
            case "getToken": {
                String email = (String) call.argument("email");
                boolean shouldRecoverAuth = (Boolean) call.argument("shouldRecoverAuth");
                // The same result object fills both constructor arguments.
                this.authManager.getToken(new AccessTokenResult(result, result), email, shouldRecoverAuth);
                return;
            }
            case "clearAuthCache": {
                String token = (String) call.argument("token");
                AuthManager authManager = this.authManager;
                // The clear runs through the auth manager's task runner, and VoidFutureCallback
                // answers Dart when it completes.
                TaskCallable2 clearTask = new TaskCallable2(authManager, token, 1);
                authManager.taskRunner.execute(clearTask, new VoidFutureCallback(result));
                return;
            }
            case "signOut": {
                // The cached identity goes at once, so no later silent sign-in finds it.
                clearAccountData();
                // Before init there is no client: that fails before the operation starts.
                ListenableTask<Void> signOut = authManager.client.signOut();
                authManager.startOperation("signOut", result);
                signOut.addOnCompleteListener(new ResultCompleteListener(authManager, 4));
                return;
            }
            // Needs a foreground activity; without one the IllegalStateException leaves
            // onMethodCall before any operation is registered. The intent depends on the client's
            // implementation number, shifted down by one: implementation 3 gives index 2 and the
            // APPAUTH_SIGN_IN action, 4 gives index 3 and a plain intent, and any other value the
            // NO_IMPL action.
            case "signInV2": {
                HashMap response = new HashMap<>();
                AuthManager authManager = this.authManager;
                AccountStateTokenResult handler = new AccountStateTokenResult(this, result, result, response);
                if (authManager.activity == null) {
                    throw new IllegalStateException("signIn needs a foreground activity");
                }
                authManager.startOperation("signIn", handler);
                SignInClient client = authManager.client;
                Context context = client.context;
                int implementation = client.getImplementation();
                int index = implementation - 1;
                if (implementation == 0) {
                    throw null;
                }
                Intent intent;
                switch (index) {
                    case 2: {
                        GoogleSignInOptions options = client.options;
                        SignInIntents.logger.log("getFallbackSignInIntent()");
                        intent = SignInIntents.create(context, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 3:
                        intent = SignInIntents.create(context, client.options);
                        break;
                    default: {
                        GoogleSignInOptions options = client.options;
                        SignInIntents.logger.log("getNoImplementationSignInIntent()");
                        intent = SignInIntents.create(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The result comes back through the auth manager's activity result listener.
                authManager.activity.startActivityForResult(intent, 53293);
                return;
            }
            // Answers with the whole identity list through CallbackAdapter kind 2.
            case "getIdentities":
                FutureUtils.addCallback(
                        FutureTransforms.transformAsync(
                                FutureTransforms.transform(FutureChain.from(dispatcher.loadOwners()), new ConverterFunction(6), this.executorService),
                                new IdentityLookup(this, 1), this.executorService),
                        new CallbackAdapter(result, 2), this.callbackExecutor);
                return;
            // Answers with only the first identity, or null, through CallbackAdapter kind 0.
            case "getRecommendedIdentity":
                FutureUtils.addCallback(
                        FutureTransforms.transformAsync(
                                FutureTransforms.transform(FutureChain.from(dispatcher.loadOwners()), new ConverterFunction(6), this.executorService),
                                new IdentityLookup(this, 1), this.executorService),
                        new CallbackAdapter(result, 0), this.callbackExecutor);
                return;
            // Answers true or false. When the account is missing, the cached identity is removed
            // only if its email equals the requested one, so a different cached account survives;
            // lookup exceptions here are channel errors, unlike in the sign-in paths.
            case "validateAccountExists": {
                Map identity = (Map) call.arguments();
                boolean accountExists = true;
                try {
                    if (!hasAccount(identity)) {
                        String email = (String) identity.get("email");
                        Map<String, String> accountData = loadAccountData();
                        if (accountData != null && email.equals(accountData.get("email"))) {
                            clearAccountData();
                        }
                        accountExists = false;
                    }
                    result.success(accountExists);
                    return;
                } catch (RemoteException | ServicesNotAvailableException | ServicesRepairableException e) {
                    result.error(e.getClass().getName(), e.getMessage(), e);
                    return;
                }
            }
            case "getAuthTokenUrl": {
                String email = (String) call.argument("email");
                String originalUrl = (String) call.argument("originalUrl");
                Activity activity = this.activity;
                if (activity == null) {
                    result.error("ACTIVITY_UNAVAILABLE", "Flutter app must be running", null);
                    return;
                }
                AccountManager accountManager = (AccountManager) activity.getSystemService("account");
                // Locale.ROOT keeps the token type independent of the device locale, and
                // Uri.encode escapes the URL so its own "&" and "=" characters do not split the
                // token type.
                accountManager.getAuthToken(new Account(email, "com.google"),
                        String.format(Locale.ROOT, "weblogin:service=%s&continue=%s", "gaia", Uri.encode(originalUrl)), null,
                        this.activity, new AccountManagerCallbackAdapter(result, accountManager, 0), null);
                return;
            }
            // Answered like any unknown method name.
            case "hashedUserID":
                result.notImplemented();
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Serializes the map to JSON and stores it asynchronously with apply. HTML characters are
     * escaped, and null values are dropped, so {"email":"e","name":null} is stored as
     * {"email":"e"}. A write failure is rethrown as JsonFailure before putString, leaving the
     * stored entry unchanged.
     */
    public final synchronized void saveAccountData(Map<String, String> map) {
        SharedPreferences.Editor edit = application.getSharedPreferences("com.google.android.flutter.plugins.ssoauth", 0).edit();
        Type type = new SSOAuthPlugin$7().type;
        JsonMapper jsonMapper = new JsonMapper();
        StringWriter stringWriter = new StringWriter();
        try {
            JsonOutput jsonOutput = new JsonOutput(stringWriter);
            jsonOutput.htmlSafe = true;
            jsonOutput.lenient = false;
            jsonOutput.serializeNulls = false;
            jsonMapper.toJson(map, type, jsonOutput);
        } catch (IOException e) {
            throw new JsonFailure(e);
        }
        edit.putString("account_data", stringWriter.toString());
        edit.apply();
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        // Registers the auth manager again on the new binding after the configuration-change
        // detach removed it.
        attachActivity(activityPluginBinding);
    }
}
