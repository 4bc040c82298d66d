package com.google.chrome.cloudcast.client.mobile.android.tachyon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import unnamed.FirebaseComponentHolder
import unnamed.PendingMessageHandlerProvider

/**
 * BroadcastReceiver responsible for handling incoming notifications and forwarding them to the Flutter side.
 *
 * This receiver listens for incoming notifications and extracts relevant information such as title,
 * message, deep link, and avatar URL. It then forwards this information to the Flutter side using
 * a method channel, allowing the Flutter code to handle the notification appropriately.
 */
class TachyonNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Throws ClassCastException unless the application class implements
        // PendingMessageHandlerProvider. This runs before the action check, so it applies to every
        // broadcast.
        val tachyonProvider = context.applicationContext as PendingMessageHandlerProvider
        val handler = tachyonProvider.getPendingMessageHandler()

        if (intent.action != "com.google.android.c2dm.intent.RECEIVE") {
            Log.w("TachyonPluginService", "Incorrect action type")
            return
        }

        // Get message extras
        val extras = intent.extras ?: return
        // A notification without a title, text or "du" extra is dropped silently. The avatar URL
        // is optional.
        val title = extras["notification_title"] ?: return
        val message = extras["notification_text"] ?: return
        val deepLinkURL = extras["du"] ?: return
        val avatarURL = extras["avatar_url"]

        // Start the engine if it can be started and the handler is not ready yet.
        if (FirebaseComponentHolder.isInitialized() && !handler.ready) {
            FirebaseComponentHolder.requireInstance().initEngineSafely()
        }

        // These keys are what the "onReceive" handler on the channel receives.
        val notificationData =
            mutableMapOf<String, Any>(
                "message" to message,
                "title" to title,
                "deepLink" to deepLinkURL,
            )

        avatarURL?.let { url ->
            notificationData["avatarURL"] = url
        }

        // While the handler is not ready, the data is queued in pendingMessages, so nothing is
        // lost while the engine starts or cannot start.
        if (handler.ready) {
            handler.channel.invokeMethod("onReceive", notificationData)
        } else {
            handler.pendingMessages.add(notificationData)
        }
    }
}
