/*
 * Runs as a started and bound Android service with two start paths, chosen by whether the intent
 * carries a foreground notification extra. With a notification, the service reads a non-negative
 * notification ID and promotes itself to the foreground, or stops itself if the ID is missing.
 * Without one, an intent whose action is the voice chat client request has its data URI's
 * scheme-specific part Base64-decoded and parsed into a request, which is passed to the sender
 * field. The sender must be assigned before such a request arrives, or the request is only logged
 * and dropped.
 */
package com.google.chrome.cloudcast.client.mobile.android.audio;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import kotlin.Unit;

import unnamed.Base64Codec;
import unnamed.EmptyMessage;
import unnamed.ValueHandler;
import unnamed.InvalidProtocolBufferException;
import unnamed.LangUtils;
import unnamed.LogSupport;
import unnamed.Logger;
import unnamed.FluentLogger;
import unnamed.MicrophoneBinder;
import unnamed.ProtoLiteBase;

public final class MicrophoneService extends Service {
  private static final Logger logger = Logger.create();

  /**
   * Receives each parsed voice chat request; stays null until assigned from outside this class.
   */
  public ValueHandler<? super EmptyMessage, Unit> sender;
  /**
   * Created once per service instance and returned unchanged by onBind for every bind intent.
   */
  private final MicrophoneBinder binder = new MicrophoneBinder(this);

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    Notification notification = (Notification) intent.getParcelableExtra(
        "com.google.chrome.cloudcast.client.mobile.android.audio.EXTRA_FOREGROUND_NOTIFICATION");
    if (notification == null) {
      if (LangUtils.areEqual(intent.getAction(),
          "com.google.chrome.cloudcast.client.mobile.android.audio.VOICE_CHAT_CLIENT_REQUEST")) {
        Uri data = intent.getData();
        // For a URI such as scheme:payload this yields payload; a missing URI or a missing part
        // leads to the warning below.
        String encoded = data != null ? data.getSchemeSpecificPart() : null;
        if (encoded == null) {
          LogSupport.logAt(MicrophoneService.logger.warning(),
              "Voice chat client request intent must have a data URI.",
              "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
              "onStartCommand",
              84,
              "MicrophoneService.kt");
          // The system does not recreate the service after killing it; every path here returns it.
          return START_NOT_STICKY;
        }
        // The scheme-specific part holds a Base64 string of the serialized request; decoding and
        // parsing failures are not handled here: a parse failure leaves as an unchecked exception.
        byte[] decoded = Base64Codec.DECODER.decode(encoded);
        EmptyMessage request;
        try {
          request = ProtoLiteBase.parseFrom(EmptyMessage.DEFAULT_INSTANCE, decoded);
        } catch (InvalidProtocolBufferException e) {
          throw new IllegalArgumentException(e);
        }
        if (this.sender != null) {
          LogSupport.logAt(MicrophoneService.logger.info(),
              "Routing voice chat client request.",
              "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
              "onStartCommand",
              91,
              "MicrophoneService.kt");
          // Reads the field once, so the null check and the call below use the same value even if
          // the field changes in between.
          ValueHandler<? super EmptyMessage, Unit> sender = this.sender;
          if (sender != null) {
            sender.handle(request);
          }
        } else {
          LogSupport.logAt(MicrophoneService.logger.error(),
              "Could not route voice chat client request because no sender has been set.",
              "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
              "onStartCommand",
              96,
              "MicrophoneService.kt");
        }
        // The result is the same whether or not a sender received the request.
        return 2;
      }
      return 2;
    } else {
      Logger localLogger = logger;
      LogSupport.atSite(localLogger.info(),
              "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
              "onStartCommand",
              66,
              "MicrophoneService.kt")
          .logf("Retrieved foreground notification from intent: %s", notification);
      // The default of -1 makes a missing extra fail the negative check below.
      int notificationId = intent.getIntExtra(
          "com.google.chrome.cloudcast.client.mobile.android.audioEXTRA_FOREGROUND_NOTIFICATION_ID",
          -1);
      if (notificationId < 0) {
        LogSupport.logAt(localLogger.warning(),
            "Missing notification ID as intent extra. See EXTRA_FOREGROUND_NOTIFICATION_ID.",
            "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
            "onStartCommand",
            71,
            "MicrophoneService.kt");
        // Without a usable ID the service stops instead of calling startForeground.
        this.stopSelf();
        return 2;
      }

      LogSupport.atSite(localLogger.info(),
              "com/google/chrome/cloudcast/client/mobile/android/audio/MicrophoneService",
              "onStartCommand",
              76,
              "MicrophoneService.kt")
          .logf("Pushing foreground notification with id %d.", notificationId);
      this.startForeground(notificationId, notification);
    }

    return 2;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return this.binder;
  }
}
