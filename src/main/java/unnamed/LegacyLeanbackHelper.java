package unnamed;

import android.view.Window;

/**
 * Window setup for TV (leanback) devices whose platform has no minimal post-processing mode: the
 * modifier it makes throws UnsupportedException.
 */
public class LegacyLeanbackHelper {
    /** A change applied to the activity window. */
    public interface WindowModifier {
        void apply(Window window) throws UnsupportedException;
    }

    public WindowModifier createModifier() {
        return window -> {
            throw new UnsupportedException("Minimal post-processing needs API level 30");
        };
    }

    /**
     * The 1-based case of an RPC envelope's stored payload case: 1 request, 2 response,
     * 3 notification, 4 none set; 0 for a number no case has.
     */
    public static int payloadCase(int storedCase) {
        switch (storedCase) {
            case 0:
                return 4;
            case 1:
            case 2:
            case 3:
                return storedCase;
            default:
                return 0;
        }
    }

    /** A system property's value, or null where the platform does not give it. */
    public static String getProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class)
                    .invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
