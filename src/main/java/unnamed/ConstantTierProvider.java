/*
 * Tier source that always reports the value given to its constructor; its base tier is 0, and
 * reset, refresh and release change nothing.
 */
package unnamed;

import android.content.Context;

public final class ConstantTierProvider implements DeviceTierSource {
    private final int tier;

    public ConstantTierProvider(int tier) {
        super();
        this.tier = tier;
    }

    @Override
    public final int getBaseTier() { return 0; }

    @Override
    public final void reset() {
        // no-op
    }

    @Override
    public final void refresh(Context context) {
        // no-op
    }

    @Override
    public final void release() {
        // no-op
    }

    @Override
    public final int getTier() {
        return tier;
    }
}
