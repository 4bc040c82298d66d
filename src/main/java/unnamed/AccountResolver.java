package unnamed;

/** Finds the push messaging account of an account name. */
public interface AccountResolver {
    ResolvedAccount resolve(String accountName) throws AccountLookupException;
}
