/*
 * Stores searched communities and browsed houses in a local database named mmfdb at version 1,
 * keeping one row per community name and one per house id. Each save first looks for an existing
 * row, deletes it with raw SQL if one is found, then inserts the new object. Saving the same name
 * or id twice therefore leaves a single row holding the latest copy. Database errors are printed
 * rather than thrown, so callers get no failure signal.
 */
package com.gartetix.mmf;

import android.content.Context;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public final class LocalDbHelper {

    private Context context;
    private DbUtils dbUtils;

    private DbUtils.DbUpgradeListener upgradeListener;

    public LocalDbHelper(Context context) {
        this.context = context;
        this.upgradeListener = new LocalDbUpgradeListener(this);
        // The database is opened here, so later ensureDbUtils calls only open it again if the
        // field is null.
        ensureDbUtils();
    }

    private void ensureDbUtils() {
        if (dbUtils == null) {
            dbUtils = DbUtils.create(context, "mmfdb", 1, upgradeListener);
        }
    }

    private void insertCommunity(SearchCommunity community) {
        ensureDbUtils();
        try {
            dbUtils.save(community);
        } catch (DbException dbException) {
            dbException.printStackTrace();
        }
    }

    private void insertHouse(SimpleHouse house) {
        ensureDbUtils();
        try {
            dbUtils.save(house);
        } catch (DbException dbException) {
            dbException.printStackTrace();
        }
    }

    /**
     * Returns the same handle the save methods use, so callers read the same tables.
     */
    public final DbUtils getDbUtils() {
        return dbUtils;
    }

    /**
     * 存储一个小区
     */
    public final void saveCommunity(SearchCommunity community) {
        ensureDbUtils();
        try {
            SearchCommunity existCommunity = dbUtils.findFirst(Selector.from(SearchCommunity.class)
                    .where(WhereBuilder.b("mingcheng", "=", community.getMingcheng())));
            if (existCommunity == null) {
                insertCommunity(community);
            } else {
                // The raw delete names the table searchcommunity directly, so it must match the
                // table DbUtils maps SearchCommunity to.
                String sql = "delete from searchcommunity where mingcheng = ?";
                // The name is bound to the ? placeholder, so quotes in a name are passed as data
                // rather than SQL.
                dbUtils.getDatabase().execSQL(sql, new Object[] { community.getMingcheng() });
                insertCommunity(community);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储一个浏览记录
     */
    public final void saveHouse(SimpleHouse house) {
        ensureDbUtils();
        try {
            SimpleHouse existHouse = dbUtils.findFirst(Selector.from(SimpleHouse.class)
                    .where(WhereBuilder.b("id", "=", house.getId())));
            if (existHouse == null) {
                insertHouse(house);
            } else {
                // The table name househistory is written out here and must match the table DbUtils
                // maps SimpleHouse to.
                String sql = "delete from househistory where id = ?";
                dbUtils.getDatabase().execSQL(sql, new Object[] { house.getId() });

                insertHouse(house);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
