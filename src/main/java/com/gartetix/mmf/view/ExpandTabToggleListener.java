/*
 * Handles a tap on one tab's ToggleButton in an ExpandTabView. It unchecks the previously selected
 * button if that is a different one, and makes the tapped button the selection. It then lets the
 * view react through onTabToggled, and reports the position to the select listener only if the
 * tapped button is now checked.
 */
package com.gartetix.mmf.view;

import android.view.View;
import android.widget.ToggleButton;

/**  
 * @ClassName: ExpandTabToggleListener
 * @Description: 点击TAB的ToggleButton
 */
final class ExpandTabToggleListener implements View.OnClickListener {

    ExpandTabToggleListener(ExpandTabView expandTabView) {

        this.expandTabView = expandTabView;

    }
    

	final ExpandTabView expandTabView;
    @Override
    public void onClick(View v) {
        ToggleButton toggleButton = ((ToggleButton) v);
        if (expandTabView.selectedToggleButton != null
                && expandTabView.selectedToggleButton != toggleButton) {

            expandTabView.selectedToggleButton.setChecked(false);

        }


        expandTabView.selectedToggleButton = toggleButton;

        
        // The button's tag must hold an Integer position, or this cast throws.
        expandTabView.selectedPosition = (Integer) expandTabView.selectedToggleButton.getTag();
        

        ExpandTabView.onTabToggled(expandTabView);

        if (expandTabView.selectListener != null && toggleButton.isChecked()) {
            expandTabView.selectListener.onSelected(expandTabView.selectedPosition);
        }
    }
}
