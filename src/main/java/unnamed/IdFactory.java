package unnamed;

/** Makes the id under which a request names its account. */
public interface IdFactory {
  ThreadId createId(String accountName) throws TargetCreationException;
}
