// Stand-in for xUtils 2.x DbUtils (not served by any registry): keeps annotated entities
// (@Table, @Id, @Column) in a real SQLite database (android.database). save() makes the table
// from the annotations when it is missing and inserts the row with bound parameters; findFirst /
// findAll run a Selector and fill new entities from the rows. Every non-static, non-transient
// field of a supported type is a column, named by its @Column or @Id, else by the field name.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DbUtils {

    /** Told when an existing database has an older version than the one asked for. */
    public interface DbUpgradeListener {
        default void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        }
    }

    private static final Map<Context, Map<String, DbUtils>> INSTANCES = new WeakHashMap<Context, Map<String, DbUtils>>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            Map<String, DbUtils> byName = INSTANCES.get(app);
            if (byName == null) {
                byName = new HashMap<String, DbUtils>();
                INSTANCES.put(app, byName);
            }
            DbUtils dbUtils = byName.get(dbName);
            if (dbUtils == null) {
                dbUtils = new DbUtils(app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
                byName.put(dbName, dbUtils);
            }
            int oldVersion = dbUtils.database.getVersion();
            if (oldVersion != dbVersion) {
                // With no listener, a database of another version keeps its tables in this stub,
                // unlike xUtils, which drops them all.
                if (oldVersion != 0 && listener != null) {
                    listener.onUpgrade(dbUtils, oldVersion, dbVersion);
                }
                dbUtils.database.setVersion(dbVersion);
            }
            return dbUtils;
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void save(Object entity) throws DbException {
        TableInfo table = TableInfo.of(entity.getClass());
        try {
            createTableIfNotExist(table);
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            List<Object> args = new ArrayList<Object>();
            for (ColumnInfo column : table.columns) {
                if (column.autoIncrement) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append(',');
                    marks.append(',');
                }
                names.append('"').append(column.name).append('"');
                marks.append('?');
                args.add(column.field.get(entity));
            }
            String sql = "INSERT INTO \"" + table.name + "\" (" + names + ") VALUES (" + marks + ")";
            database.execSQL(sql, args.toArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<Object> rows = query(selector, 1);
        return rows == null || rows.isEmpty() ? null : (T) rows.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector, -1);
    }

    /** The entities the selector picks, or null when their table does not exist yet. */
    private List<Object> query(Selector selector, int maxRows) throws DbException {
        TableInfo table = TableInfo.of(selector.getEntityType());
        try {
            if (!tableExists(table.name)) {
                return null;
            }
            Object[] args = selector.getArgs();
            String[] stringArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                stringArgs[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : String.valueOf(arg);
            }
            Cursor cursor = database.rawQuery(selector.toSql(table.name, maxRows), stringArgs);
            try {
                List<Object> result = new ArrayList<Object>();
                while (cursor.moveToNext()) {
                    result.add(table.read(cursor));
                }
                return result;
            } finally {
                cursor.close();
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private boolean tableExists(String tableName) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] { tableName });
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private void createTableIfNotExist(TableInfo table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        boolean first = true;
        for (ColumnInfo column : table.columns) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(column.name).append("\" ").append(column.sqlType);
            if (column.isId) {
                sql.append(column.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        sql.append(')');
        database.execSQL(sql.toString());
    }

    private static final class ColumnInfo {
        final Field field;
        final String name;
        final String sqlType;
        final boolean isId;
        final boolean autoIncrement;

        ColumnInfo(Field field, String name, String sqlType, boolean isId) {
            this.field = field;
            this.name = name;
            this.sqlType = sqlType;
            this.isId = isId;
            Class<?> type = field.getType();
            this.autoIncrement = isId && (type == int.class || type == Integer.class || type == long.class
                    || type == Long.class);
        }

        void read(Cursor cursor, int index, Object entity) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(entity, null);
                }
            } else if (type == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(entity, cursor.getShort(index));
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(entity, cursor.getInt(index) != 0);
            }
        }
    }

    private static final class TableInfo {
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<Class<?>, TableInfo>();

        final Class<?> type;
        final String name;
        final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

        private TableInfo(Class<?> type) {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            this.name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    String sqlType = sqlType(field.getType());
                    // Fields of other types, such as Date or byte[], are not stored in this stub,
                    // unlike xUtils, which keeps them in columns too.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic() || sqlType == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Id id = field.getAnnotation(Id.class);
                    Column column = field.getAnnotation(Column.class);
                    // Without @Id no primary key is made here, unlike xUtils, which takes a field
                    // named id or _id as the key. An empty name is used as it stands here, unlike
                    // xUtils, which falls back to the field name.
                    String columnName = id != null ? id.column() : column != null ? column.column() : field.getName();
                    columns.add(new ColumnInfo(field, columnName, sqlType, id != null));
                }
            }
        }

        static synchronized TableInfo of(Class<?> type) {
            TableInfo info = CACHE.get(type);
            if (info == null) {
                info = new TableInfo(type);
                CACHE.put(type, info);
            }
            return info;
        }

        Object read(Cursor cursor) throws Exception {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object entity = ctor.newInstance();
            for (ColumnInfo column : columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index >= 0) {
                    column.read(cursor, index, entity);
                }
            }
            return entity;
        }

        private static String sqlType(Class<?> type) {
            if (type == String.class) {
                return "TEXT";
            }
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            return null;
        }
    }
}
