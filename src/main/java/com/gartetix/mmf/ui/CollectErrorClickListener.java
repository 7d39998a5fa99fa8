/*
 * Retry handler for the collect list: a click puts its state view into LOADING, then reloads the
 * houses.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.view.ViewState;

final class CollectErrorClickListener implements View.OnClickListener {
	
final CollectList list;
	
	CollectErrorClickListener(CollectList list){
		this.list=list;
	}

	@Override
	public void onClick(View v) {
		list.stateView.setViewState(ViewState.LOADING);
		list.loadHouses();
		
	}

}
