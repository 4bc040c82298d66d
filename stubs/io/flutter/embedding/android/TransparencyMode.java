// Stands in for the Flutter embedding: whether a FlutterView's surface is opaque.
package io.flutter.embedding.android;

/** A transparent surface shows what lies beneath it and sits on top of the window. */
public enum TransparencyMode {
    opaque,
    transparent
}
