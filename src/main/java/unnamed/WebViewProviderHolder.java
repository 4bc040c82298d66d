/*
 * Resolves the WebView support provider by reflection into the static field when the class is
 * first used, which the JVM does once under its class-init lock. On any failure, a fallback
 * provider that reports no features is kept instead, and because the field is final it stays for
 * the process.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The installed WebView's support-library provider, looked up once. A WebView without one is
 * represented by a provider that supports no features.
 */
final class WebViewProviderHolder {
    static final WebViewFactoryProvider provider = createProvider();

    private WebViewProviderHolder() {}

    private static WebViewFactoryProvider createProvider() {
        try {
            ClassLoader loader = WebView.getWebViewClassLoader();
            // Passing false leaves the glue class uninitialized until its method runs. The class
            // is looked up in the WebView's loader, not the app's.
            Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader);
            Method create = glue.getDeclaredMethod("createWebViewProviderFactory");
            InvocationHandler handler = (InvocationHandler) create.invoke(null);
            return new WebViewFactoryProviderAdapter(
                    BoundaryProxies.proxyFor(WebViewProviderFactoryBoundaryInterface.class, handler));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return new WebViewFactoryProvider() {
                @Override
                public String[] getSupportedFeatures() {
                    return new String[0];
                }

                @Override
                public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
                    throw new UnsupportedOperationException("This WebView has no support-library provider");
                }
            };
        }
    }
}
