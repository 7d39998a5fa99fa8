/*
 * Updates a ServerFragment's service panel whenever its radio group changes selection. All four
 * buttons first go back to grey text. Then the button whose id matches the checked id turns blue,
 * and the fragment's image, title and description switch to the matching entry, index 0 to 3 in
 * button order. An id that matches none of the four leaves every button grey and the panel as it
 * was.
 */
package com.gartetix.mmf.ui.server;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gartetix.mmf.R;

final class ServerCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ServerFragment fragment;

    ServerCheckedListener(ServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group , int id){
        // radioButtons must already be filled; that happens when the fragment's views are bound.
        for (RadioButton button : fragment.radioButtons){
            button.setTextColor(Color.parseColor("#606060"));
        }
        if(fragment.firstRadio.getId() == id){
            fragment.imageView.setImageResource(R.drawable.server_jj);
            fragment.firstRadio.setTextColor(Color.parseColor("#1997E0"));
            fragment.titleView.setText(fragment.titles[0]);
            fragment.descView.setText(fragment.descriptions[0]);
        }
        if(fragment.secondRadio.getId() == id){
            fragment.imageView.setImageResource(R.drawable.server_hd);
            fragment.secondRadio.setTextColor(Color.parseColor("#1997E0"));
            fragment.titleView.setText(fragment.titles[1]);
            fragment.descView.setText(fragment.descriptions[1]);
        }
        if(fragment.thirdRadio.getId() == id){
            fragment.imageView.setImageResource(R.drawable.server_dk);
            fragment.thirdRadio.setTextColor(Color.parseColor("#1997E0"));
            fragment.titleView.setText(fragment.titles[2]);
            fragment.descView.setText(fragment.descriptions[2]);
        }
        if(fragment.fourthRadio.getId() == id){
            fragment.imageView.setImageResource(R.drawable.server_ggrw);
            fragment.fourthRadio.setTextColor(Color.parseColor("#1997E0"));
            fragment.titleView.setText(fragment.titles[3]);
            fragment.descView.setText(fragment.descriptions[3]);
        }
    }
}
