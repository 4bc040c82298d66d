/*
 * Builds an ongoing notification from a NotificationSpec. Title and text are always set; flag bit
 * 4 adds a chronometer starting at when, and flag bit 16 adds a tap action. Each spec button
 * becomes an action button when its action can be resolved. createPendingIntent maps an action's
 * kind to an app launch, a service request carrying the encoded payload, or a VIEW of a URI. Any
 * other kind gives null, and the caller then logs a warning and leaves that action out.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.util.Iterator;

public final class OngoingNotificationBuilder {
  @Deprecated
  private static final FluentLogger logger = FluentLogger.getInstance();
  private final Context context;

  public final Notification createNotification(NotificationSpec spec) {
    NotificationCompat.Builder localCb = new NotificationCompat.Builder(this.context, spec.channelId);
    // The same icon is used for the notification and for its buttons.
    int smallIcon = 2131231118;
    localCb.setSmallIcon(smallIcon);
    localCb.setOngoing(true);
    localCb.setPriority(-1);
    localCb.setContentTitle(spec.title);
    localCb.setContentText(spec.text);
    int flags = spec.flags;
    // Example: flags 20 (4 + 16) turn on both the chronometer and the tap action.
    if ((flags & 4) != 0) {
      localCb.setShowWhen(true);
      localCb.setUsesChronometer(true);
      localCb.setWhen(spec.when);
    }
    int bit = 16;

    if ((flags & bit) != 0) {
      NotificationAction contentAction = spec.contentAction;
      // A missing action falls back to the default instance, whose kind then decides the result.
      if (contentAction == null) {
        contentAction = NotificationAction.DEFAULT_INSTANCE;
      }
      contentAction.getClass();
      PendingIntent pIntent = this.createPendingIntent(contentAction);
      if (pIntent != null) {
        localCb.setContentIntent(pIntent);
      } else {
        String logMessage = "The content_action field was ignored because it has an unknown action.";
        String classFile = "com/google/chrome/cloudcast/client/mobile/android/audio/OngoingNotificationBuilder";
        String method = "build";
        int line = 37;
        String filename = "OngoingNotificationBuilder.kt";
        FluentLogger.Entry api = logger.atWarning();
        LogSupport.logAt(api, logMessage, classFile, method, line, filename);
      }
    }

    Iterator iterator = spec.buttons.iterator();
    while (true) {
      if (!iterator.hasNext()) break;
      Object next = iterator.next();
      next.getClass();
      NotificationButton item = (NotificationButton) next;

      NotificationAction action = item.action;
      if (action == null) {
        action = NotificationAction.DEFAULT_INSTANCE;
      }
      action.getClass();
      PendingIntent pIntent = this.createPendingIntent(action);

      NotificationCompat.Action button;
      // Buttons without an intent are skipped, so the notification may have fewer buttons than the
      // spec.
      if (pIntent == null) {
        FluentLogger.Entry api = logger.atWarning();
        String logMessage = "A button field was ignored because it has an unknown action.";
        String classFile = "com/google/chrome/cloudcast/client/mobile/android/audio/OngoingNotificationBuilder";
        String method = "buildAction";
        int line = 49;
        String filename = "OngoingNotificationBuilder.kt";
        LogSupport.logAt(api, logMessage, classFile, method, line, filename);
        button = null;
      } else {
        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(smallIcon, item.label, pIntent);
        button = actionBuilder.build();
      }

      if (button != null) {
        localCb.addAction(button);
      }
    }

    Notification notification = localCb.build();
    notification.getClass();
    return notification;
  }

  public final PendingIntent createPendingIntent(NotificationAction term) {
    int kind = term.kind;
    // Kind 1 launches the app, 2 sends a service request and 3 views a URI.
    if (kind != 1) {
      if (kind != 2) {
        if (kind == 3) {
          Intent intent = new Intent("android.intent.action.VIEW");
          String pkgName = this.context.getPackageName();
          intent.setPackage(pkgName);
          UriTarget fieldValue;
          if (term.kind == 3) {
            fieldValue = (UriTarget) term.payload;
          } else {
            fieldValue = UriTarget.DEFAULT_INSTANCE;
          }
          String uriString = fieldValue.uri;
          Uri uri = Uri.parse(uriString);
          intent.setData(uri);
          Context context = this.context;
          PendingIntent pendingContentIntent = PendingIntent.getActivity(context, 0, intent, 67108864);
          return pendingContentIntent;
        }
      } else {
        Context context = this.context;
        MessageWrapper payload = (EmptyMessage) term.payload;
        payload.getClass();
        // The service intent comes from ServiceIntents.
        Intent service = ServiceIntents.forContext(context);

        String action = "com.google.chrome.cloudcast.client.mobile.android.audio.VOICE_CHAT_CLIENT_REQUEST";
        service.setAction(action);
        byte[] bytes = payload.toByteArray();
        // The serialized payload is Base64-encoded as the URI's opaque part, giving "action:"
        // followed by the encoded bytes for the service to read.
        String encoded = Base64Codec.ENCODER.encode(bytes);
        Uri.Builder scheme = new Uri.Builder().scheme("action");
        Uri.Builder opaquePart = scheme.opaquePart(encoded);
        Uri uri = opaquePart.build();
        service.setData(uri);
        PendingIntent pendingService = PendingIntent.getService(this.context, 0, service, 67108864);
        return pendingService;
      }
    } else {
      Context context = this.context;
      PackageManager pm = context.getPackageManager();
      String pkgName = this.context.getPackageName();
      Intent launchIntent = pm.getLaunchIntentForPackage(pkgName);
      PendingIntent pendingActivity = PendingIntent.getActivity(context, 0, launchIntent, 67108864);
      return pendingActivity;
    }

    // Any kind other than 1, 2 or 3 leads here.
    return null;
  }

  public OngoingNotificationBuilder(Context context) {
    super();
    // A null context throws NullPointerException.
    context.getClass();
    this.context = context;
  }
}
