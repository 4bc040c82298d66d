package unnamed;

/**
 * Window setup for TV (leanback) devices on API level 30 and later: asks the display for minimal
 * post-processing (game mode), since streamed video already has its latency budget used up.
 */
public final class LeanbackHelper extends LegacyLeanbackHelper {
    @Override
    public WindowModifier createModifier() {
        return window -> window.setPreferMinimalPostProcessing(true);
    }
}
