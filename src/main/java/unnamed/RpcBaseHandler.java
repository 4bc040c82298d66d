package unnamed;

/**
 * A handler bound to the object it works for; ownerClass is the class that object must have.
 */
public abstract class RpcBaseHandler {
    protected final Object owner;
    protected final Class<?> ownerClass;

    protected RpcBaseHandler(Object owner, Class<?> ownerClass) {
        this.owner = owner;
        this.ownerClass = ownerClass;
    }
}
