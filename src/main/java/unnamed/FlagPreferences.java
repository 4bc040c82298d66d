package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The shared preferences the flag store keeps its accounts in. */
public final class FlagPreferences {
    private FlagPreferences() {}

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("flag_store", Context.MODE_PRIVATE);
    }
}
