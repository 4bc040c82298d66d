// Stand-in for the Play services interface com.google.android.gms.common.api.Result.
package com.google.android.gms.common.api;

/** The outcome of a Play services call, told by its status. */
public interface Result {
    Status getStatus();
}
