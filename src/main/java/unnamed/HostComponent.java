package unnamed;

/** What the analytics client's parts share: its log, its utilities and its event dispatch. */
public interface HostComponent {
    /** The client's configuration. */
    interface Config {
        /** Throws IllegalStateException before the client is initialized. */
        void checkInitialized();
    }

    MeasurementLog getLogger();

    MeasurementUtils getUtils();

    MeasurementEvents events();

    Config getConfig();
}
