/*
 * Declares the native entry points for audio: starting the controller audio sink, sending audio
 * packets, starting and initializing playback, and starting or stopping the encoder. Constructing
 * an instance loads the yetistreaming library, which these methods need before any call.
 */
package com.google.chrome.cloudcast.client.mobile.android.audio;

/**
 * Handles all the JNI calls for interaction between Java and C++ for Audio.
 */
public class AudioJniInterface {

  public native boolean nativeStartControllerAudioSink(
      int mediaMessageId, String applicationSid);
  public native void nativeSendAudio(Object packet, int offset, int size);

  public native boolean nativeStartAudioPlayer();
  public native void nativeInitializeAudioPlayback(
      long deleteListerWebRtcControllerAddress,
      long deliverFeedbackControlMessageToClientWebRtcControllerAddress);

  public native boolean nativeStartAudioEncoder(int channels, int samplesPerSecond,
      int unusedAudioChunkSize);
  public native void nativeStopAudioEncoder();

  public AudioJniInterface() {
    System.loadLibrary("yetistreaming");
  }
}
