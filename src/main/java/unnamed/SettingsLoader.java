package unnamed;

/** Loads the settings a component holder keeps. */
public interface SettingsLoader {
}
