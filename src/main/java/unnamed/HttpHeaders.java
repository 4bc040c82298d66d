/*
 * Wraps a header name so that maps keyed by it match names regardless of case.
 */
package unnamed;

import java.util.Locale;

/** A header name; names differing only in case are equal. */
public final class HttpHeaders {
    public final String name;

    private HttpHeaders(String name) {
        this.name = name;
    }

    public static HttpHeaders of(String name) {
        return new HttpHeaders(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpHeaders && ((HttpHeaders) other).name.equalsIgnoreCase(name);
    }

    @Override
    public int hashCode() {
        // Lowercasing with Locale.US gives equal hashes for ASCII names that equalsIgnoreCase
        // calls equal, such as "Content-Type" and "content-type", whatever the default locale.
        return name.toLowerCase(Locale.US).hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
