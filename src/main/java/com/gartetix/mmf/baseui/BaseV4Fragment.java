/*
 * Base class for support-library fragments, with the same lifecycle logging as the
 * platform-fragment base class, plus a static blank-string test and a long Toast helper. Every
 * override calls the superclass method before writing one LogUtil line under the tag, so subclass
 * overrides should still call super. FirstFragment, SecondFragment and ThirdFragment extend it and
 * add their own analytics page reporting in onResume and onPause.
 */
package com.gartetix.mmf.baseui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;
import com.gartetix.mmf.util.LogUtil;

/**
 * 基本的V4 Fragment类
 */
public class BaseV4Fragment extends Fragment {

    /**
     * The runtime class name, so each subclass logs under its own simple name.
     */
    protected final String tag = getClass().getSimpleName();
    public Dialog dialog;

    /**
     * 判断是否是空
     *
     */
    public static boolean isEmpty(String str) {
        // A null, empty or whitespace-only string returns true; the same rule as
        // BaseTitleActivity.isEmpty.
        if (null == str || str.trim().equals("") || str.length() <= 0)
        {
            // Example: "  " trims to "" and returns true here; " a " trims to "a", so the method
            // returns false. The null test runs first, so trim() is never called on null.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示Toast
     *
     */
    public final void showToast(String str) {
        // Uses the host activity as the context, so it works only while the fragment is attached.
        Toast.makeText(this.getActivity(), str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(tag, getClass().getSimpleName() + " onActivityCreated() invoked!!");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log(tag, getClass().getSimpleName() + " onActivityResult() invoked!!");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.log(tag, getClass().getSimpleName() + " onAttach() invoked!!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log(tag, getClass().getSimpleName() + " onCreate() invoked!!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(tag, getClass().getSimpleName() + " onDestroy() invoked!!");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.log(tag, getClass().getSimpleName() + " onDestroyView() invoked!!");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.log(tag, getClass().getSimpleName() + " onDetach() invoked!!");
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
        LogUtil.log(tag, getClass().getSimpleName() + " onOptionsMenuClosed() invoked!!");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged here. This class does not override onPause, so subclass onPause overrides go
        // straight to the support Fragment.
        LogUtil.log(tag, getClass().getSimpleName() + " onResume() invoked!!");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log(tag, getClass().getSimpleName() + " onStart() invoked!!");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.log(tag, getClass().getSimpleName() + " onStop() invoked!!");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.log(tag, getClass().getSimpleName() + " onViewCreated() invoked!!");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the call is logged, not whether the fragment became visible or hidden.
        LogUtil.log(tag, getClass().getSimpleName() + " setUserVisibleHint() invoked!!");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        LogUtil.log(tag, getClass().getSimpleName() + " startActivity() invoked!!");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The log line follows the superclass call, so it is written only if starting the activity
        // did not throw.
        LogUtil.log(tag, getClass().getSimpleName() + " startActivityForResult() invoked!!");
    }

}
