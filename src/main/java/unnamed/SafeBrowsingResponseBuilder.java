/*
 * Keeps two untyped fields that are used three ways: to hold a safe browsing response or its
 * boundary proxy, to hold defaults for ApiSettings, or to hold an int array in storage whose
 * unused slots are -1.
 */
package unnamed;

import android.os.Looper;
import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.util.Arrays;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseBuilder {
    public Object storage;
    public Object handler;

    public SafeBrowsingResponseBuilder(SafeBrowsingResponse safeBrowsingResponse) {
        this.storage = safeBrowsingResponse;
    }

    public SafeBrowsingResponseBuilder(InvocationHandler invocationHandler) {
        this.handler = BoundaryProxies.proxyFor(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    public SafeBrowsingResponseBuilder() {
    }

    /**
     * A missing handler defaults to a new ApiExceptionMapper and a missing storage to the main
     * looper. Fields holding other types fail the casts.
     */
    public final ApiSettings build() {
        if (this.handler == null) {
            this.handler = new ApiExceptionMapper();
        }
        if (this.storage == null) {
            this.storage = Looper.getMainLooper();
        }
        return new ApiSettings((ApiExceptionMapper) this.handler, (Looper) this.storage, null, null);
    }

    /**
     * Keeps the array length but resets every slot to -1. It expects storage, if set, to be the
     * int array.
     */
    public final void clear() {
        Object obj = this.storage;
        if (obj != null) {
            Arrays.fill((int[]) obj, -1);
        }
        this.handler = null;
    }

    /**
     * Example: with empty storage, index 3 gives an 11-slot array, since max(3, 10) + 1 = 11.
     * Index 30 then doubles 11 to 22 to 44, copies the first 11 slots and fills slots 11 to 43
     * with -1.
     */
    public final void ensureCapacity(int index) {
        Object obj = this.storage;
        if (obj == null) {
            int max = Math.max(index, 10);
            int iMax = max + 1;
            this.storage = new int[iMax];
            Arrays.fill((int[]) this.storage, -1);
            return;
        }
        int[] iArr = (int[]) obj;
        int length = iArr.length;
        if (index >= length) {
            // Grow by doubling; new slots are marked with -1.
            while (length <= index) {
                length += length;
            }
            int[] iArr2 = new int[length];
            this.storage = iArr2;
            int length2 = iArr.length;
            System.arraycopy(obj, 0, iArr2, 0, length2);
            Arrays.fill((int[]) this.storage, length2, ((int[]) this.storage).length, -1);
        }
    }
}
