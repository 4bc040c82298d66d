package unnamed;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterSurfaceView;

/*
 * {@code OverlayFlutterFragment} is a {@link FlutterFragment} whose {@link FlutterSurfaceView}
 * is placed as a media overlay.
 */
public final class OverlayFlutterFragment extends FlutterFragment {

    public static final int VALUE = 0;

    @Override
    public final void onFlutterSurfaceViewCreated(FlutterSurfaceView surfaceView) {
        // Puts the surface in the media-overlay layer, above other media surfaces but still behind
        // the window.
        surfaceView.setZOrderMediaOverlay(true);
    }
}
