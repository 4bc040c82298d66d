package unnamed;

/** Reads values the assistant app publishes through its public content provider. */
public final class GsaPublicContentProvider {
    private GsaPublicContentProvider() {}

    public static final Logger logger = Logger.create();
}
