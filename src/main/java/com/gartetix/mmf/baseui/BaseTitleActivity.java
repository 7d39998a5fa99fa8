package com.gartetix.mmf.baseui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import com.gartetix.mmf.common.AppState;
import com.gartetix.mmf.util.LogUtil;

/**
 * Activity基本类
 */
public abstract class BaseTitleActivity extends Activity {

    public Context context;
    public Context c;
    public Dialog dialog;
    public Dialog loadingDialog;

    protected final String tag = getClass().getSimpleName();

    // 退出广播接收者
    private BroadcastReceiver exitReceiver = new ActivityExitReceiver(this);


    /**
     * 判断是否是空
     *
     */
    public static boolean isEmpty(String str) {
        // A null, empty or all-whitespace string counts as empty; the length check never decides
        // anything once trim has run.
        if (null == str || str.trim().equals("") || str.length() <= 0)
            return true;
        else
            return false;
    }


    /**
     * 显示Toast
     *
     */
    public final void showToast(String str) {
        // Shown for the long duration; context is null until onCreate has run.
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    /**
     * 用来关闭Activity
     */
    public final void closeActivity() {
        this.finish();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log(tag, getClass().getSimpleName() + " onCreate() invoked!!");

        // Must run before any content view is set, so subclasses should call super.onCreate first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Any "android.action.exit" broadcast finishes every live subclass at once; the receiver
        // must be unregistered in onDestroy.
        registerReceiver(exitReceiver, new IntentFilter("android.action.exit"));

        this.context = this;
        this.c = this;
    }

    @Override
    protected void onDestroy() {
        LogUtil.log(tag, getClass().getSimpleName() + " onDestroy() invoked!!");

        // Pairs with the registration in onCreate; skipping it leaks the receiver and keeps this
        // activity reachable.
        unregisterReceiver(exitReceiver);
        // Shared by all activities; a page destroyed after another has started leaves it as it is.
        if (AppState.started == 0)
            AppState.state = 3;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        LogUtil.log(tag, getClass().getSimpleName() + " onPause() invoked!!");

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log(tag, getClass().getSimpleName() + " onResume() invoked!!");
        // Set after super.onResume, so the flag marks this activity as in the foreground.
        AppState.state = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.log(tag, getClass().getSimpleName() + " onStart() invoked!!");
        AppState.started++;
    }

    @Override
    protected void onStop() {
        LogUtil.log(tag, getClass().getSimpleName() + " onStop() invoked!!");

        super.onStop();
        // Stop runs after the next activity resumes; only the last one stopped sets 2.
        if (--AppState.started == 0)
            AppState.state = 2;
    }

}
