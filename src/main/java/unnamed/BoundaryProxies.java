package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Turns the WebView provider's invocation handlers into typed boundary interfaces.
 */
final class BoundaryProxies {
    private BoundaryProxies() {}

    /** A proxy of type iface whose calls go to handler; null for a null handler. */
    static <T> T proxyFor(Class<T> iface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return iface.cast(Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[] {iface}, handler));
    }
}
