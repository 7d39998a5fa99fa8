/*
 * Upgrade listener passed to DbUtils.create; it keeps a reference to its LocalDbHelper.
 */
package com.gartetix.mmf;

final class LocalDbUpgradeListener implements com.lidroid.xutils.DbUtils.DbUpgradeListener {

    final LocalDbHelper helper;

    LocalDbUpgradeListener(LocalDbHelper helper) {
        this.helper = helper;
    }
}
