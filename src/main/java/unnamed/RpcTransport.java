package unnamed;

/** Sends the library's requests to its server. */
public interface RpcTransport {
}
