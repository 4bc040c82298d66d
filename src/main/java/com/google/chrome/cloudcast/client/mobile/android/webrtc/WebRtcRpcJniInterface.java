/*
 * Declares native methods that create a WebRTC RPC delegate and forward audio and UI messages,
 * passing native objects as long addresses; the constructor loads the yetistreaming library before
 * any of them can be called.
 */
package com.google.chrome.cloudcast.client.mobile.android.webrtc;

import com.google.android.libraries.chrome.cloudcast.streaming.YetiApplication;

public class WebRtcRpcJniInterface {
  public native long nativeCreateWebRtcRpcDelegate(Object object, boolean isCPU);
  native void nativeSendAudio(long addr, String songName, byte volume, long callbackAddr,
      byte[] payload);
  public native void nativeOnMessageFromUi(
      long clientDrivenClientSdkDesignationAddr, Object message, int offset, int size);

  public WebRtcRpcJniInterface() {
    System.loadLibrary("yetistreaming");
    // Reading the static field makes sure YetiApplication is initialized.
    int defaultState = YetiApplication.DEFAULT_STATE;
  }
}
