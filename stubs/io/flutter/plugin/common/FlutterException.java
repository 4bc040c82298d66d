// Stands in for the Flutter embedding: the error a method-call answer can carry.
package io.flutter.plugin.common;

/** An error answer to a method call: a code, a message and optional details. */
public final class FlutterException extends RuntimeException {

    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
