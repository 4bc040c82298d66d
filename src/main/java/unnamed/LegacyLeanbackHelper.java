package unnamed;

import android.view.Window;

/**
 * Window setup for TV (leanback) devices whose platform has no minimal post-processing mode: the
 * modifier it makes throws UnsupportedException.
 */
public class LegacyLeanbackHelper {
    /** A change applied to the activity window. */
    public interface WindowModifier {
        void apply(Window window) throws UnsupportedException;
    }

    public WindowModifier createModifier() {
        return window -> {
            throw new UnsupportedException("Minimal post-processing needs API level 30");
        };
    }
}
