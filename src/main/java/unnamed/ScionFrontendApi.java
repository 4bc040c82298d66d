package unnamed;

/** The measurement API that other analytics front ends use. */
public interface ScionFrontendApi {
    void setMeasurementEnabled(boolean enabled);
}
