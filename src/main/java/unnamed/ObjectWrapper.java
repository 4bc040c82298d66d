package unnamed;

import android.os.IInterface;

/**
 * An object handed across a binder as an opaque handle; only the process that wrapped it can
 * unwrap it.
 */
public interface ObjectWrapper extends IInterface {}
