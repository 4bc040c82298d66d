package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Changes the look of a window's system bars through window flags and system UI flags. */
public abstract class SystemBarController {
    protected final Window window;

    public SystemBarController(Window window) {
        this.window = window;
    }

    /** Dark status bar icons for a light status bar when enabled, light icons otherwise. */
    public abstract void setLightStatusBars(boolean enabled);

    protected final void clearWindowFlags(int flags) {
        window.clearFlags(flags);
    }

    /** Lets the window draw the system bar backgrounds itself, which light bars need. */
    protected final void addDrawsSystemBarBackgrounds() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    protected final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    protected final void clearSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
