// Stands in for the Flutter embedding: the view that shows an engine's frames and takes the
// input for it.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the surface the engine draws into; it takes focus, as the engine's input goes to it. */
public class FlutterView extends FrameLayout {

    public FlutterView(Context context, FlutterSurfaceView flutterSurfaceView) {
        super(context);
        addView(flutterSurfaceView);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
