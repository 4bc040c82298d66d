/*
 * Toggles one system UI flag on a window; enabling first clears a window flag and asks the window
 * to draw system bar backgrounds.
 */
package unnamed;

import android.view.Window;

public class ImmersiveWindowHelper extends SystemBarController {
    public ImmersiveWindowHelper(Window window) {
        super(window);
    }

    @Override
    public final void setLightStatusBars(boolean enabled) {
        if (enabled) {
            clearWindowFlags(67108864);
            addDrawsSystemBarBackgrounds();
            setSystemUiFlag(8192);
        } else {
            clearSystemUiFlag(8192);
        }
    }
}
