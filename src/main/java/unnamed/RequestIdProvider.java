package unnamed;

/** The messaging token a client registration is made with. */
public interface RequestIdProvider {
  String getRequestId();
}
