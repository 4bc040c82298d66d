package unnamed;

/** What a thread state update needs: the account lookup and the thread state manager. */
public final class ThreadStateUpdater {
    public final AccountResolver accountResolver;
    public final ThreadStateManager threadStateManager;

    public ThreadStateUpdater(AccountResolver accountResolver, ThreadStateManager threadStateManager) {
        this.accountResolver = accountResolver;
        this.threadStateManager = threadStateManager;
    }
}
