package unnamed;

/** A handle on a resource of a ResourceOwner. */
public final class ResourceHandle {
    public final Object resource;

    public ResourceHandle(Object resource, byte[] unused1, byte[] unused2) {
        this.resource = resource;
    }
}
