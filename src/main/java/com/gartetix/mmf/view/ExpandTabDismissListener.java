/*
 * Click handler that closes the popup of the ExpandTabView it was built with, whichever view was
 * clicked.
 */
package com.gartetix.mmf.view;

import android.view.View;

final class ExpandTabDismissListener implements View.OnClickListener {

    ExpandTabDismissListener(ExpandTabView expandTabView) {

        this.expandTabView = expandTabView;

    }
    

	final ExpandTabView expandTabView;
    @Override
    public void onClick(View v) {

            expandTabView.dismissPopup();

    }
}
