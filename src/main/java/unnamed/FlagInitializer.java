package unnamed;

import android.content.Context;

/** Remembers the application context flags are read with; the first call wins. */
public final class FlagInitializer {
    private FlagInitializer() {}

    private static volatile Context context;

    public static void init(Context appContext) {
        if (context == null) {
            synchronized (FlagInitializer.class) {
                if (context == null) {
                    context = appContext.getApplicationContext();
                }
            }
        }
    }

    /** The context given to init, or null before it ran. */
    public static Context context() {
        return context;
    }
}
