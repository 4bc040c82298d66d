// Stands in for the Flutter embedding: the activity base that shows a Flutter screen in a
// FlutterFragment.
package io.flutter.embedding.android;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * onCreate makes the root layout ({@link #provideRootLayout}) the content view and adds the
 * fragment from {@link #createFlutterFragment}; once that fragment attaches, which happens by the
 * end of onStart, it calls {@link #configureFlutterEngine} with its engine. Results, new intents
 * and permission answers the activity gets go on to the fragment, and so to the plugins.
 */
public class FlutterFragmentActivity extends Activity {

    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
    /** The id the root layout takes, as the fragment's container. */
    private static final int FRAGMENT_CONTAINER_ID = 0x0f1a7e01;

    private FlutterFragment flutterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FrameLayout container = provideRootLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        ensureFlutterFragmentCreated();
    }

    /** Takes the fragment restored with the activity, or adds a new one. */
    private void ensureFlutterFragmentCreated() {
        FragmentManager fragmentManager = getFragmentManager();
        flutterFragment = (FlutterFragment) fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (flutterFragment == null) {
            flutterFragment = createFlutterFragment();
            fragmentManager.beginTransaction()
                    .add(FRAGMENT_CONTAINER_ID, flutterFragment, TAG_FLUTTER_FRAGMENT)
                    .commit();
        }
    }

    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    /** The view the fragment goes into. */
    protected FrameLayout provideRootLayout(Context context) {
        return new FrameLayout(context);
    }

    protected FlutterFragment createFlutterFragment() {
        return new FlutterFragment();
    }

    /** Whether the engine's plugins get this activity. */
    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    /** The engine outlives the activity. */
    public boolean shouldDestroyEngineWithHost() {
        return false;
    }

    /** Called with the fragment's engine when the fragment attaches; plugins go in here. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (flutterFragment != null) {
            flutterFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterFragment != null) {
            flutterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterFragment != null) {
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
