// Stand-in for the WebRTC interface org.webrtc.VideoDecoder (only its Callback type is used).
package org.webrtc;

public interface VideoDecoder {
  /** Receives what a decoder produces. */
  interface Callback {}
}
