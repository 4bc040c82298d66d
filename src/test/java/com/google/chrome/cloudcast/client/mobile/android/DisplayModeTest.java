/*
 * Checks how the app picks and requests a 60 Hz display mode, using Robolectric's display shadows
 * to set the modes the default display supports. Two tests launch the app and read the
 * preferredDisplayModeId its window asks for. The third builds DisplayModePicker on a plain
 * activity's window and reads modeFound and modeId directly, along with the static rate check
 * isSixtyHz.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;
import android.view.DisplayInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.DisplayModePicker;

/** The display mode: the largest 60 Hz mode, asked for when the display runs at another rate. */
@RunWith(RobolectricTestRunner.class)
public class DisplayModeTest {
    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void theActivityAsksForThe60HzModeWhenTheDisplayRunsAtAnotherRate() {
        // Modes 3 and 4 differ only in rate, so the choice rests on which rate counts as 60 Hz.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(3, 1920, 1080, 60f),
                new Display.Mode(4, 1920, 1080, 90f));
        // The display runs in the 90 Hz mode.
        DisplayManagerGlobal displays = DisplayManagerGlobal.getInstance();
        DisplayInfo info = displays.getDisplayInfo(Display.DEFAULT_DISPLAY);
        // supportedModes takes the appsSupportedModes list, so the changed info still lists the
        // two modes just set.
        info.supportedModes = info.appsSupportedModes;
        // modeId 4 makes the current mode the 90 Hz one, and with no rate override the display's
        // rate is that mode's; changeDisplay applies the edited info to the shadow.
        info.modeId = 4;
        info.refreshRateOverride = 0f;
        ReflectionHelpers.callInstanceMethod(Shadow.extract(displays), "changeDisplay",
                ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo.class, info));
        AppHost host = AppHost.launch();
        // The window asks for mode 3, the 60 Hz mode.
        assertEquals(3, host.controller.get().getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void theActivityLeavesA60HzDisplayAlone() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(3, 1920, 1080, 60f),
                new Display.Mode(4, 1920, 1080, 90f));
        AppHost host = AppHost.launch();
        // With the display left on its default mode, preferredDisplayModeId stays 0, the value
        // meaning no preference.
        assertEquals(0, host.controller.get().getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void theLargest60HzModeWinsOnlyWhenBothSidesAreLarger() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                new Display.Mode(1, 1920, 1080, 60f),
                new Display.Mode(2, 2560, 1080, 60f),
                new Display.Mode(3, 3840, 2160, 30f),
                new Display.Mode(4, 1280, 720, 59.94f));
        // Mode 1 is kept: mode 2 is wider but no taller, mode 3 is larger but runs at 30 Hz, and
        // mode 4 is smaller.
        DisplayModePicker picker = new DisplayModePicker(Robolectric.setupActivity(Activity.class).getWindow());
        assertTrue(picker.modeFound);
        assertEquals(1, picker.modeId);

        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(5, 1920, 1080, 59.8f),
                new Display.Mode(6, 1920, 1080, 60.2f));
        // 59.8 and 60.2 Hz both fall outside the 60 Hz check, so no mode is found, while 60.1
        // falls inside it.
        assertFalse(new DisplayModePicker(Robolectric.setupActivity(Activity.class).getWindow()).modeFound);
        assertTrue(DisplayModePicker.isSixtyHz(60.1f));
    }
}
