/*
 * Combines PendingIntentProvider with Parcelable so that a provider can travel in a parcel; it
 * declares no members.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableIntentProvider extends PendingIntentProvider implements Parcelable
{
}
