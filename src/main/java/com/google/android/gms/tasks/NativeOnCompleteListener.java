/*
 * Connects task completion callbacks to native code through nativeOnComplete, which takes a
 * handle, a result, success and cancel flags, and a message.
 */
package com.google.android.gms.tasks;

import unnamed.OnCompleteListener;
import unnamed.ListenableTask;

public class NativeOnCompleteListener implements OnCompleteListener<Object> {

    public native void nativeOnComplete(long handle, Object result, boolean successful, boolean canceled, String message);

    @Override
    public final void onComplete(ListenableTask<Object> task) {
        throw null;
    }
}
