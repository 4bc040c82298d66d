package unnamed;

import android.os.Build;

/** Small helpers of the streaming view. */
public final class StreamingViewHelpers {
    private StreamingViewHelpers() {}

    /**
     * A rumble magnitude from the native layer, 0 to 65535, as a vibration amplitude, 0 to 255.
     * For example 65535 gives 255 and 32768 gives 128.
     */
    public static int rumbleToAmplitude(int magnitude) {
        int amplitude = Math.round(magnitude * 255f / 65535f);
        return Math.max(0, Math.min(255, amplitude));
    }

    /** Whether pointer capture and custom pointer icons can be used: API 26 and later. */
    public static boolean isPointerCaptureSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
