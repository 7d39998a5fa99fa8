package com.gartetix.mmf.view;

/**
 * Set through RegionSelectView.setOnAreaSelectListener. It receives an area id.
 */
public interface ItemSelectListener {

	void onSelected(String areaId);
}
