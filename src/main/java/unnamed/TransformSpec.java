package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The transforms a file URI asks for, named in its fragment as "transform=" followed by the names
 * joined with '+', for example "#transform=compress+encrypt".
 */
final class TransformSpec {
    private TransformSpec() {}

    /** The names in the order given; empty when the URI asks for none. */
    static List<Object> parseNames(Uri uri) {
        String fragment = uri.getEncodedFragment();
        if (fragment == null || !fragment.startsWith("transform=")) {
            return new PackedList(new Object[0], 0);
        }
        String value = fragment.substring("transform=".length());
        if (value.isEmpty()) {
            return new PackedList(new Object[0], 0);
        }
        String[] names = value.split("\\+");
        return new PackedList(names, names.length);
    }
}
