/*
 * Applies a loaded typeface to a TextView held through a weak reference, and only while the shared
 * TypefaceState is active. On API 28 and above it can first adjust the weight and italic setting.
 * postTypeface posts a TypefaceUpdateTask for this applier to the main looper.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Applies a typeface to a TextView.
 */
public final class TypefaceApplier {
    TypefaceState state;
    int style;
    WeakReference viewRef;
    int weight;

    /**
     * Builds a new Handler on the main looper on every call instead of keeping one.
     */
    public static Handler mainHandler() {
        Looper looper = Looper.getMainLooper();
        return new Handler(looper);
    }

    public final static void postToMainThread() {
        MainThreadTask action = new MainThreadTask(1);
        mainHandler().post(action);
    }

    public final void applyTypeface(Typeface typeface) {
        // On API 28 and above, any weight other than -1 rebuilds the typeface with that weight,
        // and italic when the Typeface.ITALIC bit (2) of style is set. For example, weight 700
        // with style 3 gives a 700-weight italic; weight -1 keeps the typeface as given.
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.weight;
            if (weight != -1) {
                int style = this.style;
                typeface = Typeface.create(typeface, weight, (style & 2) != 0);
            }
        }
        TypefaceState typefaceState = this.state;
        WeakReference weakReference = this.viewRef;
        // An inactive state drops the typeface. A view that has been collected is skipped, but the
        // typeface is still stored in the state.
        if (typefaceState.active) {
            typefaceState.typeface = typeface;
            TextView textView = (TextView) weakReference.get();
            if (textView != null) {
                // An attached view gets the change posted to its own message queue; a detached
                // view has the typeface set directly.
                if (ViewHelper.isAttachedToWindow(textView)) {
                    int style = typefaceState.style;
                    textView.post(new TypefaceTask(textView, typeface, style, 1));
                } else {
                    textView.setTypeface(typeface, typefaceState.style);
                }
            }
        }
    }

    public final void postTypeface(Typeface typeface) {
        TypefaceUpdateTask action = new TypefaceUpdateTask(this, typeface, 5);
        mainHandler().post(action);
    }

    public TypefaceApplier() {
    }

    public TypefaceApplier(TypefaceState typefaceState, int weight, int style, WeakReference weakReference) {
        this.state = typefaceState;
        this.weight = weight;
        this.style = style;
        this.viewRef = weakReference;
    }
}
