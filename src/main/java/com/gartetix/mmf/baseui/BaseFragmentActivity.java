/*
 * Base class for support-library activities. onCreate hides the title bar, registers an exit
 * receiver and then calls the subclass's initPage(). onStart, onResume, onStop and onDestroy keep
 * the app-wide counters in AppState current. A broadcast of the exit action reaches every live
 * instance and finishes it through closeActivity(). The receiver is registered in onCreate and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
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
        // The long duration, as in BaseTitleActivity.showToast.
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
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

        // Requested before initPage(), where subclasses can set their content view; a window
        // feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        registerReceiver(exitReceiver, new IntentFilter("android.action.exit"));

        // Assigned before initPage(), so showToast() and subclass code can use context during page
        // setup.
        this.context = this;

        initPage();
    }

    @Override
    protected void onDestroy() {
        LogUtil.log(tag, getClass().getSimpleName() + " onDestroy() invoked!!");

        unregisterReceiver(exitReceiver);
        // The app-wide flag is shared with BaseTitleActivity; a page destroyed after the next one
        // has started leaves it as it is.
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
        AppState.state = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.log(tag, getClass().getSimpleName() + " onStart() invoked!!");
        // Example: A is started (count 1) and opens B. B's onStart makes the count 2 and B's
        // onResume sets state to 1. A's onStop brings the count back to 1, so state stays 1.
        AppState.started++;
    }

    @Override
    protected void onStop() {
        LogUtil.log(tag, getClass().getSimpleName() + " onStop() invoked!!");

        super.onStop();
        // The next activity has resumed before this one stops; only the last one stopped sets 2.
        if (--AppState.started == 0)
            AppState.state = 2;
    }

}
