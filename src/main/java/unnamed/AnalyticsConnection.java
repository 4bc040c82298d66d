package unnamed;

/** The connection through which other libraries reach analytics. */
public interface AnalyticsConnection {
}
