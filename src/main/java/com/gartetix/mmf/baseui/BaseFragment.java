/*
 * Base class for platform (android.app) fragments that writes a log line at each lifecycle step it
 * overrides and offers a long Toast helper. Every override calls the superclass method first and
 * then writes one line through LogUtil under the tag. Subclasses that override these methods again
 * should still call super, or they lose both the platform behaviour and the log line.
 */
package com.gartetix.mmf.baseui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;
import com.gartetix.mmf.util.LogUtil;

/**
 * 基本的Fragment类
 */
public class BaseFragment extends Fragment {

    /**
     * Taken from the runtime class, so a subclass named MyFragment logs under "MyFragment" rather
     * than "BaseFragment".
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * 显示Toast
     *
     */
    public final void showToast(String str) {
        // getActivity() supplies the context, so call this only while the fragment is attached,
        // between onAttach and onDetach.
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Superclass first, log second: the line records a platform step that has already run.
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
        // The log line is written after the superclass has dispatched the intent, so if that call
        // throws, nothing is logged.
        super.startActivity(intent);
        LogUtil.log(tag, getClass().getSimpleName() + " startActivity() invoked!!");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        LogUtil.log(tag, getClass().getSimpleName() + " startActivityForResult() invoked!!");
    }

}
