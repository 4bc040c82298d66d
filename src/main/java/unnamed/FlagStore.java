package unnamed;

/** Keeps the flag values of one config package. Implemented by the flag storage. */
public abstract class FlagStore {
    public final String configPackage;

    protected FlagStore(String configPackage) {
        this.configPackage = configPackage;
    }

    /** Stores the flag's new value. */
    public abstract void update(String key, String value);

    /** Takes in the flags of a finished update; mutationServiceState is the update's state. */
    public abstract void handleFlagUpdate(Object mutationServiceState);
}
