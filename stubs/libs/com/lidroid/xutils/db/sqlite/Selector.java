// Stand-in for xUtils 2.x Selector (not served by any registry): a query on one entity table
// (where, order by, limit) that DbUtils.findFirst / findAll run.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private String orderBy;
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector orderBy(String columnName) {
        this.orderBy = columnName;
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** SELECT on the given table, with a ? for each value in {@link #getArgs()}. */
    public String toSql(String tableName, int maxRows) {
        StringBuilder sb = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (whereBuilder != null) {
            sb.append(" WHERE ").append(whereBuilder.getSql());
        }
        if (orderBy != null) {
            sb.append(" ORDER BY \"").append(orderBy).append('"');
        }
        int rows = limit;
        if (maxRows > 0 && (rows < 0 || rows > maxRows)) {
            rows = maxRows;
        }
        if (rows >= 0) {
            sb.append(" LIMIT ").append(rows);
        }
        return sb.toString();
    }

    public Object[] getArgs() {
        return whereBuilder == null ? new Object[0] : whereBuilder.getArgs();
    }
}
