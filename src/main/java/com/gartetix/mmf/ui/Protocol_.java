/*
 * Shows a web page inside this screen. onCreate makes this instance's notifier current, registers
 * the activity with it, runs the parent onCreate, restores the previous notifier, and then sets
 * the protocol layout. The overridden setContentView variants call notifyViewChanged, which
 * reaches onViewChanged. There the four views are looked up into the parent's fields, and the back
 * area gets its click listener. The WebView is then configured and loads the page named by the
 * intent's "url" extra, while the "title" extra is shown in the title view.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MultiStateView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Protocol_ extends Protocol
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Registration goes to whichever notifier is current, so it has to sit between the two
        // replaceNotifier calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_protocol);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        stateView = (MultiStateView)hasViews.findViewById(R.id.stateView);
        backLayout = (RelativeLayout)hasViews.findViewById(R.id.back);
        webView = (WebView)hasViews.findViewById(R.id.web_view);
        titleView = (TextView)hasViews.findViewById(R.id.title_view);
        if(backLayout != null)
            backLayout.setOnClickListener(new ProtocolBackClickListener(this));
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        Intent intent = getIntent();
        String s = intent.getStringExtra("title");
        // An absent or empty "title" extra leaves the title view with the text it has from the
        // layout.
        if(s != null && !"".equals(s))
            titleView.setText(s);
        String s1 = intent.getStringExtra("url");
        // Wide viewport with overview mode lays the page out to the screen width, and the two zoom
        // settings let the user zoom in from there.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setSupportZoom(true);
        webView.loadUrl(s1);
        webView.setWebViewClient(new ProtocolWebViewClient(this));
        webView.setOnKeyListener(new ProtocolKeyListener(this));
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }
}
