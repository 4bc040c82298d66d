// Stands in for the Flutter embedding: how a FlutterView shows the engine's frames.
package io.flutter.embedding.android;

/** {@code surface}: in a FlutterSurfaceView. */
public enum RenderMode {
    surface
}
