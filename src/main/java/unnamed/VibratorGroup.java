package unnamed;

import android.os.VibratorManager;

/** The vibrators of one gamepad: its manager and their ids, as the manager lists them. */
public final class VibratorGroup {
    public final VibratorManager manager;
    public final int[] vibratorIds;

    public VibratorGroup(VibratorManager manager, int[] vibratorIds) {
        this.manager = manager;
        this.vibratorIds = vibratorIds;
    }
}
