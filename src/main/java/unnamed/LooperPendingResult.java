package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** A pending Status whose callback runs on the given looper's thread. */
public final class LooperPendingResult extends BasePendingResult<Status> {
  public LooperPendingResult(Looper looper) {
    super(looper);
  }
}
