package unnamed;

/**
 * Ties an owner to the store its saved state is kept in.
 */
public final class SavedStateController {
    private final SavedStateOwner owner;
    public final SavedStateStore registry = new SavedStateStore();

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
    }

    public static SavedStateController create(SavedStateOwner owner) {
        return new SavedStateController(owner);
    }
}
