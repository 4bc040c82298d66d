/*
 * Forwards a measurement enable or disable to a MeasurementClient by writing its
 * measurementEnabled field directly, with no locking or check.
 */
package unnamed;

/** ScionFrontendApi over a MeasurementClient. */
public final class ScionFrontendApiImpl implements ScionFrontendApi {
    private final MeasurementClient client;

    public ScionFrontendApiImpl(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public final void setMeasurementEnabled(boolean enabled) {
        client.measurementEnabled = enabled;
    }
}
