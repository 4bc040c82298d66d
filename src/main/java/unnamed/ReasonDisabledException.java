/*
 * Checked exception whose message names, by number, the fetch or registration reason that is
 * switched off; Locale.US keeps the digits ASCII whatever the device locale.
 */
package unnamed;

import java.util.Locale;

public final class ReasonDisabledException extends Exception {
    public ReasonDisabledException(FetchReason reason) {
        super(String.format(Locale.US, "Fetch disabled for FetchReason [%d].", Integer.valueOf(reason.number)));
    }

    public ReasonDisabledException(RegistrationReason reason) {
        super(String.format(Locale.US, "Registration disabled for RegistrationReason [%d].", Integer.valueOf(reason.number)));
    }
}
