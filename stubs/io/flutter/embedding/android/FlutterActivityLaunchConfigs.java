// Stands in for the Flutter embedding: the settings a Flutter activity starts with.
package io.flutter.embedding.android;

/** Launch settings of a Flutter activity. */
public final class FlutterActivityLaunchConfigs {

    private FlutterActivityLaunchConfigs() {}

    /** Whether the activity's window is opaque or shows what lies beneath it. */
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
