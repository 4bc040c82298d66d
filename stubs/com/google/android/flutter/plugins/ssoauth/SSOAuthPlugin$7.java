// Stand-in for the type token (an anonymous subclass) of the sso_auth Flutter plugin that names
// the type of the account data the plugin stores: a map of strings to strings.
package com.google.android.flutter.plugins.ssoauth;

import java.lang.reflect.Type;
import java.util.Map;

public final class SSOAuthPlugin$7 {
    private static Map<String, String> shape;

    /** Map<String, String>. */
    public final Type type;

    public SSOAuthPlugin$7() {
        try {
            type = SSOAuthPlugin$7.class.getDeclaredField("shape").getGenericType();
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
