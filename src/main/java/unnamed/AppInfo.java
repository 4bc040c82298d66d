package unnamed;

/** What is known of an installed app: its version name and code and its dynamite module version. */
public final class AppInfo {
    private final String versionName;
    private final long versionCode;
    private final long dynamiteVersion;

    public AppInfo(String versionName, long versionCode, long dynamiteVersion) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.dynamiteVersion = dynamiteVersion;
    }

    /** Null when the app has none. */
    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public long getDynamiteVersion() {
        return dynamiteVersion;
    }
}
