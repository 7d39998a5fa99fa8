/*
 * setValue builds one tab and one dimmed wrapper per panel view, kept in two lists that share the
 * same index. onTabToggled reads selectedToggleButton and selectedPosition, so both must already
 * point at the tapped tab. It then shows that tab's wrapper in a single PopupWindow, created
 * lazily and reused, or it closes the popup. dismissPopup also unchecks the selected tab, so the
 * checked state stays in step with the popup.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * Filter bar: a row of ToggleButton tabs, each opening its own panel in a PopupWindow below the
 * bar. Checking a tab opens its panel, unchecking it (or a click on the dimmed area under the
 * panel) closes it.
 */
public class ExpandTabView extends LinearLayout {

	/**
	 * Not assigned in this class; onTabToggled dereferences it without a null check, so it must be
	 * set before a toggle is handled.
	 */
	ToggleButton selectedToggleButton;

	int selectedPosition;

	ExpandTabSelectListener selectListener;

	private final ArrayList<ToggleButton> toggleButtons = new ArrayList<ToggleButton>();

	private final ArrayList<RelativeLayout> panels = new ArrayList<RelativeLayout>();

	private PopupWindow popupWindow;

	public ExpandTabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * One tab per title; views.get(i) is the panel of tab i.
	 */
	public void setValue(ArrayList<String> titles, ArrayList<View> views) {
		Context context = getContext();
		// 70% of the screen height; for example, 1344 px on a 1920 px screen.
		int maxPanelHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
		for (int i = 0; i < views.size(); i++) {
			RelativeLayout panel = new RelativeLayout(context);
			// Black at half alpha: the wrapper fills the popup, dims what lies under the panel,
			// and closes the popup when clicked.
			panel.setBackgroundColor(0x80000000);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, maxPanelHeight);
			views.get(i).setBackgroundColor(Color.WHITE);
			panel.addView(views.get(i), lp);
			panel.setOnClickListener(new ExpandTabDismissListener(this));
			panels.add(panel);

			ToggleButton tab = new ToggleButton(context);
			// A missing title becomes ""; titles beyond the number of views are ignored, because
			// the loop runs over views.
			String title = i < titles.size() ? titles.get(i) : "";
			tab.setText(title);
			tab.setTextOn(title);
			tab.setTextOff(title);
			// The tag holds the tab's index, the same index as its wrapper in panels.
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(new ExpandTabToggleListener(this));
			// Zero width with weight 1 shares the bar's width evenly among the tabs.
			addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			toggleButtons.add(tab);
		}
	}

	public void setTitle(String title, int position) {
		// Positions at or beyond the tab count are ignored.
		if (position < toggleButtons.size()) {
			ToggleButton tab = toggleButtons.get(position);
			tab.setTextOn(title);
			tab.setTextOff(title);
			tab.setText(title);
		}
	}

	private void showPopup(int position) {
		// One PopupWindow is created on the first show and then reused for every tab.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(getContext());
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Neither focusable nor outside-touchable, so the popup does not catch touches outside
			// itself and the tab bar stays usable while a panel is open.
			popupWindow.setFocusable(false);
			popupWindow.setOutsideTouchable(false);
		}
		// A panel that is already open is dismissed before the content is swapped for another
		// tab's panel.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow.setContentView(panels.get(position));
		// Anchored directly under the whole bar, with no offset.
		popupWindow.showAsDropDown(this, 0, 0);
	}

	/** Closes the open panel and unchecks its tab. */
	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if (selectedToggleButton != null) {
			// setChecked does not fire the tab's click listener, so unchecking here does not
			// re-enter onTabToggled.
			selectedToggleButton.setChecked(false);
		}
	}

	static void onTabToggled(ExpandTabView view) {
		if (view.selectedToggleButton.isChecked()) {
			view.showPopup(view.selectedPosition);
		} else {
			view.dismissPopup();
		}
	}
}
