/*
 * Bridges the method channel plugins.flutter.io/payments to the platform wallet flows and API
 * calls. onMethodCall validates the environment and records the theme in themeMode. It then either
 * launches an activity under a per-flow request code, keeping the caller's Result in a matching
 * pending field, or runs an asynchronous wallet call whose task listeners answer the Result.
 * onActivityResult picks the pending field by request code, turns the result code into a status
 * map or value, and replies. Activity-launching calls need an activity bound through the
 * ActivityAware callbacks, and detaching drops every pending Result.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.firstparty.pm.SecurePaymentsPayload;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Locale;

public final class PaymentsPlugin implements
        MethodCallHandler, PluginRegistry.ActivityResultListener, FlutterPlugin, ActivityAware {

    /**
     * Request codes let onActivityResult tell the flows apart, so each must be distinct.
     */
    private static final int BUYFLOW_REQUEST_CODE = 1236;
    private static final int FIX_FLOW_REQUEST_CODE = 1235;
    private static final int INSTRUMENT_MANAGER_FLOW_REQUEST_CODE = 1237;

    private static final int PURCHASE_MANAGER_FLOW_REQUEST_CODE = 1239;
    private static final int WEB_PAYMENTS_REQUEST_CODE = 1238;
    /**
     * Used by openPayments, which answers at launch, so its activity result is taken with no
     * reply.
     */
    private static final int TOKENIZATION_REQUEST_CODE = 1234;

    private MethodChannel methodChannel;
    private Context applicationContext;

    private Activity activity;
    private ActivityPluginBinding activityPluginBinding;
    /**
     * At most one outstanding Result per flow. A non-null field means that flow is on screen and
     * blocks a second launch of the same flow.
     */
    private MethodChannel.Result pendingBuyflowResult;
    private MethodChannel.Result pendingFixFlowResult;
    private MethodChannel.Result pendingInstrumentManagerFlowResult;
    private MethodChannel.Result pendingPurchaseManagerFlowResult;
    private MethodChannel.Result pendingLoadWebPaymentDataResult;

    /**
     * Theme code from the latest method call: 1 light, which is also used for a missing or unknown
     * value, 2 dark and 3 system. applyThemeMode and the client-token request read it.
     */
    private int themeMode = 1;

    /**
     * Maps an activity result code to a purchaseManagerFlowStatus map and answers the Result: -1
     * (RESULT_OK) gives Ok, 0 (RESULT_CANCELED) gives Canceled, 1 gives Error and any other code
     * gives UnknownError. A null Result is only logged, and clearing the pending field is left to
     * the caller. For example, code 1 from a failed token parse replies
     * {purchaseManagerFlowStatus: purchaseManagerFlowResultError}.
     */
    static void sendPurchaseManagerFlowResult(MethodChannel.Result result, int resultCode) {
        if (result == null) {
            Log.w("flutter", "pendingPurchaseManagerFlowResult was null when handling result");
            return;
        }

        AxisMapBuilder builder = AxisMap.builder();
        switch (resultCode) {
            case -1:
                builder.put("purchaseManagerFlowStatus", "purchaseManagerFlowResultOk");
                break;

            case 0:
                builder.put("purchaseManagerFlowStatus", "purchaseManagerFlowResultCanceled");
                break;

            case 1:
                builder.put("purchaseManagerFlowStatus", "purchaseManagerFlowResultError");
                break;
            default:
                builder.put("purchaseManagerFlowStatus", "purchaseManagerFlowUnknownError");
                break;
        }
        result.success(builder.build());
    }

    /**
     * Translates the environment name into the code passed to builders and wallet options:
     * production 1, sandbox 0, test 3. Any other string, including null, gives null, and
     * onMethodCall rejects that before any flow starts.
     */
    private static Integer parsePaymentsEnvironment(String paymentsEnvString) {
        if ("paymentsEnvironmentProduction".equals(paymentsEnvString)) {
            return 1;
        } else if ("paymentsEnvironmentSandbox".equals(paymentsEnvString)) {
            return 0;
        } else if ("paymentsEnvironmentTest".equals(paymentsEnvString)) {
            return 3;
        }
        return null;
    }

    /**
     * Turns callback token bytes into a Base64 string so they can travel in the reply map over the
     * channel.
     */
    private static String encodeToBase64(byte[] bytes) {
        return ByteEncoding.BASE64.encode(bytes);
    }

    /**
     * Keeps the current activity and registers this plugin for activity results, so
     * onActivityResult sees flow results. Used both for the first attach and for a reattach after
     * a configuration change.
     */
    private final void attachActivityBinding(ActivityPluginBinding activityPluginBinding) {
        activity = activityPluginBinding.getActivity();
        this.activityPluginBinding = activityPluginBinding;
        activityPluginBinding.addActivityResultListener(this);
    }

    /**
     * Unregisters the result listener and drops the activity and every pending Result without
     * answering them. A flow result that arrives later finds a null field and is only logged.
     * Needs a prior attachActivityBinding, since it calls through activityPluginBinding.
     */
    private final void detachActivityBinding() {
        activity = null;
        activityPluginBinding.removeActivityResultListener(this);
        activityPluginBinding = null;
        pendingBuyflowResult = null;
        pendingFixFlowResult = null;
        pendingInstrumentManagerFlowResult = null;
        pendingPurchaseManagerFlowResult = null;
        pendingLoadWebPaymentDataResult = null;
    }

    /**
     * Answers with error code loadWebPaymentDataError, carrying the exception's message; with a
     * null exception nothing is logged and the message is null.
     */
    private static final void sendLoadWebPaymentDataError(Exception e, MethodChannel.Result result) {
        if (e != null) {
            Log.e("flutter", "Exception from loadWebPaymentData task", e);
        }
        result.error("loadWebPaymentDataError", e == null ? null : e.getMessage(), null);
    }


    /**
     * Returns true for the six request codes this plugin owns, marking the result as handled, and
     * false for any other code.
     */
    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String.format(Locale.ROOT, "Payments plugin result: request code = %d, result code = %d", requestCode, resultCode
        );

        switch (requestCode) {
            case PURCHASE_MANAGER_FLOW_REQUEST_CODE:
                sendPurchaseManagerFlowResult(pendingPurchaseManagerFlowResult, resultCode
                );

                // Cleared even when it was already null, so the next purchase manager call can
                // launch.
                pendingPurchaseManagerFlowResult = null;
                return true;
            case WEB_PAYMENTS_REQUEST_CODE:
                if (pendingLoadWebPaymentDataResult == null) {
                    Log.w("flutter", "pendingLoadWebPaymentDataResult was null when handling result"
                    );
                } else {
                    // Canceled (0) becomes an error with code loadWebPaymentDataCanceled.
                    // RESULT_OK (-1) replies with the value read from the intent, and any other
                    // code gives a loadWebPaymentDataError with no message.
                    switch (resultCode) {
                        case 0:
                            pendingLoadWebPaymentDataResult.error("loadWebPaymentDataCanceled", (String) null, (Object) null
                            );
                            break;
                        case -1:
                            // Reads the parcelable stored under the WebPaymentData extra with
                            // ValueResult.CREATOR; the reply carries only its value field.
                            ValueResult result = ParcelWriter.readFromIntent(data, "com.google.android.gms.wallet.WebPaymentData", ValueResult.CREATOR);
                            pendingLoadWebPaymentDataResult.success(result.value);
                            break;
                        default:
                            sendLoadWebPaymentDataError((Exception) null, pendingLoadWebPaymentDataResult);
                    }

                }
                return true;
            case INSTRUMENT_MANAGER_FLOW_REQUEST_CODE:
                if (pendingInstrumentManagerFlowResult == null) {
                    Log.w("flutter", "pendingInstrumentManagerFlowResult was null when handling result"
                    );
                } else {
                    AxisMapBuilder builder = AxisMap.builder();

                    switch (resultCode) {
                        case -1:
                            builder.put("instrumentManagerFlowStatus", "instrumentManagerFlowResultOk");
                            // When a client callback token is present, its raw bytes are always
                            // returned Base64-encoded as clientCallbackData. The token is also
                            // parsed to look for an instrument id.
                            if (data != null && data.hasExtra("com.google.android.gms.wallet.firstparty.EXTRA_CLIENT_CALLBACK_DATA_TOKEN")) {
                                byte[] clientCallbackData = data.getByteArrayExtra("com.google.android.gms.wallet.firstparty.EXTRA_CLIENT_CALLBACK_DATA_TOKEN");
                                builder.put("clientCallbackData", encodeToBase64(clientCallbackData));

                                boolean f1InstrumentIdAdded = false;
                                try {
                                    ExtensionRegistry extensionRegistry = ExtensionRegistry.empty();
                                    InstrumentCallbackData instrumentCallbackData = ProtoLiteBase.parse(
                                            InstrumentCallbackData.DEFAULT_INSTANCE, clientCallbackData, extensionRegistry);

                                    // Mask 2 in bitField marks the id as present in the parsed
                                    // token, and then the token's id is used and the extra below
                                    // is skipped. With bitField 3, 3 & 2 is 2, so the id is taken
                                    // here; with bitField 1 the mask gives 0 and control falls
                                    // through.
                                    if ((instrumentCallbackData.bitField & 2) != 0) {
                                        builder.put("instrumentManagerFlowCallbackDataF1InstrumentId", instrumentCallbackData.f1InstrumentId);
                                        f1InstrumentIdAdded = true;
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    Log.e("flutter", "Failed to parse InstrumentCallbackData.", e);
                                }

                                if (f1InstrumentIdAdded) {
                                    break;
                                }
                            }

                            // Fallback when no id came from the token. -1 is the default passed to
                            // getLongExtra and means the extra is absent, so it is not reported.
                            if (data != null && data.hasExtra("com.google.android.gms.wallet.f1InstrumentId")) {
                                long f1InstrumentId = data.getLongExtra("com.google.android.gms.wallet.f1InstrumentId", -1L);
                                if (f1InstrumentId != -1L) {
                                    builder.put("instrumentManagerFlowCallbackDataF1InstrumentId", f1InstrumentId);
                                }
                            }
                            break;
                        case 0:
                            builder.put("instrumentManagerFlowStatus", "instrumentManagerFlowResultCanceled");
                            break;
                        case 1:
                            builder.put("instrumentManagerFlowStatus", "instrumentManagerFlowResultError");
                            break;
                        default:
                            builder.put("instrumentManagerFlowStatus", "instrumentManagerFlowUnknownError");
                            break;
                    }

                    // Answers with the status map for every result code; only RESULT_OK can add
                    // the callback fields.
                    pendingInstrumentManagerFlowResult.success(builder.build());
                }

                // Cleared in both branches so a new instrument manager flow can start.
                pendingInstrumentManagerFlowResult = null;
                return true;
            case BUYFLOW_REQUEST_CODE:
                if (pendingBuyflowResult == null) {
                    Log.w("flutter", "pendingBuyflowResult was null when result code was BUYFLOW_REQUEST_CODE"
                    );
                } else {
                    AxisMapBuilder brmBuilder = AxisMap.builder();

                    switch (resultCode) {

                        case 0:
                            brmBuilder.put("buyflowStatus", "buyflowResultCanceled");
                            break;
                        case 1:
                            brmBuilder.put("buyflowStatus", "buyflowResultError");
                            break;
                        case -1:
                            brmBuilder.put("buyflowStatus", "buyflowResultOk");
                            break;
                        default:
                            brmBuilder.put("buyflowStatus", "buyflowUnknownError");
                    }

                    // Integrator callback data is added Base64-encoded whenever the extra is
                    // present, whatever the result code. A canceled buyflow that carries the extra
                    // replies with buyflowResultCanceled plus integratorCallbackData.
                    if (data != null && data.hasExtra("com.google.android.gms.wallet.firstparty.EXTRA_INTEGRATOR_CALLBACK_DATA_TOKEN")) {
                        brmBuilder.put("integratorCallbackData", encodeToBase64(data.getByteArrayExtra("com.google.android.gms.wallet.firstparty.EXTRA_INTEGRATOR_CALLBACK_DATA_TOKEN")));
                    }

                    pendingBuyflowResult.success(brmBuilder.build());
                }

                pendingBuyflowResult = null;
                return true;
            case FIX_FLOW_REQUEST_CODE:
                if (pendingFixFlowResult == null) {
                    Log.w("flutter", "pendingFixFlowResult was null when result code was FIX_FLOW_REQUEST_CODE"
                    );
                } else {
                    String status;
                    switch (resultCode) {
                        case -1:
                            status = "fixFlowResultOk";
                            break;
                        case 0:
                            status = "fixFlowResultCanceled";
                            break;
                        case 1:
                            status = "fixFlowResultError";
                            break;
                        default:
                            status = "fixFlowUnknownError";
                    }

                    // Replies with a one-entry map such as {fixFlowStatus: fixFlowResultOk}.
                    AxisMap results = AxisMap.of("fixFlowStatus", status);
                    pendingFixFlowResult.success(results);
                    // The field is cleared only here, inside the branch that replied.
                    pendingFixFlowResult = null;
                }

                return true;
            case TOKENIZATION_REQUEST_CODE:
                // Taken with no reply, because openPayments already answered when it launched the
                // flow.
                return true;
            default:
                // Codes that no flow here uses are left to other listeners.
                return false;
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // Activity-launching flows cannot start before this binding supplies the activity.
        attachActivityBinding(binding);
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // The channel name must match the Dart side. The application context is kept for builders
        // and clients that do not use the activity.
        methodChannel = new MethodChannel(messenger, "plugins.flutter.io/payments");
        methodChannel.setMethodCallHandler(this);
        applicationContext = binding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromActivity() {
        detachActivityBinding();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // Treated like a full detach, so a flow started before a configuration change loses its
        // pending Result, and its later result is only logged.
        detachActivityBinding();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Removes the handler so no more calls reach this instance after the engine detaches.
        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
        applicationContext = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every method, even an unknown one, first needs a valid environment; a missing or unknown
        // value answers paymentsEnvironmentUnknown before notImplemented can be reached. For
        // example, paymentsEnvironmentSandbox gives 0 and the call continues.
        String paymentsEnvironmentString = call.argument("paymentsEnvironment");

        Integer paymentsEnvironment = parsePaymentsEnvironment(paymentsEnvironmentString);
        if (paymentsEnvironment == null) {
            paymentsEnvironmentString = "Unknown payments environment: " + paymentsEnvironmentString;

            result.error("paymentsEnvironmentUnknown", paymentsEnvironmentString, null);
            return;
        }

        String themeModeString = call.argument("themeMode");
        // A missing themeMode is treated as light. The value is stored on the instance, so
        // builders and requests later in this call use it.
        themeModeString = themeModeString == null ? "themeModeLight" : themeModeString;
        switch (themeModeString) {
            case "themeModeDark":
                themeMode = 2;
                break;
            case "themeModeSystem":
                themeMode = 3;
                break;
            default:
                themeMode = 1;
        }

        switch (call.method) {
            // Starts the flow with type 4 under TOKENIZATION_REQUEST_CODE and replies
            // success(null) at once. No pending Result is kept, and the later activity result
            // carries nothing back.
            case "PaymentsService.openPayments": {
                String accountInUse = call.argument("accountInUse");
                byte[] encrypted = call.argument("encryptedParams");

                MessageBuilder requestBuilder = FlowParams.DEFAULT_INSTANCE.newBuilder();
                ByteMessage byteMessage = ByteMessage.copyFrom(encrypted);
                // If the builder is marked built, copyOnWrite is called and the flag is reset
                // before fields are written straight into its instance; the same step comes before
                // every direct write below.
                if (requestBuilder.built) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.built = false;
                }
                FlowParams request = (FlowParams) requestBuilder.instance;
                // Case 7 selects the slot for the encrypted bytes in openPayments; buyflow uses 29
                // for the same field.
                request.encryptedParamsCase = 7;
                request.encryptedParams = byteMessage;

                BuyflowIntentBuilder intentBuilder = new BuyflowIntentBuilder(activity);
                intentBuilder.setEnvironment(paymentsEnvironment);
                intentBuilder.setAccount(new Account(accountInUse, "com.google"));
                intentBuilder.setEncryptedParams(((FlowParams) requestBuilder.build()).toByteArray());
                intentBuilder.setFlowType(4);
                applyThemeMode(intentBuilder);
                Intent intent = intentBuilder.build();
                activity.startActivityForResult(intent, TOKENIZATION_REQUEST_CODE);

                result.success(null);
                break;
            }
            case "PaymentsService.fixFlow": {
                // A second fix flow while one is pending replies with a success map holding
                // fixFlowAlreadyDisplayingError, not a channel error, and the first Result stays
                // pending.
                if (pendingFixFlowResult != null) {
                    AxisMap results = AxisMap.of("fixFlowStatus", "fixFlowAlreadyDisplayingError");
                    result.success(results);
                    break;
                }

                // Stored before the launch so onActivityResult can answer it under
                // FIX_FLOW_REQUEST_CODE.
                this.pendingFixFlowResult = result;
                String accountInUse = call.argument("accountInUse");
                byte[] encrypted = call.argument("paymentsActionTokens");

                FixFlowIntentBuilder intentBuilder = new FixFlowIntentBuilder(activity);
                intentBuilder.setEnvironment(paymentsEnvironment);
                intentBuilder.setAccount(new Account(accountInUse, "com.google"));
                // The paymentsActionTokens bytes go in unparsed as the initialize token extra.
                intentBuilder.intent.putExtra("com.google.android.gms.wallet.firstparty.EXTRA_INITIALIZE_TOKEN", encrypted);
                applyThemeMode(intentBuilder);
                Intent intent = intentBuilder.build();
                activity.startActivityForResult(intent, FIX_FLOW_REQUEST_CODE);
                break;
            }
            case "PaymentsService.buyflow": {
                // Unlike the fix flow, a duplicate buyflow answers with a channel error.
                if (pendingBuyflowResult != null) {
                    result.error("buyflowAlreadyDisplayingError", "Already displaying a buyflow.", (Object) null);
                    break;
                }

                this.pendingBuyflowResult = result;
                paymentsEnvironmentString = call.argument("paymentsEnvironment");
                // Re-reads the argument already validated above, so the value cannot be null when
                // it is unboxed to int.
                int buyflowEnvironment = parsePaymentsEnvironment(paymentsEnvironmentString);
                String accountInUse = call.argument("accountInUse");
                byte[] encrypted = call.argument("encryptedParams");
                byte[] unencrypted = call.argument("unencryptedParams");
                Double iHToken = call.argument("popoverInitialHeightFraction");
                Double dismissThreshold = call.argument("popoverAutoDismissThresholdFraction");
                String loadingStyleString = call.argument("popoverLoadingStyle");
                Integer loadingStyle;
                // The loading style name maps to 1 for hiding the popover until content loads, or
                // 0 for a spinner inside the popover. Any other name leaves null, so the builder's
                // own option stays.
                if ("popoverLoadingStyleHidePopoverUntilContentLoaded".equals(loadingStyleString)) {
                    loadingStyle = 1;
                } else {
                    loadingStyle = "popoverLoadingStyleSpinnerInsidePopover".equals(loadingStyleString) ? 0 : null;
                }

                MessageBuilder requestBuilder = FlowParams.DEFAULT_INSTANCE.newBuilder();
                ByteMessage byteMessage = ByteMessage.copyFrom(encrypted);
                if (requestBuilder.built) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.built = false;
                }
                FlowParams request = (FlowParams) requestBuilder.instance;
                request.encryptedParamsCase = 29;
                request.encryptedParams = byteMessage;

                // Unencrypted params are set under case 28 only when non-empty; a null or
                // zero-length array leaves that field unset.
                if (unencrypted != null && unencrypted.length > 0) {
                    ByteMessage unencryptedByteMessage = ByteMessage.copyFrom(unencrypted);
                    if (requestBuilder.built) {
                        requestBuilder.copyOnWrite();
                        requestBuilder.built = false;
                    }
                    FlowParams unencryptedRequest = (FlowParams) requestBuilder.instance;
                    unencryptedRequest.unencryptedParamsCase = 28;
                    unencryptedRequest.unencryptedParams = unencryptedByteMessage;
                }

                BuyflowIntentBuilder intentBuilder = new BuyflowIntentBuilder(activity);
                intentBuilder.setEnvironment(buyflowEnvironment);
                intentBuilder.setAccount(new Account(accountInUse, "com.google"));
                intentBuilder.setEncryptedParams(((FlowParams) requestBuilder.build()).toByteArray());
                // Flow type 2 is used for buyflow, where openPayments uses 4.
                intentBuilder.setFlowType(2);
                // Popover options overwrite the builder's values only when the call supplied them.
                if (iHToken != null) {
                    intentBuilder.config.options.popoverInitialHeightFraction = iHToken;
                }
                if (dismissThreshold != null) {
                    intentBuilder.config.options.popoverAutoDismissThresholdFraction = dismissThreshold;
                }
                if (loadingStyle != null) {
                    intentBuilder.config.options.popoverLoadingStyle = loadingStyle;
                }
                applyThemeMode(intentBuilder);

                Intent intent = intentBuilder.build();
                activity.startActivityForResult(intent, BUYFLOW_REQUEST_CODE);
                break;
            }
            case "PaymentsService.instrumentManagerFlow": {
                // A duplicate only logs and keeps the earlier Result pending.
                if (pendingInstrumentManagerFlowResult != null) {
                    Log.w("flutter", "Instrument manager flow already displayed.");
                    break;
                }

                pendingInstrumentManagerFlowResult = result;
                String accountInUse = call.argument("accountInUse");
                byte[] encrypted = call.argument("paymentsActionTokens");

                InstrumentManagerIntentBuilder intentBuilder = new InstrumentManagerIntentBuilder(activity);
                // The tokens are passed as raw bytes in the initialize token extra, as in the fix
                // flow.
                intentBuilder.intent.putExtra("com.google.android.gms.wallet.firstparty.EXTRA_INITIALIZE_TOKEN", encrypted);
                intentBuilder.setAccount(new Account(accountInUse, "com.google"));
                intentBuilder.setEnvironment(paymentsEnvironment);
                applyThemeMode(intentBuilder);
                Intent intent = intentBuilder.build();
                activity.startActivityForResult(intent, INSTRUMENT_MANAGER_FLOW_REQUEST_CODE);
                break;
            }
            case "PaymentsService.purchaseManagerFlow": {
                if (pendingPurchaseManagerFlowResult != null) {
                    Log.w("flutter", "Purchase manager flow already displayed.");
                    break;
                }

                pendingPurchaseManagerFlowResult = result;
                // Parsing happens after the Result is stored, so a parse failure can still answer
                // it through sendPurchaseManagerFlowResult.
                try {
                    Integer payEnv = paymentsEnvironment;
                    String accountInUse = call.argument("accountInUse");
                    byte[] encrypted = call.argument("paymentsActionTokens");
                    ExtensionRegistry extensionRegistry = ExtensionRegistry.empty();
                    // The argument is read as a serialized PaymentsActionTokenList and parsed with
                    // an empty extension registry.
                    PaymentsActionTokenList actionTokens = ProtoLiteBase.parse(
                            PaymentsActionTokenList.DEFAULT_INSTANCE, encrypted, extensionRegistry);

                    int length = actionTokens.tokens.size();
                    PaymentEntry[] paymentsActionTokens = new PaymentEntry[length];

                    // Copies each token entry into a PaymentEntry of id and token, keeping list
                    // order; a list of two entries gives a two-element array.
                    for (int i = 0; i < length; i++) {
                        PaymentsActionTokenEntry tokenEntry = actionTokens.tokens.get(i);
                        paymentsActionTokens[i] = new PaymentEntry(tokenEntry.id, tokenEntry.token);
                    }

                    // The builder takes the application context, but the intent is still started
                    // from the bound activity.
                    PurchaseManagerIntentBuilder intentBuilder = new PurchaseManagerIntentBuilder(applicationContext);

                    // The secure payload bytes and the converted entries travel together in one
                    // extra.
                    SecurePaymentsPayload securePaymentsPayload = new SecurePaymentsPayload(
                            actionTokens.securePayload.toByteArray(), paymentsActionTokens);
                    intentBuilder.intent.putExtra("com.google.android.gms.wallet.firstparty.SECURE_PAYMENTS_PAYLOAD", securePaymentsPayload);

                    intentBuilder.setAccount(new Account(accountInUse, "com.google"));
                    intentBuilder.setEnvironment(payEnv);
                    applyThemeMode(intentBuilder);

                    Intent intent = intentBuilder.build();
                    activity.startActivityForResult(intent, PURCHASE_MANAGER_FLOW_REQUEST_CODE);
                } catch (InvalidProtocolBufferException e) {
                    Log.e("flutter", "Could not parse payment action token for purchase manager");
                    // Code 1 yields the Error status, and the field is cleared so another attempt
                    // can launch.
                    sendPurchaseManagerFlowResult(pendingPurchaseManagerFlowResult, 1);
                    pendingPurchaseManagerFlowResult = null;
                }
                break;
            }
            case "PaymentsService.clientToken": {
                Integer payEnv = paymentsEnvironment;

                WalletOptionsBuilder globalSettingsBuilder = new WalletOptionsBuilder(null);
                globalSettingsBuilder.setEnvironment(payEnv);
                WalletOptions walletOptions = globalSettingsBuilder.build();
                ClientTokenRequest clientTokenRequest = new ClientTokenRequest();
                // The request carries the theme code stored earlier in this call.
                clientTokenRequest.theme = themeMode;

                WalletApiClient client = new WalletApiClient<>(applicationContext, walletOptions);
                if (clientTokenRequest.customTheme == null) {
                    throw new NullPointerException("WalletCustomTheme is required");
                }

                // The call is queued on the client's connection and wrapped in a task. The Result
                // is answered later by the task's failure or success forwarder, not in this
                // method.
                ApiConnection connection = client.connection;
                ClientTokenCall clientTokenCall = new ClientTokenCall(connection, clientTokenRequest);
                connection.enqueue(clientTokenCall);
                ListenableTask task = GmsUtils.toTask(clientTokenCall, new TaskResultMapper(0));
                task.addFailureListener(new FailureForwarder(result, 1));
                task.addSuccessListener(new SuccessForwarder(result, 2));
                break;
            }
            case "PaymentsService.loadWebPaymentData": {
                Integer payEnv = paymentsEnvironment;

                String mOrigin = call.argument("merchantOrigin");
                String dataJson = call.argument("paymentDataRequestJson");

                String accountInUse = call.argument("accountInUse");
                WalletOptionsBuilder walletOptionsBuilder = new WalletOptionsBuilder(null);
                walletOptionsBuilder.setEnvironment(payEnv);
                // Unlike clientToken, the options carry the account and the client is bound to the
                // activity, which the failure path below uses to start a resolution.
                walletOptionsBuilder.account = new Account(accountInUse, "com.google");
                WalletOptions walletOptions = walletOptionsBuilder.build();
                WalletApiClient client = new WalletApiClient<>(activity, walletOptions);
                LoadWebPaymentDataRequest loadWebPaymentDataRequest = new LoadWebPaymentDataRequest();
                loadWebPaymentDataRequest.merchantOrigin = mOrigin;
                loadWebPaymentDataRequest.paymentDataRequestJson = dataJson;
                // The request carries a fixed cart with currency USD and total price 0.
                Cart cart = new Cart();
                cart.currencyCode = "USD";
                cart.totalPrice = "0";
                loadWebPaymentDataRequest.cart = cart;

                ApiConnection connection = client.connection;
                WebPaymentDataCall webPaymentDataCall = new WebPaymentDataCall(connection, loadWebPaymentDataRequest);
                connection.enqueue(webPaymentDataCall);
                ListenableTask webPaymentDataTask = GmsUtils.toTask(webPaymentDataCall, new TaskResultMapper(2));
                webPaymentDataTask.addFailureListener(ex -> {
                    // A ResolvableError stores the Result as pending. When status.b() is true, it
                    // starts the status's pending intent under WEB_PAYMENTS_REQUEST_CODE, and the
                    // answer then comes from onActivityResult.
                    if (ex instanceof ResolvableError) {
                        pendingLoadWebPaymentDataResult = result;
                        try {
                            StatusException exception = (ResolvableError) ex;
                            Activity localActivity = activity;
                            Status status = exception.status;
                            if (!status.b()) {
                                return;
                            }

                            PendingIntent pendingIntent = status.i;
                            GmsUtils.checkNotNull(pendingIntent);
                            localActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                    WEB_PAYMENTS_REQUEST_CODE, null, 0, 0, 0);
                            return;
                        } catch (IntentSender.SendIntentException sendException) {
                            sendLoadWebPaymentDataError(sendException, result);
                        }
                    }

                    // Any other failure is answered at once as loadWebPaymentDataError with the
                    // exception's message.
                    sendLoadWebPaymentDataError(ex, result);
                });
                webPaymentDataTask.addSuccessListener(new SuccessForwarder(result, 1));
                break;
            }
            case "PaymentsService.getIsReadyToPay": {
                Integer payEnv = paymentsEnvironment;

                String dataJson = call.argument("paymentDataRequestJson");
                String accountInUse = call.argument("accountInUse");
                WalletOptionsBuilder globalSettingsBuilder = new WalletOptionsBuilder(null);
                globalSettingsBuilder.account = new Account(accountInUse, "com.google");
                globalSettingsBuilder.setEnvironment(payEnv);
                WalletOptions walletOptions = globalSettingsBuilder.build();
                // Unlike the other wallet calls, this client comes from WalletClients.create with
                // the activity.
                WalletApiClient client = WalletClients.create(activity, walletOptions);
                ReadyToPayRequest readyToPayRequest = new ReadyToPayRequest();
                GmsUtils.checkNotNullWithMessage(dataJson, "isReadyToPayRequestJson cannot be null!");
                readyToPayRequest.requestJson = dataJson;

                // The call is built from a fixed method key and an ErrorMapper around the request,
                // then executed on the client; the forwarders answer the Result.
                ApiCallBuilder callBuilder = CastApi.builder();
                callBuilder.methodKey = 23705;
                callBuilder.remoteCall = new ErrorMapper(readyToPayRequest, 16);
                ListenableTask rtpTask = client.execute(callBuilder.build());
                rtpTask.addFailureListener(new FailureForwarder(result, 0));
                rtpTask.addSuccessListener(new SuccessForwarder(result, 0));
                break;
            }
            default:
                // Reached only with a valid environment, for method names not matched above.
                result.notImplemented();
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        attachActivityBinding(binding);
    }

    /**
     * Copies the theme code stored by the current onMethodCall into the builder's options; the
     * bound on T lets one helper serve every flow builder.
     */
    private final <T extends FlowIntentBuilder<T>> void applyThemeMode(T builder) {
        int themeMode = this.themeMode;
        builder.config.options.themeMode = themeMode;
    }
}
