/*
 * Routes a task's success value to one of eight handlers chosen by kind. Three send the value back
 * through a Flutter MethodChannel.Result, and one completes a BasePendingResult. The rest change
 * state on their target: they store session names or session info on a CastSession or
 * SessionHolder, set up Cast analytics logging from a flag Bundle, or acknowledge a message
 * depending on FirebaseMessaging. Case 6 completes the same SessionHolder pending task that
 * FailureForwarder kind 3 cancels.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;

/**
 * One success listener shared by several call sites. kind selects the branch, and both target and
 * result must have the types that branch casts to.
 */
public final class SuccessForwarder implements SuccessListener {
  public final Object target;

  // Selects which success handling this instance performs
  private final int kind;

  @Override
  public final void onSuccess(Object result) {
    switch (this.kind) {
      case 0:
        ((MethodChannel.Result)this.target).success((Boolean)result);
        return;
      case 1:
        ((MethodChannel.Result)this.target).success(((ValueResult)result).value);
        return;
      case 2:
        ((MethodChannel.Result)this.target).success((byte[])result);
        return;
      case 3:
        CastSessionManager castSessionManager = (CastSessionManager)this.target;
        Bundle bundle = (Bundle)result;
        boolean sessionAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED");
        boolean featureUsageAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED");
        // When neither analytics flag is set in the Bundle, no transport, logger or preferences
        // are created.
        if (!sessionAnalyticsEnabled && !featureUsageAnalyticsEnabled) {
          return;
        }
        String packageName = castSessionManager.context.getPackageName();
        // Each app gets its own preferences file; for example, package "com.example.app" gives
        // "com.example.app.client_cast_analytics_data".
        String preferencesName = String.format(Locale.ROOT, "%s.%s", castSessionManager.context.getPackageName(), "client_cast_analytics_data");
        // The registry is initialized with the context before getInstance is called to obtain the
        // transport factory.
        TransportRegistry.initialize(castSessionManager.context);
        NotificationIntentFactory notificationIntentFactory = TransportRegistry.getInstance().getTransportFactory().newTransport("CAST_SENDER_SDK", LogSource.sdkSource);
        long uploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE");
        SharedPreferences sharedPreferences = castSessionManager.context.getApplicationContext().getSharedPreferences(preferencesName, 0);
        // The same logger and preferences serve both branches below, and both run when both flags
        // are set.
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(sharedPreferences, notificationIntentFactory, uploadMode, null, null);
        if (sessionAnalyticsEnabled) {
          CastApiClient createClient = CastSessionManager.createClient(castSessionManager.context);
          String[] dictionaryKeys = new String[2];
          dictionaryKeys[0] = "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR";
          dictionaryKeys[1] = "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON";
          ApiCallBuilder newBuilder = CastApi.builder();
          // The remote call carries both dictionary keys. If the call succeeds,
          // CastSessionCallback receives the manager, the logger and the preferences.
          newBuilder.remoteCall = new ErrorMapper(dictionaryKeys, 7);
          newBuilder.features = new Feature[]{CastFeatures.CLIENT_ANALYTICS};
          newBuilder.applyDefaults();
          newBuilder.methodKey = 8426;
          createClient.execute(newBuilder.build()).addOnSuccessListener(new CastSessionCallback(castSessionManager, analyticsLogger, sharedPreferences, null, null));
        }
        if (featureUsageAnalyticsEnabled) {
          // The preferences are cleared before logSession uses them with the logger and package
          // name.
          PreferencesHelper.clear(sharedPreferences);
          CastAnalyticsHelper.logSession(sharedPreferences, analyticsLogger, packageName);
          CastAnalyticsHelper.setContextType(CastContextType.CAST_CONTEXT);
          return;
        }
        return;
      case 4:
        CastSession castSession = (CastSession)this.target;
        String playbackSessionName = ((Bundle)result).getString("com.google.android.gms.cast.CLIENT_INFO_PLAYBACK_SESSION_NAME");
        // The name is kept on the session even when it has no record, and any record created later
        // is not updated here.
        castSession.sessionName = playbackSessionName;
        String name = castSession.sessionName;
        SessionRecord sessionRecord = castSession.record;
        // When a record exists, it takes the same name and update() is called on it.
        if (sessionRecord != null) {
          sessionRecord.sessionName = name;
          sessionRecord.update();
          return;
        }
        return;
      case 5:
        Status status = new Status(0);
        ((BasePendingResult)this.target).setResult(status);
        return;
      case 6:
        SessionInfo sessionInfo = (SessionInfo)result;
        // A null SessionInfo leaves the holder's info and pending task untouched, so the task is
        // neither completed nor cancelled here.
        if (sessionInfo != null) {
          SessionHolder sessionHolder = (SessionHolder)this.target;
          sessionHolder.info = sessionInfo;
          Task<Void> task = sessionHolder.pendingTask;
          if (task != null) {
            // A non-null info is stored before the pending task is completed with a null result.
            task.setResult(null);
            return;
          }
          return;
        }
        return;
      default:
        MessageAck messageAck = (MessageAck)result;
        // The message is acknowledged only when the target's isAutoInitEnabled() returns true.
        if (((FirebaseMessaging)this.target).isAutoInitEnabled()) {
          messageAck.acknowledge();
          return;
        }
        return;
    }
  }

  public SuccessForwarder(MethodChannel.Result result, int i) {
    this.kind = i;
    this.target = result;
  }

  public SuccessForwarder(CastSession castSession, int i) {
    this.kind = i;
    this.target = castSession;
  }

  public SuccessForwarder(BasePendingResult session, int i) {
    this.kind = i;
    this.target = session;
  }

  public SuccessForwarder(CastSessionManager castSessionManager, int i) {
    this.kind = i;
    this.target = castSessionManager;
  }

  public SuccessForwarder(FirebaseMessaging firebaseMessaging, int i) {
    this.kind = i;
    this.target = firebaseMessaging;
  }

  public SuccessForwarder(SessionHolder sessionHolder, int i) {
    this.kind = i;
    this.target = sessionHolder;
  }
}
