// Stands in for the Flutter embedding: the SurfaceView the engine draws into. Nothing draws here.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceView;

/** A transparent one sits on top of the window with a translucent surface. */
public class FlutterSurfaceView extends SurfaceView {

    public FlutterSurfaceView(Context context, boolean renderTransparently) {
        super(context);
        if (renderTransparently) {
            getHolder().setFormat(PixelFormat.TRANSPARENT);
            setZOrderOnTop(true);
        }
    }
}
