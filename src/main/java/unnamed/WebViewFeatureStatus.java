package unnamed;

import android.os.Build;

/**
 * WebView features that the framework offers from an API level on, and that an updated WebView
 * provider may offer on older levels.
 */
public enum WebViewFeatureStatus implements FeatureSpec {
    WEB_RESOURCE_ERROR_GET_DESCRIPTION("WEB_RESOURCE_ERROR_GET_DESCRIPTION", 23),
    WEB_RESOURCE_ERROR_GET_CODE("WEB_RESOURCE_ERROR_GET_CODE", 23);

    private final String featureName;
    private final int frameworkApiLevel;

    WebViewFeatureStatus(String featureName, int frameworkApiLevel) {
        this.featureName = featureName;
        this.frameworkApiLevel = frameworkApiLevel;
    }

    @Override
    public String getName() {
        return featureName;
    }

    @Override
    public boolean isEnabled() {
        return isSupportedByFramework() || isSupportedByWebView();
    }

    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= frameworkApiLevel;
    }

    public final boolean isSupportedByWebView() {
        return FeatureNames.featureNames.contains(featureName);
    }

    /** Thrown by a call that neither the framework nor the WebView provider supports. */
    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException(
                "This method is not supported by the current version of the framework and the current WebView APK");
    }
}
