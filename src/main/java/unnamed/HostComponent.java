package unnamed;

/** What the analytics client's parts share: its log, its utilities and its event dispatch. */
public interface HostComponent {
    MeasurementLog getLogger();

    MeasurementUtils getUtils();

    MeasurementEvents events();
}
