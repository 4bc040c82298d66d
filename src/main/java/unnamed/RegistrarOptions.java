package unnamed;

/** How a registrar was set up; handed along with it. */
public final class RegistrarOptions {
    RegistrarOptions() {}
}
