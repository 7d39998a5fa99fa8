package com.gartetix.mmf.baseui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import com.gartetix.mmf.common.AppState;
import com.gartetix.mmf.util.LogUtil;

/**
 * FragmentActivity基本类
 *
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public Context context;

    protected final String tag = getClass().getSimpleName();

    // 退出广播接收者
    private BroadcastReceiver exitReceiver = new FragmentActivityExitReceiver(this);

    /**
     * 显示Toast
     *
     */
    public final void showToast(String str) {
        // The raw 3000 duration mirrors BaseTitleActivity.showToast.
        Toast.makeText(context, str, 3000).show();
    }

    /**
     * 用来初始化界面布局及数据
     */
    protected abstract void initPage();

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

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Registered before initPage so the exit broadcast also reaches pages whose setup is still
        // running.
        registerReceiver(exitReceiver, new IntentFilter("android.action.exit"));

        this.context = this;

        // Subclasses build their layout here; it runs after context is set and after the window
        // feature is requested.
        initPage();
    }

    @Override
    protected void onDestroy() {
        LogUtil.log(tag, getClass().getSimpleName() + " onDestroy() invoked!!");

        // Pairs with the registration in onCreate; a missing unregister leaks this activity.
        unregisterReceiver(exitReceiver);
        // The app-wide flag is shared with BaseTitleActivity, so the last lifecycle call from either
        // base class wins.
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
        // Marks this activity as the one in the foreground.
        AppState.state = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.log(tag, getClass().getSimpleName() + " onStart() invoked!!");
    }

    @Override
    protected void onStop() {
        LogUtil.log(tag, getClass().getSimpleName() + " onStop() invoked!!");

        super.onStop();
        // It may overwrite the 1 already written by the activity that has just resumed.
        AppState.state = 2;
    }

}
