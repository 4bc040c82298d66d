package unnamed;

/** Reads the responses a client receives; closes the client on a response it cannot use. */
public final class Controller {
    /** The client the responses come from. */
    public interface Client {
        void close();
    }

    public final Client client;

    public Controller(Client client) {
        this.client = client;
    }

    /** A response is usable when one arrived at all. */
    public static boolean isValid(Response response) {
        return response != null;
    }
}
