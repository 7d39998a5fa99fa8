/*
 * Inflates the ServerFragment layout, binds its annotated views and sets the initial selection.
 * onCreate registers the fragment with its own notifier only while super.onCreate runs.
 * onCreateView keeps the root view, falling back to inflating frag_lb. onViewCreated then
 * notifies, which runs onViewChanged. There the views are looked up through findViewById, which
 * searches the stored root; the four buttons are added to radioButtons, the service at
 * selectedIndex is shown, and only then is ServerCheckedListener attached.
 */
package com.gartetix.mmf.ui.server;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * GENERATED CODE
 */
public final class ServerFragmentViews extends ServerFragment implements HasViews, OnViewChangedListener {

    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * findViewById then returns null.
     */
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final View findViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        LogUtil.log("llll","ServerFragment afterinject");
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The fallback inflates without attaching, because the framework adds a fragment's
            // returned view to the container itself.
            rootView = inflater.inflate(R.layout.frag_lb, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the superclass call, so lookups no longer reach views of the destroyed
        // hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        thirdRadio = ((RadioButton) hasViews.findViewById(R.id.tv_3));
        secondRadio = ((RadioButton) hasViews.findViewById(R.id.tv_2));
        fourthRadio = ((RadioButton) hasViews.findViewById(R.id.tv_4));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        imageView = ((ImageView) hasViews.findViewById(R.id.image));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.rg));
        descView = ((TextView) hasViews.findViewById(R.id.tv_desc));
        firstRadio = ((RadioButton) hasViews.findViewById(R.id.tv_1));
        // This order matches the titles and descriptions indices, 0 to 3.
        radioButtons.add(firstRadio);
        radioButtons.add(secondRadio);
        radioButtons.add(thirdRadio);
        radioButtons.add(fourthRadio);
        LogUtil.log("llll","ServerFragment afterviews");
        // Shows the entry for selectedIndex the same way the listener does: for 2, the third
        // button is checked, the server_dk image shown and titles[2] and descriptions[2] set.
        // Values outside 0 to 3 check nothing and leave the title and description as the layout
        // has them.
        if (selectedIndex == 0) {
            firstRadio.setChecked(true);
            imageView.setImageResource(R.drawable.server_jj);
            firstRadio.setTextColor(Color.parseColor("#1997E0"));
            titleView.setText(titles[0]);
            descView.setText(descriptions[0]);
        } else {
            if (selectedIndex == 1) {
                imageView.setImageResource(R.drawable.server_hd);
                secondRadio.setChecked(true);
                secondRadio.setTextColor(Color.parseColor("#1997E0"));
                titleView.setText(titles[1]);
                descView.setText(descriptions[1]);
            } else {
                if (selectedIndex == 2) {
                    thirdRadio.setChecked(true);
                    imageView.setImageResource(R.drawable.server_dk);
                    thirdRadio.setTextColor(Color.parseColor("#1997E0"));
                    titleView.setText(titles[2]);
                    descView.setText(descriptions[2]);
                } else {
                    if (selectedIndex == 3) {
                        fourthRadio.setChecked(true);
                        imageView.setImageResource(R.drawable.server_ggrw);
                        fourthRadio.setTextColor(Color.parseColor("#1997E0"));
                        titleView.setText(titles[3]);
                        descView.setText(descriptions[3]);
                    }
                }
            }
        }
        // Attached after the initial check, so that check does not pass through the listener.
        radioGroup.setOnCheckedChangeListener(new ServerCheckedListener(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, is what binds the views and sets the initial
        // selection.
        notifier.notifyViewChanged(this);
    }

}
