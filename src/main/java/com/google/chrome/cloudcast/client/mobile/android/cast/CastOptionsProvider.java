/*
 * Supplies the Cast framework with launch options, built anew on each call to getCastOptions. The
 * receiver app ID comes from a static field the application may set beforehand, with a fixed
 * literal as fallback. Media settings come from an optional holder on a SessionState; only when
 * that holder is null is a default notification configuration assembled, with every icon,
 * dimension and string resource ID looked up by name. No additional session providers are
 * supplied.
 */
package com.google.chrome.cloudcast.client.mobile.android.cast;

import android.content.Context;

import java.util.List;

import unnamed.CastOptionsSource;
import unnamed.LaunchOptions;
import unnamed.SessionState;
import unnamed.SessionMetadata;
import unnamed.MediaSettings;
import unnamed.NotificationSettings;
import unnamed.OptionalValue;
import unnamed.ResourceLookup;
import unnamed.SessionSource;

/**
 * Provides options to choose a cast receiver for casting media to.
 */
public class CastOptionsProvider implements CastOptionsSource {
  /**
   * Read on each getCastOptions call, so it must be assigned before the framework asks for options
   * to take effect.
   */
  public static String receiverAppId;

  @Override
  public LaunchOptions getCastOptions(Context context) {
    String receiverAppId = CastOptionsProvider.receiverAppId;
    if (receiverAppId == null) {
      receiverAppId = "RECEIVER_APP_ID";
    }
    String appIdText = String.valueOf(receiverAppId);
    if (appIdText.length() != 0) {
      "cast receiver app id set by application: ".concat(appIdText);
    }

    // Extra options flagged enabled and passed straight through to the launch options.
    SessionMetadata extraCastOptions = new SessionMetadata();
    extraCastOptions.enabled = true;

    SessionState builder = new SessionState();
    builder.receiverAppId = receiverAppId;
    // The holder set here is read back below, so it decides which media settings branch runs.
    builder.mediaSettings = OptionalValue.ofNullable(null);
    builder.extraOptions = extraCastOptions;
    OptionalValue<MediaSettings> mediaSettingsOption = builder.mediaSettings;
    MediaSettings mediaSettings;
    // When the holder exists its value is used as is, which may be null; the default notification
    // branch runs only for a null holder.
    if (mediaSettingsOption != null) {
      mediaSettings = mediaSettingsOption.orNull();
    } else {
      // Default media notification built from resources looked up by name.
      List<String> actions = NotificationSettings.DEFAULT_ACTIONS;
      int[] compactActionIndices = NotificationSettings.DEFAULT_COMPACT_ACTION_INDICES;
      // Each resource ID is resolved from its name at call time.
      int smallIconDrawableResId = ResourceLookup.resolve("smallIconDrawableResId");
      int stopLiveStreamDrawableResId = ResourceLookup.resolve("stopLiveStreamDrawableResId");
      int pauseDrawableResId = ResourceLookup.resolve("pauseDrawableResId");
      int playDrawableResId = ResourceLookup.resolve("playDrawableResId");
      int skipNextDrawableResId = ResourceLookup.resolve("skipNextDrawableResId");
      int skipPrevDrawableResId = ResourceLookup.resolve("skipPrevDrawableResId");
      int forwardDrawableResId = ResourceLookup.resolve("forwardDrawableResId");
      int forward10DrawableResId = ResourceLookup.resolve("forward10DrawableResId");
      int forward30DrawableResId = ResourceLookup.resolve("forward30DrawableResId");
      int rewindDrawableResId = ResourceLookup.resolve("rewindDrawableResId");
      int rewind10DrawableResId = ResourceLookup.resolve("rewind10DrawableResId");
      int rewind30DrawableResId = ResourceLookup.resolve("rewind30DrawableResId");
      int disconnectDrawableResId = ResourceLookup.resolve("disconnectDrawableResId");
      // Argument order must match the NotificationSettings constructor: actions, compact indices,
      // a long constant, then drawable IDs, the image size dimension, and string IDs in the same
      // action order as the drawables.
      NotificationSettings notificationSettings = new NotificationSettings(actions,
          compactActionIndices, 10000L, null, smallIconDrawableResId, stopLiveStreamDrawableResId,
          pauseDrawableResId, playDrawableResId, skipNextDrawableResId, skipPrevDrawableResId,
          forwardDrawableResId, forward10DrawableResId, forward30DrawableResId,
          rewindDrawableResId, rewind10DrawableResId, rewind30DrawableResId,
          disconnectDrawableResId,
          ResourceLookup.resolve("notificationImageSizeDimenResId"),
          ResourceLookup.resolve("castingToDeviceStringResId"),
          ResourceLookup.resolve("stopLiveStreamStringResId"),
          ResourceLookup.resolve("pauseStringResId"),
          ResourceLookup.resolve("playStringResId"),
          ResourceLookup.resolve("skipNextStringResId"),
          ResourceLookup.resolve("skipPrevStringResId"),
          ResourceLookup.resolve("forwardStringResId"),
          ResourceLookup.resolve("forward10StringResId"),
          ResourceLookup.resolve("forward30StringResId"),
          ResourceLookup.resolve("rewindStringResId"),
          ResourceLookup.resolve("rewind10StringResId"),
          ResourceLookup.resolve("rewind30StringResId"),
          ResourceLookup.resolve("disconnectStringResId"),
          null);
      mediaSettings = new MediaSettings(
          "com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null,
          notificationSettings, false, true);
    }
    // Receiver ID, namespaces and extra options come from the builder; the remaining booleans and
    // the numeric constant are the same for every call.
    return new LaunchOptions(builder.receiverAppId, builder.namespaces, false,
        builder.extraOptions, true, mediaSettings, true, 0.05000000074505806, false, false, false);
  }

  @Override
  public List<SessionSource> getAdditionalSessionProviders(Context context) {
    // Returns null rather than an empty list, so callers receive no additional providers.
    return null;
  }
}
