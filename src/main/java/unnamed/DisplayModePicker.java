/*
 * The constructor scans the default display's supported modes once and keeps the first mode that
 * is larger in both dimensions than every earlier pick that passed isSixtyHz. modeId and modeFound
 * hold the outcome, and modeFound stays false when no mode passes.
 */
package unnamed;

import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

// Picks the largest display mode of the default display that refreshes at 60 Hz.
public final class DisplayModePicker {
  public final Window window;

  private int bestHeight = 0;
  private int bestWidth = 0;
  public int modeId = 0;
  public boolean modeFound = false;

  public DisplayModePicker(Window window) {
    super();

    this.window = window;
    WindowManager windowManager = window.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    for (Display.Mode m : display.getSupportedModes()) {
      String.valueOf(m);
      if (isSixtyHz(m.getRefreshRate())) {
        // Both sides must grow. After 1920 by 1080, a 3840 by 2160 mode replaces it but 2560 by
        // 1080 does not, and an equal size keeps the earlier mode.
        if (m.getPhysicalHeight() > bestHeight && m.getPhysicalWidth() > bestWidth) {
          bestHeight = m.getPhysicalHeight();
          bestWidth = m.getPhysicalWidth();
          modeId = m.getModeId();
          modeFound = true;
        }
      }
    }
  }

  /**
   * The band runs from above 59.9 up to 60.1: 59.94 and 60.0 pass, while exactly 59.9 or 50 do
   * not.
   */
  public static final boolean isSixtyHz(float rate) {
    return rate > 59.9 && rate <= 60.1;
  }
}
