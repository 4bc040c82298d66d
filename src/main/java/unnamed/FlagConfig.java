package unnamed;

import android.content.Context;

/** The context a flag config package is read with. */
public final class FlagConfig {
    public final Context context;

    public FlagConfig(Context context) {
        this.context = context;
    }
}
