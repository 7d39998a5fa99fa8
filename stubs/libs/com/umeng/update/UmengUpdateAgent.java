// Stand-in for the Umeng auto-update SDK's UmengUpdateAgent (discontinued, served by no registry):
// the update service is gone, so a check always finds no update and nothing is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    /** Asks for a newer version of the app: there never is one. */
    public static void update(Context context) {
    }

    /** Restores the agent's default settings; this stand-in keeps none. */
    public static void setDefault() {
    }
}
