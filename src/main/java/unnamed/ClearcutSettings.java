package unnamed;

/**
 * Where metrics are logged: the package, the log source and optional extras.
 */
public final class ClearcutSettings {
    public final String packageName;
    public final String logSource;
    public final String extraOption;
    public final boolean extraFlag;
    public final String extraValue;

    public ClearcutSettings(String packageName, String logSource, String extraOption, boolean extraFlag, String extraValue) {
        this.packageName = packageName;
        this.logSource = logSource;
        this.extraOption = extraOption;
        this.extraFlag = extraFlag;
        this.extraValue = extraValue;
    }
}
