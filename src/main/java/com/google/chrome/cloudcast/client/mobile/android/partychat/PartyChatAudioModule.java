package com.google.chrome.cloudcast.client.mobile.android.partychat;

import java.nio.ByteBuffer;

/**
 * The microphone side of the native party chat library: recorded audio goes to it in 10 ms blocks
 * while recording runs, and its audio interface is handed to the streaming audio playback.
 */
public final class PartyChatAudioModule {

  static {
    // The runtime ignores repeated loads, so loading here as well as in PartyChatConnectionService
    // is harmless; whichever class comes first makes the library present.
    System.loadLibrary("partychat");
  }

  public PartyChatAudioModule() {}

  /** The address of the library's audio interface, passed on to the audio playback as its sink. */
  public native long nativeYetiAudioInterfacePtr();

  /** channels is the number of recorded channels; the microphone records mono. */
  public native void nativeStartRecording(int channels);

  public native void nativeStopRecording();

  /**
   * Delivers numberOfSamples 16-bit samples of buffer, a direct buffer or one with an array,
   * starting at offset.
   */
  public native void nativeDeliver10MsRecordedAudio(ByteBuffer buffer, int offset, int numberOfSamples);
}
