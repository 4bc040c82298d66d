package unnamed;

import java.util.List;

/** A SQL statement and the values bound to its parameters, in order. */
public final class SqlQuery {
    public final String sql;
    public final List<String> bindArgs;

    public SqlQuery(String sql, List<String> bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
