package unnamed;

/** Holds the context a registrar works in. */
public final class ContextHolder {
    ContextHolder() {}
}
