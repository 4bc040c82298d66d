package unnamed;

/** The constants a settings load waits for; loading them only signals that they are ready. */
public final class Constants {
}
