// Stand-in for xUtils 2.x WhereBuilder (not served by any registry): one condition
// "column op ?" whose value goes to SQLite as a bound parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

    private final String sql;
    private final Object[] args;

    private WhereBuilder(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /**
     * Makes one condition only, unlike xUtils, which chains more with and() and or().
     */
    public static WhereBuilder b(String columnName, String op, Object value) {
        if (value == null) {
            String nullOp = "=".equals(op.trim()) ? "IS NULL" : "IS NOT NULL";
            return new WhereBuilder("\"" + columnName + "\" " + nullOp, new Object[0]);
        }
        return new WhereBuilder("\"" + columnName + "\" " + op + " ?", new Object[] { value });
    }

    /** The condition with a ? for its value. */
    public String getSql() {
        return sql;
    }

    public Object[] getArgs() {
        return args.clone();
    }
}
