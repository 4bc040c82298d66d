/*
 * Connects a Flutter method channel to a native survey library so that Dart code can request,
 * present, cancel, clean up and dismiss surveys. Each incoming call is routed by onMethodCall to
 * one of the private handlers, which build protocol messages, guard the shared SurveyController
 * under its SURVEY_SHOWING lock, and add or remove prompt fragments on the attached Activity.
 * Survey data is looked up by a caller-chosen survey key in surveyDataByKey, and requested keys
 * are tracked in requestedSurveyKeys. Engine attachment must come first, because it creates the
 * channel and the memoized survey client that every handler touches. Activity attach and detach
 * callbacks save and restore the window's soft input mode.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.surveys.internal.view.SurveyActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HatsPlugin implements MethodCallHandler, FlutterPlugin, ActivityAware {

  /**
   * Created in the private onAttachedToEngine and set to null on engine detach, so it exists only
   * while the plugin is bound to an engine.
   */
  MethodChannel methodChannel;
  private Context appContext;
  public Activity activity;
  /**
   * Soft input mode read from the Activity window when it attaches, so that detaching can put the
   * window back as it was.
   */
  private int originalSoftInputMode;
  /**
   * Memoized supplier of the survey client; handlers call get() only to make sure the client
   * exists before they use SurveyController and SurveyModule singletons.
   */
  ValueSupplier<SurveyModule> surveyClientProvider;
  /**
   * Survey data keyed by the survey key Dart passes in; this class only reads and removes entries,
   * and presentSurvey and dismiss do nothing useful for a key absent here.
   */
  public final Map<String, SurveyData> surveyDataByKey = new HashMap<>();
  /**
   * Keys in request order; a key requested twice is stored twice, and each cancelRequest removes
   * only one occurrence.
   */
  public final List<String> requestedSurveyKeys = new ArrayList<>();

  /**
   * Safe to call with no Activity attached; it then does nothing, which matters because every
   * detach path calls it before clearing activity.
   */
  public final void restoreSoftInputMode() {
    Activity currentActivity = this.activity;
    if (currentActivity != null) {
      currentActivity.getWindow().setSoftInputMode(originalSoftInputMode);
    }
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    // The soft input mode is captured on each attach, so after a configuration change the restored
    // value is that of the new Activity window.
    activity = binding.getActivity();
    originalSoftInputMode =
        activity.getWindow().getAttributes().softInputMode;
  }

  @Override
  public void onDetachedFromActivity() {
    // Restoring must happen before activity is cleared, since restoreSoftInputMode reads the field
    // and skips the window when it is null.
    restoreSoftInputMode();
    activity = null;
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    // Same capture as the first attach: the recreated Activity may have a different window, so its
    // own mode is saved.
    activity = binding.getActivity();
    originalSoftInputMode =
        activity.getWindow().getAttributes().softInputMode;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    // Same order as a full detach: restore first, then drop the reference so no handler uses the
    // outgoing Activity.
    restoreSoftInputMode();
    activity = null;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    // The application context is kept as the fallback context for requestSurvey when no Activity
    // is attached.
    appContext = flutterPluginBinding.getApplicationContext();
    onAttachedToEngine(flutterPluginBinding.getBinaryMessenger(),
        flutterPluginBinding.getApplicationContext());
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Clears every piece of engine-scoped state so a later attach starts fresh; the handler is
    // removed from the channel before the channel reference is dropped.
    restoreSoftInputMode();
    activity = null;
    methodChannel.setMethodCallHandler(null);
    methodChannel = null;
    surveyClientProvider = null;
    surveyDataByKey.clear();
    requestedSurveyKeys.clear();
    appContext = null;
  }

  /**
   * The handler is registered last, after the client supplier exists, so no call can reach a
   * handler whose surveyClientProvider is still null.
   */
  private void onAttachedToEngine(BinaryMessenger binaryMessenger, Context context) {
    methodChannel = new MethodChannel(binaryMessenger, "plugins.flutter.io/hats");
    surveyClientProvider = SystemProperties.memoize(new ClientFactory(context, 6));
    methodChannel.setMethodCallHandler(this);
  }

  /**
   * Sends a trigger request for one survey and does not answer the Flutter result itself; the
   * result is handed to a SurveyEventListener along with the survey key, and this method never
   * calls it directly.
   */
  private void requestSurvey(MethodCall call, Result result) {
    String accountInUse = call.argument("accountInUse");
    String triggerId = call.argument("triggerId");
    String surveyKey = call.argument("surveyKey");
    String apiKey = call.argument("apiKey");
    // The argument is unboxed into a primitive, so Dart must always supply enableTestingMode as a
    // boolean; a missing value would throw a NullPointerException here.
    boolean enableTestingMode = call.argument("enableTestingMode");

    // Recorded before anything else so that cancelRequest can find the key even while the network
    // request is still pending.
    requestedSurveyKeys.add(surveyKey);

    SurveyTriggerRequest triggerRequest =
        new SurveyTriggerRequest(activity == null ? appContext : activity, triggerId);
    triggerRequest.apiKey = apiKey;
    // The account type is a fixed string; only the account name comes from Dart.
    triggerRequest.account = new Account(accountInUse, "com.google");
    triggerRequest.eventListener = new SurveyEventListener(this, surveyKey, result);

    Context requestContext = triggerRequest.context;
    String requestTriggerId = triggerRequest.triggerId;
    SurveyEventListener listener = triggerRequest.eventListener;
    String requestApiKey = triggerRequest.apiKey;
    Account account = triggerRequest.account;

    // Makes sure the survey client has been created.
    surveyClientProvider.get();
    // Settings are written onto the shared controller singleton, so the API key set here is also
    // what presentSurvey later copies into the prompt parameters.
    SurveyController controller = SurveyController.INSTANCE;
    // An empty key is only logged, not rejected; the request still goes ahead with whatever
    // normalized value resulted.
    controller.apiKey = StringUtils.normalize(requestApiKey);
    if (TextUtils.isEmpty(controller.apiKey)) {
      Log.e("SurveyController", "API key was not set by the client.");
    }
    String controllerApiKey = controller.apiKey;
    NetworkCaller networkCaller =
        SurveyModule.INSTANCE.networkCallerFactory.createNetworkCaller(
            requestContext, requestTriggerId, account == null ? "" : account.name, controllerApiKey);
    networkCaller.eventListener = listener;
    // Started before taking the lock so that the logged elapsed time also covers any wait for the
    // lock.
    EventTimer timer = EventTimer.start();

    // SURVEY_SHOWING serves both as a flag and as the monitor that serializes every controller
    // change in this class.
    synchronized (SurveyController.SURVEY_SHOWING) {
      // An empty or null trigger ID skips all message building and instead reports failure through
      // the listener below.
      if (!TextUtils.isEmpty(requestTriggerId)) {
        SurveyClock clock = controller.clock;
        // The trigger time is stamped on the controller and later copied into the prompt
        // parameters when a survey is shown.
        controller.triggerTimeMillis = System.currentTimeMillis();

        MessageBuilder requestBuilder = TriggerRequestMessage.DEFAULT_INSTANCE.createBuilder();
        // The copy-on-write step keeps a message already returned by build() from being changed by
        // later writes to the builder; the same guard precedes every mutation below.
        if (requestBuilder.isBuilt) {
          requestBuilder.copyOnWriteInternal();
          requestBuilder.isBuilt = false;
        }
        TriggerRequestMessage requestMessage = (TriggerRequestMessage) requestBuilder.instance;
        // Calling getClass() throws a NullPointerException when the trigger ID is null, which
        // keeps a null out of the message field.
        requestTriggerId.getClass();
        requestMessage.triggerId = requestTriggerId;

        Context flagContext = FlagChecker.context;
        FlagChecker.flagEnabled(TriggerFlags.INSTANCE.get().value(flagContext));
        String language = Locale.getDefault().getLanguage();
        // The list always has one entry: with the language-tag flag on, a default locale of
        // English in the US gives "en-US", otherwise just "en".
        ReadOnlyList<String> languages =
            ReadOnlyList.of(
                FlagChecker.featureEnabled(LanguageTagFlags.enabled(FlagChecker.context))
                    ? Locale.getDefault().toLanguageTag()
                    : language);
        if (requestBuilder.isBuilt) {
          requestBuilder.copyOnWriteInternal();
          requestBuilder.isBuilt = false;
        }
        TriggerRequestMessage languageMessage = (TriggerRequestMessage) requestBuilder.instance;
        ProtoList<String> languageList = languageMessage.languages;
        // A shared or immutable repeated field is replaced by a mutable copy before elements are
        // appended, so the default instance is never modified.
        if (!languageList.isModifiable()) {
          languageMessage.languages = ProtoMessage.mutableCopy(languageList);
        }
        ProtoMessages.addAll(languages, languageMessage.languages);
        if (requestBuilder.isBuilt) {
          requestBuilder.copyOnWriteInternal();
          requestBuilder.isBuilt = false;
        }
        ((TriggerRequestMessage) requestBuilder.instance).testingMode = enableTestingMode;
        TriggerRequestMessage triggerRequestMessage = (TriggerRequestMessage) requestBuilder.build();

        // The client context describes the requesting context and is wrapped with the trigger
        // message into one envelope for sending.
        ClientContext clientContext = SurveyUtils.createClientContext(requestContext);
        MessageBuilder envelopeBuilder = TriggerRequestEnvelope.DEFAULT_INSTANCE.createBuilder();
        if (envelopeBuilder.isBuilt) {
          envelopeBuilder.copyOnWriteInternal();
          envelopeBuilder.isBuilt = false;
        }
        TriggerRequestEnvelope envelopeMessage = (TriggerRequestEnvelope) envelopeBuilder.instance;
        triggerRequestMessage.getClass();
        envelopeMessage.triggerRequest = triggerRequestMessage;
        clientContext.getClass();
        envelopeMessage.clientContext = clientContext;
        TriggerRequestEnvelope envelope = (TriggerRequestEnvelope) envelopeBuilder.build();

        EventTimer requestTimer = EventTimer.start();
        // The envelope is sent on a background executor, so this method returns while the network
        // call is still running and the listener hears the outcome later.
        if (envelope == null) {
          Log.e("NetworkCallerGrpc", "Survey trigger request was null");
        } else {
          BackgroundExecutors.getBackgroundExecutor().execute(new SurveyTask(networkCaller, envelope, requestTimer, 5));
        }

        // A separate trigger event is built for logging; it records the same trigger ID and
        // testing mode, with cached set to false because this request goes to the network.
        MessageBuilder eventBuilder = TriggerEventLog.DEFAULT_INSTANCE.createBuilder();
        if (eventBuilder.isBuilt) {
          eventBuilder.copyOnWriteInternal();
          eventBuilder.isBuilt = false;
        }
        TriggerEventLog eventMessage = (TriggerEventLog) eventBuilder.instance;
        requestTriggerId.getClass();
        eventMessage.triggerId = requestTriggerId;
        eventMessage.testingMode = enableTestingMode;
        eventMessage.cached = false;
        TriggerEventLog triggerEvent = (TriggerEventLog) eventBuilder.build();

        String accountName = account == null ? null : account.name;
        // Logging happens only when the event-logging flag is on; eventCase 3 marks which event
        // field of the log message holds the trigger event.
        if (FlagChecker.flagEnabled(EventLoggingFlags.enabled(FlagChecker.context))) {
          SurveyEventLogger logger = SurveyEventLogger.getInstance();
          MessageBuilder logBuilder = SurveyLogEvent.DEFAULT_INSTANCE.createBuilder();
          if (logBuilder.isBuilt) {
            logBuilder.copyOnWriteInternal();
            logBuilder.isBuilt = false;
          }
          SurveyLogEvent logEvent = (SurveyLogEvent) logBuilder.instance;
          triggerEvent.getClass();
          logEvent.event = triggerEvent;
          logEvent.eventCase = 3;
          logger.log(
              (SurveyLogEvent) logBuilder.build(),
              timer.getStartTimeMillis(),
              timer.getElapsedMillis(),
              requestContext,
              accountName);
        }
        // Returns while still inside the synchronized block, so the failure path below runs only
        // for an empty trigger ID.
        return;
      }
      Log.w("SurveyController", "No trigger ID set, ignoring show request.");
      if (listener != null) {
        // The listener is the one built above from this plugin, the survey key and the Flutter
        // result.
        listener.onRequestFailed();
      }
    }
  }

  /**
   * Shows a previously fetched survey by key, running a chain of checks under the controller lock
   * and recording a result code at each exit; Dart receives the NoSurveyData reply only when the
   * key is unknown, and the PresentSurveyRequested reply on every other path, whether or not a
   * prompt was actually shown.
   */
  private void presentSurvey(MethodCall call, Result result) {
    String accountInUse = call.argument("accountInUse");
    String surveyKey = call.argument("surveyKey");
    String apiKey = call.argument("apiKey");
    SurveyData surveyData = surveyDataByKey.get(surveyKey);

    // Returns early without touching the controller, so an unknown key never changes shared state.
    if (surveyData == null) {
      result.success("presentSurveyResultNoSurveyData");
      return;
    }

    SurveyEventCallback callback = new SurveyEventCallback(this, surveyKey);

    // Uses the attached Activity directly with no fallback, so presenting requires an Activity,
    // unlike requestSurvey.
    SurveyPresentRequest presentRequest = new SurveyPresentRequest(activity, surveyData);
    // The prompt is placed in the window's root content view, which is a non-zero ID and so passes
    // the container check further down.
    presentRequest.containerId = android.R.id.content;
    presentRequest.timeoutMillis = 340;
    presentRequest.eventCallback = callback;
    presentRequest.account = new Account(accountInUse, "com.google");

    Activity requestActivity = presentRequest.activity;
    int containerId = presentRequest.containerId;
    // The timeout is set to 340 just above, so this is never null and the event always gets its
    // timeout bit.
    Integer requestTimeout = presentRequest.timeoutMillis;
    SurveyEventCallback requestCallback = presentRequest.eventCallback;
    Account account = presentRequest.account;
    SurveyData requestSurveyData = presentRequest.surveyData;
    PromptStyle promptStyle = presentRequest.promptStyle;
    CompletionStyle completionStyle = presentRequest.completionStyle;

    // Makes sure the survey client has been created.
    surveyClientProvider.get();
    SurveyController controller = SurveyController.INSTANCE;
    EventTimer timer = EventTimer.start();
    // Labelled block: each failed check records its event and breaks out of it, and the method
    // then sends the same success reply.
    AtomicBoolean lock = SurveyController.SURVEY_SHOWING;
    present:
    {
      synchronized (lock) {
        PresentSurveyEvent.Builder eventBuilder = PresentSurveyEvent.DEFAULT_INSTANCE.createBuilder();
        if (requestTimeout != null) {
          if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWriteInternal();
            eventBuilder.isBuilt = false;
          }
          PresentSurveyEvent event = eventBuilder.instance;
          // Bit 1 marks the timeout field as present; bits 2 and 4 below mark the completion and
          // prompt style fields.
          event.bitField = 1 | event.bitField;
          event.timeoutMillis = 340;
        }
        if (FlagChecker.flagEnabled(PresentationStyleFlags.enabled(FlagChecker.context))) {
          if (completionStyle != null) {
            PromptStyle defaultPromptStyle = PromptStyle.FIRST_CARD_MODAL;
            int styleValue;
            // Completion style ordinals map to stored values after the subtraction of two: ordinal
            // 0 gives 3 - 2 = 1, ordinal 1 gives 4 - 2 = 2, and any other ordinal gives 0 - 2 =
            // -2.
            switch (completionStyle.ordinal()) {
              case 0:
                styleValue = 3;
                break;
              case 1:
                styleValue = 4;
                break;
              default:
                styleValue = 0;
                break;
            }
            if (eventBuilder.isBuilt) {
              eventBuilder.copyOnWriteInternal();
              eventBuilder.isBuilt = false;
            }
            PresentSurveyEvent event = eventBuilder.instance;
            styleValue -= 2;
            event.completionStyle = styleValue;
            event.bitField |= 2;
          }
          if (promptStyle != null) {
            CompletionStyle defaultCompletionStyle = CompletionStyle.CARD;
            int styleValue;
            // Prompt style ordinals map the other way: ordinal 0 gives 4 - 2 = 2, ordinal 1 gives
            // 3 - 2 = 1, and any other ordinal gives -2.
            switch (promptStyle.ordinal()) {
              case 0:
                styleValue = 4;
                break;
              case 1:
                styleValue = 3;
                break;
              default:
                styleValue = 0;
                break;
            }
            if (eventBuilder.isBuilt) {
              eventBuilder.copyOnWriteInternal();
              eventBuilder.isBuilt = false;
            }
            PresentSurveyEvent event = eventBuilder.instance;
            styleValue -= 2;
            event.promptStyle = styleValue;
            event.bitField |= 4;
          }
        }

        // The numbers passed to setResultCode describe why the survey was or was not shown.
        if (SurveyController.SURVEY_SHOWING.get()) {
          int mode = SurveyUtils.MODE;
          controller.resetState();
          eventBuilder.setResultCode(8);
          controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
        } else {
          // The request's data and callback are stored on the controller before validation, and
          // every failed check below clears them again via resetState.
          controller.surveyData = requestSurveyData;
          controller.eventCallback = requestCallback;
          SurveyClock clock = controller.clock;
          // Expired data and data older than the oldest valid trigger time both record code 9, so
          // the event alone does not tell these two cases apart.
          if (SurveyUtils.isExpired(requestSurveyData.timestamp)) {
            Log.w("SurveyController", "Cancelling show request since SurveyData was expired.");
            controller.resetState();
            eventBuilder.setResultCode(9);
            controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
          } else {
            requestActivity.getPackageName();
            // Data stamped earlier than the controller's oldest valid trigger time goes to the
            // final else branch and is cancelled.
            if (controller.oldestValidTriggerTime <= requestSurveyData.timestamp) {
              // A finishing Activity is checked before a destroyed one, so an Activity that is
              // both records code 4, not 3.
              if (requestActivity.isFinishing()) {
                Log.w("SurveyController",
                    "Cancelling show request since activity was finishing.");
                controller.resetState();
                eventBuilder.setResultCode(4);
                controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
              } else if (requestActivity.isDestroyed()) {
                Log.w("SurveyController",
                    "Cancelling show request since activity was destroyed.");
                controller.resetState();
                eventBuilder.setResultCode(3);
                controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
              } else {
                SurveyData currentData = controller.surveyData;
                SurveyPayload payload = currentData.payload;
                // A null payload only logs and then falls through to the code 7 reset below, the
                // same as a payload with no questions.
                if (payload == null) {
                  Log.w("SurveyController", "Survey payload was null.");
                } else {
                  if (payload.questions.size() != 0) {
                    stylesSupported:
                    {
                      // With the presentation style flag off, style support is not checked at all
                      // and the survey goes straight to being shown.
                      if (FlagChecker.flagEnabled(PresentationStyleFlags.enabled(FlagChecker.context))) {
                        CompletionConfig configuredCompletion = controller.surveyData.payload.completionConfig;
                        CompletionConfig completionConfig =
                            configuredCompletion == null ? CompletionConfig.DEFAULT_INSTANCE : configuredCompletion;
                        List completionStyles =
                            new EnumListAdapter<>(completionConfig.styles, CompletionConfig.STYLE_CONVERTER);
                        completionCheck:
                        {
                          // With the flag on, both styles must be set and listed in the payload: a
                          // null, unknown or unlisted completion style records code 10, and a
                          // null, unknown or unlisted prompt style records code 11.
                          if (completionStyle != null) {
                            PromptStyle defaultPromptStyle = PromptStyle.FIRST_CARD_MODAL;
                            boolean completionSupported;
                            switch (completionStyle.ordinal()) {
                              case 0:
                                completionSupported =
                                    completionStyles.contains(CompletionStyleOption.COMPLETION_STYLE_CARD);
                                break;
                              case 1:
                                completionSupported =
                                    completionStyles.contains(CompletionStyleOption.COMPLETION_STYLE_TOAST);
                                break;
                              default:
                                break completionCheck;
                            }
                            if (completionSupported) {
                              PromptConfig configuredPrompt = controller.surveyData.payload.promptConfig;
                              PromptConfig promptConfig =
                                  configuredPrompt == null ? PromptConfig.DEFAULT_INSTANCE : configuredPrompt;
                              List promptStyles =
                                  new EnumListAdapter<>(promptConfig.styles, PromptConfig.STYLE_CONVERTER);
                              promptCheck:
                              {
                                if (promptStyle != null) {
                                  boolean promptSupported;
                                  switch (promptStyle.ordinal()) {
                                    case 0:
                                      promptSupported =
                                          promptStyles.contains(PromptStyleOption.PROMPT_STYLE_FIRST_CARD_MODAL);
                                      break;
                                    case 1:
                                      promptSupported =
                                          promptStyles.contains(PromptStyleOption.PROMPT_STYLE_FIRST_CARD_NON_MODAL);
                                      break;
                                    default:
                                      break promptCheck;
                                  }
                                  if (promptSupported) {
                                    // Only this break reaches the show path when the flag is on;
                                    // every other way out of the checks ends in a recorded
                                    // failure.
                                    break stylesSupported;
                                  }
                                }
                              }
                              controller.resetState();
                              eventBuilder.setResultCode(11);
                              controller.recordPresentEvent(
                                  eventBuilder.build(), timer, requestActivity);
                              break present;
                            }
                          }
                        }
                        controller.resetState();
                        eventBuilder.setResultCode(10);
                        controller.recordPresentEvent(
                            eventBuilder.build(), timer, requestActivity);
                        break present;
                      }
                    }
                    // The showing mark is set before the fragment transaction, still inside the
                    // lock, so a concurrent present sees it.
                    SurveyController.markSurveyShowing();
                    // A null account becomes an empty name, which dismiss later turns back into
                    // null for logging.
                    controller.accountName = account == null ? "" : account.name;
                    SurveyPayload surveyPayload = controller.surveyData.payload;
                    PromptParams promptParams = new PromptParams();
                    promptParams.accountName = controller.accountName;
                    promptParams.triggerTimeMillis = controller.triggerTimeMillis;
                    promptParams.apiKey = controller.apiKey;
                    // Support-library activities get a support fragment, others a platform
                    // fragment; both branches use the same tag so the duplicate check and dismiss
                    // find the prompt either way.
                    if (requestActivity instanceof SupportFragmentActivity) {
                      SupportFragmentManager supportFragmentManager =
                          ((SupportFragmentActivity) requestActivity).getSupportFragmentManager();
                      // The tag lookup keeps a second prompt from being added while one is already
                      // in the fragment manager.
                      if (supportFragmentManager.findFragmentByTag(
                              "com.google.android.libraries.surveys.internal.PromptDialogFragment")
                          == null) {
                        SurveyData shownData = controller.surveyData;
                        String shownTriggerId = shownData.triggerId;
                        SessionContext sessionContext = shownData.sessionContext;
                        Integer payloadResource = SurveyController.getPayloadResource(surveyPayload);
                        SupportFragment promptFragment = new SupportPromptDialogFragment();
                        promptFragment.setArguments(
                            PromptBundles.createArguments(
                                shownTriggerId, surveyPayload, sessionContext, promptParams,
                                payloadResource, completionStyle, promptStyle));
                        SupportFragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        if (containerId == 0) {
                          throw new IllegalArgumentException("Must use non-zero containerViewId");
                        }
                        transaction.doAddOp(containerId, promptFragment,
                            "com.google.android.libraries.surveys.internal.PromptDialogFragment",
                            2);
                        // Committing allowing state loss lets the prompt be added even after the
                        // Activity saved its state, at the cost that it may be missing after a
                        // restore.
                        transaction.commitAllowingStateLoss();
                      } else {
                        Log.w("SurveyController",
                            "PromptDialog was already open, bailing out.");
                      }
                    } else {
                      FragmentManager fragmentManager = requestActivity.getFragmentManager();
                      if (fragmentManager.findFragmentByTag(
                              "com.google.android.libraries.surveys.internal.PromptDialogFragment")
                          == null) {
                        SurveyData shownData = controller.surveyData;
                        String shownTriggerId = shownData.triggerId;
                        SessionContext sessionContext = shownData.sessionContext;
                        Integer payloadResource = SurveyController.getPayloadResource(surveyPayload);
                        PromptDialogFragment promptFragment = new PromptDialogFragment();
                        promptFragment.setArguments(
                            PromptBundles.createArguments(
                                shownTriggerId, surveyPayload, sessionContext, promptParams,
                                payloadResource, completionStyle, promptStyle));
                        // The platform branch replaces whatever is in the content container
                        // instead of adding to it.
                        fragmentManager.beginTransaction()
                            .replace(containerId, promptFragment,
                                "com.google.android.libraries.surveys.internal.PromptDialogFragment")
                            .commitAllowingStateLoss();
                      } else {
                        Log.w("SurveyController",
                            "PromptDialog was already open, bailing out.");
                      }
                    }
                    // Recorded with no result code set, unlike each failure path, and without
                    // resetting the controller, so the shown survey's data stays for dismiss to
                    // match.
                    controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
                    break present;
                  }
                  // String.valueOf turns a null trigger ID into "null", so the concatenated
                  // message always contains some text.
                  String triggerIdText = String.valueOf(currentData.triggerId);
                  Log.w("SurveyController",
                      triggerIdText.length() != 0
                          ? "Survey contains no questions. Survey trigger id: ".concat(triggerIdText)
                          : new String("Survey contains no questions. Survey trigger id: "));
                  if (!TextUtils.isEmpty(currentData.noSurveyReason)) {
                    String reason = String.valueOf(currentData.noSurveyReason);
                    Log.w("SurveyController",
                        reason.length() != 0 ? "No survey available reason: ".concat(reason)
                            : new String("No survey available reason: "));
                  }
                  ReadOnlyList<String> backendErrors = currentData.backendErrors;
                  // Backend errors are logged only when the list is present and non-empty.
                  if (backendErrors != null && !backendErrors.isEmpty()) {
                    String errors = String.valueOf(currentData.backendErrors);
                    Log.w("SurveyController",
                        "Backend errors are: ".concat(String.valueOf(errors)));
                  }
                }
                // Reached for a null payload or a survey without questions; both record code 7.
                controller.resetState();
                eventBuilder.setResultCode(7);
                controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
              }
            } else {
              Context flagContext = FlagChecker.context;
              FlagChecker.flagEnabled(TriggerRequestAgeFlags.INSTANCE.get().value(flagContext));
              Log.w("SurveyController",
                  "Cancelling show request since SurveyData was older than oldest valid trigger request.");
              controller.resetState();
              eventBuilder.setResultCode(9);
              controller.recordPresentEvent(eventBuilder.build(), timer, requestActivity);
            }
          }
        }
      }
    }

    result.success("presentSurveyResultPresentSurveyRequested");
  }

  /**
   * Returns true only when the key was in the list; List.remove(Object) drops the first matching
   * entry, so a key requested twice needs two cancels to disappear.
   */
  private boolean invokeSurveyEventListenerOnCancelled(MethodCall call) {
    String surveyKey = call.argument("surveyKey");
    return requestedSurveyKeys.remove(surveyKey);
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    // Method names must match the Dart side exactly; any other name is answered with
    // notImplemented.
    switch (call.method) {
      case "HatsService.requestSurvey":
        requestSurvey(call, result);
        break;

      case "HatsService.presentSurvey":
        presentSurvey(call, result);
        break;

      case "HatsService.cancelRequest":
        result.success(invokeSurveyEventListenerOnCancelled(call));
        break;

      case "HatsService.cleanUnused":
        String surveyKey = call.argument("surveyKey");
      // Replies true when data was stored under the key and has now been dropped, false when there
      // was nothing to remove.
      result.success(surveyDataByKey.remove(surveyKey) != null);
        break;

      // Closes a shown survey only when the stored data for the key matches the survey currently
      // on the controller; in every case, including an unknown key or a mismatch, Dart receives a
      // null success reply.
      case "HatsService.dismiss":
        surveyKey = call.argument("surveyKey");
        SurveyData surveyData = surveyDataByKey.get(surveyKey);
        if (surveyData != null) {
          // Makes sure the survey client has been created.
          surveyClientProvider.get();
          SurveyMetadata metadata = surveyData.getSurveyMetadata();
          Activity currentActivity = activity;
          // Throws a NullPointerException when no Activity is attached, so dismiss requires an
          // attached Activity.
          currentActivity.getClass();
          SurveyController controller = SurveyController.INSTANCE;
          EventTimer timer = EventTimer.start();
          AtomicBoolean lock = SurveyController.SURVEY_SHOWING;
          synchronized (lock) {
            SurveyData shownData = controller.surveyData;
            // Trigger, session and survey IDs must all match the controller's current data; the
            // first mismatch logs and stops, leaving fragments untouched.
            if (shownData == null) {
              Log.w("SurveyController", "surveyData was null, bailing out.");
            } else if (!TextUtils.equals(metadata.triggerId, shownData.triggerId)) {
              Log.w("SurveyController", "Trigger IDs didn't match, bailing out.");
            } else if (!TextUtils.equals(metadata.sessionId, controller.surveyData.getSessionId())) {
              Log.w("SurveyController", "Session IDs didn't match, bailing out.");
            } else if (!TextUtils.equals(metadata.surveyId, controller.surveyData.surveyId)) {
              Log.w("SurveyController", "Survey IDs didn't match, bailing out.");
            } else {
              if (currentActivity instanceof SupportFragmentActivity) {
                SupportFragmentManager supportFragmentManager =
                    ((SupportFragmentActivity) currentActivity).getSupportFragmentManager();
                SupportFragment surveyFragment =
                    supportFragmentManager.findFragmentByTag(SupportSurveyFragment.TAG);
                // The survey fragment and the prompt fragment are removed in separate
                // transactions, and each only if present.
                if (surveyFragment != null) {
                  SupportFragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.remove(surveyFragment);
                  transaction.commitAllowingStateLoss();
                }
                SupportFragment promptFragment = supportFragmentManager.findFragmentByTag(
                    "com.google.android.libraries.surveys.internal.PromptDialogFragment");
                if (promptFragment != null) {
                  SupportFragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.remove(promptFragment);
                  transaction.commitAllowingStateLoss();
                } else {
                  SurveyActivity.finishRunningSurvey(currentActivity);
                }
              } else {
                FragmentManager fragmentManager = currentActivity.getFragmentManager();
                Fragment surveyFragment = fragmentManager.findFragmentByTag(SurveyFragment.TAG);
                if (surveyFragment != null) {
                  fragmentManager.beginTransaction().remove(surveyFragment).commitAllowingStateLoss();
                }
                Fragment promptFragment = fragmentManager.findFragmentByTag(
                    "com.google.android.libraries.surveys.internal.PromptDialogFragment");
                if (promptFragment != null) {
                  fragmentManager.beginTransaction().remove(promptFragment).commitAllowingStateLoss();
                } else {
                  SurveyActivity.finishRunningSurvey(currentActivity);
                }
              }
              String accountName =
                  TextUtils.isEmpty(controller.accountName) ? null : controller.accountName;
              // Logged only with the event-logging flag on; eventCase 5 marks the dismiss event
              // field, mirroring case 3 used for trigger events.
              if (FlagChecker.flagEnabled(EventLoggingFlags.enabled(FlagChecker.context))) {
                SurveyEventLogger logger = SurveyEventLogger.getInstance();
                MessageBuilder logBuilder = SurveyLogEvent.DEFAULT_INSTANCE.createBuilder();
                DismissEvent dismissEvent = DismissEvent.DEFAULT_INSTANCE;
                if (logBuilder.isBuilt) {
                  logBuilder.copyOnWriteInternal();
                  logBuilder.isBuilt = false;
                }
                SurveyLogEvent logEvent = (SurveyLogEvent) logBuilder.instance;
                dismissEvent.getClass();
                logEvent.event = dismissEvent;
                logEvent.eventCase = 5;
                logger.log(
                    (SurveyLogEvent) logBuilder.build(),
                    timer.getStartTimeMillis(),
                    timer.getElapsedMillis(),
                    currentActivity,
                    accountName);
              }
            }
          }
        }
        // The reply is sent after the lock is released and carries no indication of whether
        // anything was dismissed.
        result.success(null);
        break;

      default:
        result.notImplemented();
        break;
    }
  }
}
