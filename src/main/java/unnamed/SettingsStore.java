package unnamed;

/** The registration settings as a sync job reads them. */
public interface SettingsStore {
}
