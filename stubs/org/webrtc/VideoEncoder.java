// Stand-in for the WebRTC interface org.webrtc.VideoEncoder (only its Callback type is used).
package org.webrtc;

public interface VideoEncoder {
  /** Receives what an encoder produces. */
  interface Callback {}
}
