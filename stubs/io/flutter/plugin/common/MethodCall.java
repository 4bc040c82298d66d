// Stands in for the Flutter embedding: one method call that came over a method channel.
package io.flutter.plugin.common;

import java.util.Map;

/** A method name and its arguments. Named arguments come as a map. */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new NullPointerException("method");
        }
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    /** Throws ClassCastException when the arguments are neither null nor a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException();
    }

    public boolean hasArgument(String key) {
        if (arguments == null) {
            return false;
        }
        if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).containsKey(key);
        }
        throw new ClassCastException();
    }

    @Override
    public String toString() {
        return method + "(" + StandardMessageCodec.describe(arguments) + ")";
    }
}
