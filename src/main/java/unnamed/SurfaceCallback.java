/*
 * Ties the GameView's native renderers to the SurfaceHolder lifecycle: a new surface is stored on
 * the view and the renderers start on it, and destruction stops them and clears the reference.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    // Cache a reference to the GameView, for updating the .surface property when it changes.
    final GameView view;

    public SurfaceCallback (final GameView view) {
        this.view = view;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        view.surface = surfaceHolder.getSurface();
        view.nativeStartRenderers(view.surface);
    }
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The renderers stop before the reference is dropped, because a surface must not be used
        // after surfaceDestroyed returns.
        view.nativeStopRenderers();
        view.surface = null;
    }
}
