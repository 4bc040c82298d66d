package unnamed;

import android.net.Uri;

/**
 * Sizing options of image-serving URLs. Such URLs take their options after a '=' at the end of the
 * last path segment, for example ".../photo=w96-h96-c".
 */
final class UrlUtils {
    private UrlUtils() {}

    /** Whether the URL is served by the image server and so takes sizing options. */
    static boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && (host.endsWith(".googleusercontent.com") || host.endsWith(".ggpht.com"));
    }

    /** Asks for the size; a negative width or height leaves that side as it is. */
    static String appendFifeSize(String url, int width, int height) {
        return withOptions(url, sizeOptions(width, height));
    }

    /**
     * Asks for the size and, where options has bit 8, a crop to exactly that size (bit 64 lets the
     * server choose the crop's center). The other bits keep the server's defaults.
     */
    static String appendFifeOptions(String url, int options, int width, int height) {
        StringBuilder text = new StringBuilder(sizeOptions(width, height));
        if ((options & 8) != 0) {
            append(text, "c");
        }
        if ((options & 64) != 0) {
            append(text, "p");
        }
        return withOptions(url, text.toString());
    }

    private static String sizeOptions(int width, int height) {
        StringBuilder text = new StringBuilder();
        if (width >= 0) {
            append(text, "w" + width);
        }
        if (height >= 0) {
            append(text, "h" + height);
        }
        return text.toString();
    }

    private static void append(StringBuilder text, String option) {
        if (text.length() != 0) {
            text.append('-');
        }
        text.append(option);
    }

    /** Replaces any options the URL already has. */
    private static String withOptions(String url, String options) {
        int slash = url.lastIndexOf('/');
        int equals = url.indexOf('=', slash + 1);
        String base = equals < 0 ? url : url.substring(0, equals);
        return options.isEmpty() ? base : base + "=" + options;
    }
}
