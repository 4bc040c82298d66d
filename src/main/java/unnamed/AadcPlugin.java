/*
 * Flutter plugin that answers one method-channel call by starting an age check through an identity
 * client and replying to Dart with its outcome. The channel lives between engine attach and
 * detach; the activity, binding and identity client live between activity attach and detach, and
 * config-change detach and reattach rerun the same two helpers. The pending-intent task is chained
 * to a derived task whose cancel, failure and success listeners each reply on the same result.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class AadcPlugin implements MethodChannel.MethodCallHandler,
    PluginRegistry.ActivityResultListener, FlutterPlugin, ActivityAware {
  /**
   * Error code sent when no identity client is attached; assigned in the constructor.
   */
  private final String START_ERROR_CODE;
  private Activity activity;
  private ActivityPluginBinding binding;
  private MethodChannel channel;
  /**
   * Set by attachToActivity from the current activity and cleared on any detach, so it is null
   * whenever no activity is bound.
   */
  private FirebaseComponentHolder identityClient;

  private final void attachToActivity(ActivityPluginBinding binding) {
    this.activity = binding.getActivity();
    this.binding = binding;
    if (binding != null) {
      // Registers this plugin for activity results on the new binding; detachFromActivity removes
      // it from the same stored binding.
      binding.addActivityResultListener(this);
    }
    this.identityClient = ServiceRegistry.getIdentityClient(this.activity);
  }

  private final void detachFromActivity() {
    this.activity = null;
    ActivityPluginBinding binding = this.binding;
    if (binding != null) {
      binding.removeActivityResultListener(this);
    }
    this.binding = null;
    this.identityClient = null;
  }

  @Override
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Claims every activity result, whatever the request code.
    return true;
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) {
    // getClass() here throws NullPointerException on a null binding before any state changes.
    binding.getClass();
    attachToActivity(binding);
  }

  @Override
  public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    binding.getClass();
    MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), "stadia.google.com/aadc");
    this.channel = channel;
    channel.setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromActivity() {
    detachFromActivity();
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    detachFromActivity();
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    binding.getClass();
    MethodChannel channel = this.channel;
    if (channel != null) {
      channel.setMethodCallHandler(null);
    }
    this.channel = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    call.getClass();
    result.getClass();
    MessageFormatter.concat("Method call: ", call.method);
    // Only this method name is handled; any other name falls through to notImplemented.
    if (MessageFormatter.areEqual(call.method, "startAadcAgeVerification")) {
      ListenableTask<PendingIntent> pendingIntentTask = null;
      // With no identity client an error is sent, pendingIntentTask stays null, and the method
      // returns without adding listeners.
      if (this.identityClient == null) {
        Log.w("AadcPluginService", "Missing IdentityValueClient, unable to process startAadcAgeVerification request");
        result.error(this.START_ERROR_CODE, "Missing identityValueClient", null);
      }
      WebResourceErrorAdapter builder = AgeVerificationParams.builder();
      VerificationMode verificationMode = VerificationMode.PRODUCT_STADIA;
      Checks.checkNotNull(verificationMode);
      builder.boundary = verificationMode;
      AgeVerificationLevel ageVerificationLevel = AgeVerificationLevel.CONFIRMED_ADULT;
      Checks.checkNotNull(ageVerificationLevel);
      builder.framework = ageVerificationLevel;
      AgeVerificationParams params = builder.toErrorInfo();
      FirebaseComponentHolder identityClient = this.identityClient;
      if (identityClient != null) {
        Activity activity = this.activity;
        // accountName is read from the call arguments and cast to String; it is null when the
        // argument is absent.
        ListenableTask<PendingIntent> task = identityClient.getPendingIntent((String) call.argument("accountName"), params);
        AgeVerificationAdapter taskCompletionSource = new AgeVerificationAdapter<>((byte[]) null, (byte[]) null);
        AgeVerificationAdapter tcs = new AgeVerificationAdapter<>(taskCompletionSource, null);
        // Listeners below attach to tcs.task, not to the identity client's task, so replies follow
        // that derived task.
        task.addCompletionListener(new ActivityResolutionCallback(tcs, activity, 0));
        pendingIntentTask = tcs.task;
      }
      if (pendingIntentTask != null) {
        pendingIntentTask.addCanceledListener(new CanceledCallback(result, 0));
      }
      if (pendingIntentTask != null) {
        // ErrorCallback kind 0 replies with code AadcPluginService and leaves the exception out of
        // the reply.
        pendingIntentTask.addFailureListener(new ErrorCallback(result, 0));
      }
      if (pendingIntentTask != null) {
        pendingIntentTask.addSuccessListener(new SuccessCallback(result, 2));
        return;
      }
      return;
    }
    result.notImplemented();
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    binding.getClass();
    attachToActivity(binding);
  }

  public AadcPlugin() {
    this.START_ERROR_CODE = "START_AGE_VERIFICATION_ERROR";
  }
}
