package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A fixed set of account emails, in the order they were given. */
public final class EmailSource {
    private final Set<String> emails;

    public EmailSource(Iterable<String> emails) {
        Set<String> copy = new LinkedHashSet<>();
        for (String email : emails) {
            copy.add(email);
        }
        this.emails = Collections.unmodifiableSet(copy);
    }

    public final Set<String> getEmails() {
        return emails;
    }
}
