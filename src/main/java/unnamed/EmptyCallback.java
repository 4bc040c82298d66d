/*
 * Zero-argument callback with no behaviour of its own; INSTANCE is created once at class load for
 * reuse as a default.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

final class EmptyCallback extends Lambda implements NoArgFunction<kotlin.Unit>
{
    public static final EmptyCallback INSTANCE;

    static {
        INSTANCE = new EmptyCallback();
    }

    public EmptyCallback() {
        super(0);
    }
}
