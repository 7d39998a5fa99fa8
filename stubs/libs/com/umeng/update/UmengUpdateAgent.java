// Stand-in for the Umeng auto-update SDK's UmengUpdateAgent (discontinued, served by no registry).
// The update service can't be had, so this machine tells the stand-in of the newest version: the
// system property mmf.update.versionCode, as mmf.server points the HTTP client.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class UmengUpdateAgent {

    /** The setting that holds the newest version code of the app. */
    public static final String NEWEST_VERSION = "mmf.update.versionCode";

    private UmengUpdateAgent() {
    }

    /** Offers the newest version in a dialog when it is above the app's own versionCode. */
    public static void update(Context context) {
        String newest = System.getProperty(NEWEST_VERSION);
        if (newest == null) {
            return;
        }
        int newestCode = Integer.parseInt(newest.trim());
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (newestCode <= current) {
            return;
        }
        // Both buttons only close this dialog; the real agent downloads the update when the user
        // accepts.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新（版本号 " + newestCode + "）")
                .setPositiveButton("立即更新", null)
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Restores the agent's default settings; this stand-in keeps none. */
    public static void setDefault() {
    }
}
