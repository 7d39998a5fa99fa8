/*
 * Fills Community's view fields and wires its click and item listeners once the layout is set.
 * onCreate runs Community.onCreate under its own notifier, so userId is ready, and then sets the
 * layout; any setContentView overload fires onViewChanged. That callback binds the two lists and
 * the header and attaches a listener to each button that exists. It then requests suggestions once
 * and sets item listeners for a long press or tap on a followed community and a tap on a
 * suggestion.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.view.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Community_ extends Community implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_community);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		suggestList = ((MyListView) hasViews
				.findViewById(R.id.listview_recommendcommunity));
		concernList = ((MyListView) hasViews
				.findViewById(R.id.listview_concerncommunity));
		headerLayout = ((LinearLayout) hasViews
				.findViewById(R.id.container_header));
		// Buttons are optional in the layout and a missing one is skipped, while the two lists are
		// used without a null check and must be present.
		View backView = hasViews.findViewById(R.id.title_bar_back);
		if (backView != null) {
			backView.setOnClickListener(new CommunityBackClickListener(this));
		}
		View selectView = hasViews
				.findViewById(R.id.community_selectcommunty_bt);
		if (selectView != null) {
			selectView.setOnClickListener(new CommunitySelectClickListener(
					this));
		}
		View searchView = hasViews.findViewById(R.id.txt_communities);
		if (searchView != null) {
			searchView.setOnClickListener(new CommunitySearchClickListener(this));
		}
		View suggestionView = hasViews.findViewById(R.id.txt_suggestion);
		if (suggestionView != null) {
			suggestionView.setOnClickListener(new CommunitySuggestionClickListener(this));
		}
		// Suggestions are requested here, after views are bound, whereas the followed list comes
		// from onResume, which runs later in the lifecycle.
		loadSuggestCommunities();
		concernList
				.setOnItemLongClickListener(new CommunityItemLongClickListener(
						this));
		concernList.setOnItemClickListener(new CommunityNameClickListener(this));
		suggestList.setOnItemClickListener(new RecommendItemClickListener(this));

	}
}
