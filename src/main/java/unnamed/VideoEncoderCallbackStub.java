/*
 * Declares a VideoEncoder.Callback implementation that adds no members of its own.
 */
package unnamed;

import org.webrtc.VideoEncoder;

public final class VideoEncoderCallbackStub implements VideoEncoder.Callback {
}
