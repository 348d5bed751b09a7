/*
 * Immutable holder of one SQL string, fixed at construction.
 */
package query;

public final class SimpleQuery {

    public final String sql;

    public SimpleQuery(String sql) {
        this.sql = sql;
    }
}
