package com.gartetix.mmf;

final class LocalDbUpgradeListener implements com.lidroid.xutils.c_2 {

    final LocalDbHelper helper;

    LocalDbUpgradeListener(LocalDbHelper helper) {
        this.helper = helper;
    }
}
