/*
 * Wraps a WebView resource error held either as the framework object or as a boundary proxy,
 * converting one into the other on demand through the shared converter and caching the result.
 * getErrorCode and getDescription use the framework path when the framework supports the feature,
 * else the WebView path, else they throw. The byte-array constructor instead stores age
 * verification defaults in the same two fields, which toErrorInfo reads back.
 */
package unnamed;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebResourceErrorAdapter {
    public Object framework;
    public Object boundary;

    public WebResourceErrorAdapter(WebResourceError webResourceError) {
        this.framework = webResourceError;
    }

    public WebResourceErrorAdapter(InvocationHandler invocationHandler) {
        this.boundary = BoundaryProxies.proxyFor(WebResourceErrorBoundaryInterface.class, invocationHandler);
    }

    // Overload marker; starts with the unspecified age verification defaults.
    public WebResourceErrorAdapter(byte[] marker) {
        this.framework = AgeVerificationLevel.AGE_VERIFICATION_LEVEL_UNSPECIFIED;
        this.boundary = VerificationMode.PRODUCT_UNSPECIFIED;
    }

    /**
     * Unwraps the boundary proxy to its invocation handler and has the converter turn it into a
     * framework error. The result is kept in framework, so later calls skip the conversion.
     */
    private WebResourceError getFrameworkError() {
        if (this.framework == null) {
            this.framework = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) ConverterHolder.converter.value).convertWebResourceError(Proxy.getInvocationHandler(this.boundary));
        }
        return (WebResourceError) this.framework;
    }

    /**
     * The reverse of getFrameworkError: converts the framework error and wraps the result in a
     * boundary proxy, which is cached in boundary.
     */
    private WebResourceErrorBoundaryInterface getBoundaryError() {
        if (this.boundary == null) {
            this.boundary = BoundaryProxies.proxyFor(WebResourceErrorBoundaryInterface.class, ((WebkitToCompatConverterBoundaryInterface) ConverterHolder.converter.value).convertWebResourceError(this.framework));
        }
        return (WebResourceErrorBoundaryInterface) this.boundary;
    }

    /**
     * Meaningful only after the byte-array constructor; any other field contents fail these casts.
     */
    public final AgeVerificationParams toErrorInfo() {
        return new AgeVerificationParams(((AgeVerificationLevel) this.framework).number, ((VerificationMode) this.boundary).number);
    }

    public final int getErrorCode() {
        WebViewFeatureStatus feature = WebViewFeatureStatus.WEB_RESOURCE_ERROR_GET_CODE;
        if (feature.isSupportedByFramework()) {
            return getFrameworkError().getErrorCode();
        }
        if (feature.isSupportedByWebView()) {
            return getBoundaryError().getErrorCode();
        }
        throw WebViewFeatureStatus.unsupportedOperation();
    }

    public final CharSequence getDescription() {
        WebViewFeatureStatus feature = WebViewFeatureStatus.WEB_RESOURCE_ERROR_GET_DESCRIPTION;
        if (feature.isSupportedByFramework()) {
            return getFrameworkError().getDescription();
        }
        if (feature.isSupportedByWebView()) {
            return getBoundaryError().getDescription();
        }
        throw WebViewFeatureStatus.unsupportedOperation();
    }

    public WebResourceErrorAdapter() {
    }

    public final void clear() {
        this.framework = null;
        this.boundary = null;
    }
}
