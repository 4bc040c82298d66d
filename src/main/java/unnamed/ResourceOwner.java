package unnamed;

/** Owns a resource that handles are made for. */
public final class ResourceOwner {
    public final Object resource;

    public ResourceOwner(Object resource) {
        this.resource = resource;
    }
}
