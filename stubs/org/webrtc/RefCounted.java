// Stand-in for the WebRTC interface org.webrtc.RefCounted.
package org.webrtc;

/** An object whose native resources are freed when its count of holders drops to zero. */
public interface RefCounted {
  void retain();

  void release();
}
