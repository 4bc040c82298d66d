/*
 * Holds the converter taken from the shared WebView provider, fetched once when the class
 * initializes.
 */
package unnamed;

public final class ConverterHolder {
    public static final ObjectHolder converter = new ObjectHolder(WebViewProviderHolder.provider.getWebkitToCompatConverter());
}
