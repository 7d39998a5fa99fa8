package com.gartetix.mmf.view;

/**
 * Told what was picked: an area id by RegionSelectView (setOnAreaSelectListener), the picked value
 * and key joined by "---" by SelectSingleView (setListener).
 */
public interface ItemSelectListener {

	void onSelected(String selected);
}
