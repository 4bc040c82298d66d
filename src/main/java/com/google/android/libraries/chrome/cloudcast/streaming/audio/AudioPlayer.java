package com.google.android.libraries.chrome.cloudcast.streaming.audio;

import com.google.android.apps.common.proguard.UsedByNative;

import unnamed.AudioTrackThread;

/** The audio output native code starts; it plays on its own thread. */
@UsedByNative
public final class AudioPlayer {
  /** The thread that feeds the AudioTrack; set once it has started. */
  public AudioTrackThread audioThread;
}
