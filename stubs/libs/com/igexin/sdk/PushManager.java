// Stand-in for the Getui push SDK's PushManager (not served by any registry): initialize() hands
// the app its client id the way the SDK does, as the broadcast the app's push receiver handles
// (action ACTION, limited to the app's package; extras int "action" = 10002 and String "clientid").
// The client id is made once per install (32 hex digits) and kept in this stand-in's own preferences.
// Pushed messages are the same broadcast with "action" = 10001 and a "payload" byte array.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    public static final String ACTION = "com.igexin.sdk.action.PUSH";
    static final int GET_CLIENTID = 10002;

    private static final String PREFS = "igexin_sdk";
    private static final String KEY_CLIENT_ID = "clientid";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).commit();
        }
        Intent intent = new Intent(ACTION);
        intent.setPackage(app.getPackageName());
        intent.putExtra("action", GET_CLIENTID);
        intent.putExtra("clientid", clientId);
        app.sendBroadcast(intent);
    }
}
