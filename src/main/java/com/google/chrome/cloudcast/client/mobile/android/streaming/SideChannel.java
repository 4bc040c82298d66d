/*
 * Single shared instance, created in the static initializer, that wraps a native side channel:
 * private natives open and close it and send stream messages or datagrams, while synchronized
 * callbacks cover readiness, open failure, incoming messages and datagrams, acknowledgements and
 * closing.
 */
package com.google.chrome.cloudcast.client.mobile.android.streaming;

public final class SideChannel {
  public static final SideChannel INSTANCE;

  private native int nativeSendSideChannelStreamMessage(byte messageId, byte[] bytes, int offset);

  private native boolean nativeSendSideChannelDatagram(byte[] datagram);

  private synchronized void onSideChannelStreamMessageAckEvent(int msgId, boolean success) {}

  private synchronized void onSideChannelStreamMessage(byte id, byte[] data) {}

  private synchronized void onSideChannelReady() {}

  private synchronized void onSideChannelOpenFailed(boolean hasConnectivity) {}

  private synchronized void onSideChannelDatagram(byte[] datagram) {}

  private synchronized void onSideChannelClosed() {}

  private native void nativeCloseSideChannel();

  private native void nativeOpenSideChannel();

  private SideChannel() {
    super();
  }

  static {
    INSTANCE = new SideChannel();
  }
}
