/*
 * Two-list picker for a region and an area within it, built from region and area lists stored as
 * JSON strings in the ChooseHouseData preferences. initView parses both lists with Gson and keeps
 * in areasInRegion the areas whose region id matches the first region. It then inflates the layout
 * and gives both ListViews adapters and item-click handlers constructed with this view.
 * setOnAreaSelectListener only stores the listener.
 */
package com.gartetix.mmf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RegionSelectView extends LinearLayout {

	ListView areaListView;

	LayoutInflater inflater;

	Context context;

	BaseAdapter regionAdapter, areaAdapter;

	ItemSelectListener listener;

	private String regionLabel = "区域";

	ArrayList<Region> regions = new ArrayList<Region>();

	ArrayList<Area> areas = new ArrayList<Area>();

	/**
	 * Subset of areas whose region id equals that of the region at selectedRegionIndex; it is
	 * filled once, in initView.
	 */
	ArrayList<Area> areasInRegion = new ArrayList<Area>();

	int selectedRegionIndex = 0;

	int selectedAreaIndex = 0;

	private ListView regionListView;

	public RegionSelectView(Context context) {
		super(context);
		initView(context);
	}

	public RegionSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		PrefsHelper prefs = new PrefsHelper("ChooseHouseData", context);
		// The "[]" default makes a missing key parse to an empty list rather than null.
		String regionString = prefs.getStringWithDefault("region",
				"[]");
		String areaString = prefs.getStringWithDefault("area", "[]");
		LogUtil.log("llll", "RegionSelectView----" + regionString);
		LogUtil.log("llll", "areaListString----" + areaString);
		Gson gson = new Gson();
		areas = gson.fromJson(areaString, new AreaTypeToken(this)
				.getType());
		ArrayList<Region> regionList = gson.fromJson(regionString,
				new RegionTypeToken(this).getType());

		// With nothing stored yet both lists are empty, and no region is selected.
		regions.addAll(regionList);

		areasInRegion.clear();

		String id = regions.isEmpty() ? "" : regions.get(selectedRegionIndex).getId();

		for (int i = 0; i < areas.size(); i++) {

			Area area = areas.get(i);

			// Calling equals on id rather than on the area's region id keeps a null region id from
			// throwing; such an area is skipped.
			if (id.equals(area.getRegion_id())) {
				areasInRegion.add(area);
			}
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this LinearLayout adds the layout's views as children, which is what lets
		// findViewById below find the region and area lists.
		inflater.inflate(R.layout.region_select_view, this, true);

		regionListView = (ListView) findViewById(R.id.region);
		areaListView = (ListView) findViewById(R.id.area);

		regionAdapter = new RegionListAdapter(this);
		regionListView.setAdapter(regionAdapter);

		areaAdapter = new AreaListAdapter(this);
		areaListView.setAdapter(areaAdapter);

		regionListView.setOnItemClickListener(new RegionItemClickListener(this));
		areaListView.setOnItemClickListener(new AreaItemClickListener(this));

	}

	public final String getRegionLabel() {
		return regionLabel;
	}

	public final void setOnAreaSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}
}
