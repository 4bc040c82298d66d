package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the account settings page of one account in the browser. */
public final class AccountManagementLauncher {
    private AccountManagementLauncher() {}

    /** The account chooser picks the account by email and continues to its settings page. */
    public static void open(Activity activity, String email) {
        Uri uri = Uri.parse("https://accounts.google.com/AccountChooser").buildUpon()
                .appendQueryParameter("continue", "https://myaccount.google.com/")
                .appendQueryParameter("Email", email)
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
