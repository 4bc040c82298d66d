/*
 * Builds a PendingIntent that opens an age-verification web page through the account chooser for
 * the given account. It returns the PendingIntent as an already finished task. The page URL
 * carries the verification level when it is specified, the default locale, the mode number and two
 * tracking parameters. That URL is nested as the continue parameter of the chooser URL. The intent
 * from ChooserRequest is used as it is when it already names a component; otherwise it is pinned
 * to the activity the package manager resolves. When no activity is found, or no PendingIntent
 * results, the task fails with ActivityNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class AgeVerificationIntentProvider extends ParcelableIntentProvider {
    public static final Parcelable.Creator<AgeVerificationIntentProvider> CREATOR;
    static {
        CREATOR = (Parcelable.Creator<AgeVerificationIntentProvider>) (Parcelable.Creator) new ParcelableCreator(17);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Nothing is written because the provider holds no state, so every parcelled copy behaves the
     * same.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public final ListenableTask<PendingIntent> createPendingIntent(Context context, String accountName, AgeVerificationParams ageVerification) {
        // The account name becomes the Email query parameter, so null is rejected before any URL
        // is built.
        if (accountName == null) {
            throw new NullPointerException();
        }
        Intent intent;
        Locale locale = Locale.getDefault();
        Uri.Builder builder = Uri.parse("https://myaccount.google.com/age-verification").buildUpon();
        // levelCode maps to the level enum and regionCode to the mode enum; both feed the query
        // below.
        AgeVerificationLevel verificationLevel = AgeVerificationLevel.forNumber(ageVerification.levelCode);
        VerificationMode verificationMode = VerificationMode.forNumber(ageVerification.regionCode);
        // The avl parameter is left out entirely when the level is unspecified.
        if (!verificationLevel.equals(AgeVerificationLevel.AGE_VERIFICATION_LEVEL_UNSPECIFIED)) {
            int levelNumber = verificationLevel.number;

            builder.appendQueryParameter("avl", Integer.toString(levelNumber));
        }
        String localeName = locale.toString();
        // A locale such as en_US gives hl=en_US; an empty locale string drops the parameter.
        if (!localeName.isEmpty()) {
            builder.appendQueryParameter("hl", localeName);
        }
        // The mode number is always sent, for example p=3 for mode 3.
        String p = Integer.toString(verificationMode.number);
        builder.appendQueryParameter("p", p);
        builder.appendQueryParameter("utm_medium", "vc");
        // The same number is reused with a p prefix, so mode 3 gives utm_source=p3.
        String concat = String.valueOf(p);
        if (concat.length() != 0) {
            concat = "p".concat(concat);
        } else {
            concat = new String("p");
        }
        builder.appendQueryParameter("utm_source", concat);
        Uri uri = builder.build();
        // The finished page URL is encoded as a single continue value, so its own query survives
        // inside the chooser URL.
        Uri uri2 = Uri.parse("https://accounts.google.com/AccountChooser").buildUpon().appendQueryParameter("continue", uri.toString()).appendQueryParameter("Email", accountName).build();
        ChooserRequest chooserRequest = new ChooserRequest();
        chooserRequest.enabled = false;
        intent = (Intent) chooserRequest.build().intent;
        intent.setData(uri2);
        Optional pendingIntentOption;
        // An intent that already names a component is wrapped directly without asking the package
        // manager.
        if (intent.getComponent() != null) {
            ClipData clipData = IntentUtils.CLIP_DATA;
            pendingIntentOption = Optional.fromNullable(IntentUtils.toPendingIntent(context, intent));
        } else {
            // Only activities that accept implicit default intents.
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            Optional component;
            // With no matching default activity, the component stays absent and the method fails
            // below.
            if (resolveInfo == null) {
                component = Absent.INSTANCE;
            } else {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                component = Optional.of(new ComponentName(activityInfo.packageName, activityInfo.name));
            }
            if (!component.isPresent()) {
                pendingIntentOption = Absent.INSTANCE;
            } else {
                // Pinning the resolved component makes the PendingIntent start that exact
                // activity.
                intent.setComponent((ComponentName) component.get());
                ClipData clipData = IntentUtils.CLIP_DATA;
                pendingIntentOption = Optional.fromNullable(IntentUtils.toPendingIntent(context, intent));
            }
        }
        // fromNullable treats a null PendingIntent as absent, so that case also ends in
        // ActivityNotFoundException.
        if (pendingIntentOption.isPresent()) {
            return TaskResults.completed((PendingIntent)pendingIntentOption.get());
        }
        return TaskResults.failed(new ActivityNotFoundException());
    }
}
