package unnamed;

/** Hands results to the callbacks that wait for them. */
public final class MeasurementEvents {
    public void dispatch(ResultCallback callback, Object result) {
        callback.onResult(result);
    }
}
