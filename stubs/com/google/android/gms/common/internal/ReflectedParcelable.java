// Stand-in for the Play services marker interface
// com.google.android.gms.common.internal.ReflectedParcelable.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/** A Parcelable whose CREATOR is found by reflection, so a shrinker must keep it. */
public interface ReflectedParcelable extends Parcelable {}
