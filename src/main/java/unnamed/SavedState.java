package unnamed;

import android.os.Bundle;

/**
 * The saved state of a fragment that is not active.
 */
public final class SavedState {
    public final Bundle state;

    public SavedState(Bundle state) {
        this.state = state;
    }
}
