package unnamed;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragmentActivity;

/**
 * Base of the app's activities: they show the process's single Flutter engine, cached as
 * "SingleIsolateEngine". That engine is created, started and given the app's plugins here,
 * before the activity's fragment looks it up; later activities find it in the cache.
 */
public class FlutterHostActivity extends FlutterFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FirebaseComponentHolder.requireInstance().initEngine();
        super.onCreate(savedInstanceState);
    }
}
