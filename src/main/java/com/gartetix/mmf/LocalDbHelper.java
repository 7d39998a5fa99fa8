package com.gartetix.mmf;

import android.content.Context;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.lidroid.xutils.b.b;

public final class LocalDbHelper {

    private Context context;
    private com.lidroid.xutils.a_2 dbUtils;

    private com.lidroid.xutils.c_2 upgradeListener;

    public LocalDbHelper(Context context) {
        this.context = context;
        this.upgradeListener = new LocalDbUpgradeListener(this);
        ensureDbUtils();
    }

    private void ensureDbUtils() {
        if (dbUtils == null) {
            dbUtils = com.lidroid.xutils.a_2.a(context, "mmfdb", upgradeListener);
        }
    }

    private void insertCommunity(SearchCommunity community) {
        ensureDbUtils();
        try {
            dbUtils.b(community);
        } catch (b dbException) {
            dbException.printStackTrace();
        }
    }

    private void insertHouse(SimpleHouse house) {
        ensureDbUtils();
        try {
            dbUtils.b(house);
        } catch (b dbException) {
            dbException.printStackTrace();
        }
    }

    public final com.lidroid.xutils.a_2 getDbUtils() {
        return dbUtils;
    }

    /**
     * 存储一个小区
     */
    public final void saveCommunity(SearchCommunity community) {
        ensureDbUtils();
        try {
            SearchCommunity existCommunity = (SearchCommunity) dbUtils.a(com.lidroid.xutils.db.b.g.a(SearchCommunity.class)
                    .a(com.lidroid.xutils.db.b.k.a("mingcheng", "=", community.getMingcheng())));
            if (existCommunity == null) {
                insertCommunity(community);
            } else {
                String sql = "delete from searchcommunity where mingcheng = ?";
                dbUtils.a().execSQL(sql, new Object[] { community.getMingcheng() });
                insertCommunity(community);
            }
        } catch (b e) {
        }
    }

    /**
     * 存储一个浏览记录
     */
    public final void saveHouse(SimpleHouse house) {
        ensureDbUtils();
        try {
            SimpleHouse existHouse = (SimpleHouse) dbUtils.a(com.lidroid.xutils.db.b.g.a(SimpleHouse.class)
                    .a(com.lidroid.xutils.db.b.k.a("id", "=", house.getId())));
            if (existHouse == null) {
                insertHouse(house);
            } else {
                String sql = "delete from househistory where id = ?";
                dbUtils.a().execSQL(sql, new Object[] { house.getId() });

                insertHouse(house);
            }
        } catch (b e) {
            e.printStackTrace();
        }
    }
}
