package unnamed;

import android.content.Context;

// Reports which streaming tier the device conditions allow.
public interface DeviceTierSource {
    // The current tier.
    int getTier();
    // Release any resources associated with monitoring conditions.
    void release();
    // Set any cached state to default values.
    void reset();
    // Re-evaluate the monitored conditions.
    void refresh(Context context);
    // The base tier of this source.
    int getBaseTier();
}
