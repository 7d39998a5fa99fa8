/*
 * Searches houses by keyword and shows the results in a load-more list. initViews hides the
 * history area and posts an empty request for hot words to SearchKeywordCallback. It then attaches
 * the text watcher and editor-action listener to the keyword box, and wires the list, adapter and
 * error-retry button. searchHouses sends a signed request for page and keyword to
 * SearchHouseCallback, and onLoadMore repeats it while hasMore holds. Both the cancel control and
 * the back control close the screen.
 */
package com.gartetix.mmf.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.hyflow.FlowLayout;
import com.gartetix.mmf.view.listview.XListView;
import com.gartetix.mmf.view.listview.XListViewListener;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_search)
public class SearchActivity extends BaseTitleActivity implements XListViewListener{

	@ViewById(R.id.key_edt)
	EditText keywordInput; // 搜索关键词
	
	@ViewById(R.id.xListView)
	XListView listView;
	
	@ViewById(R.id.history)
	LinearLayout historyLayout;
	
	@ViewById(R.id.stateView)
	MultiStateView stateView;
	
	@ViewById(R.id.f)
	FlowLayout tagLayout;
	
	String keyword = "";
	
	BaseAdapter adapter;
	
	private DisplayImageOptions imageOptions;
	
	ArrayList<String> historyKeywords = new ArrayList<String>();
	
	int page = 1;
	
	ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();
	
	int totalCount = 0;
	
	boolean hasMore = true;
	
	/**
	 * Remembers the keyword of the last request, so searchHouses can tell a new search from a
	 * request for more of the same one.
	 */
	String lastKeyword = "";

	@SuppressLint("NewApi")
	@AfterViews
	final void initViews() {
		
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.img_loading).bitmapConfig(Bitmap.Config.RGB_565).build();
		
		historyLayout.setVisibility(View.GONE);
		
		HttpUtils hotHttp = new HttpUtils();
		
		RequestParams hotParams = new RequestParams();
		
		hotHttp.send(HttpRequest.HttpMethod.POST, "http://house-api.example/apiv3/api_for_android/search_hotword_android", 
				hotParams, new SearchKeywordCallback(this));
		
		
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));

		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		// Pull-to-refresh is switched off here and onRefresh does nothing; paging runs through
		// load-more.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.stopLoadMore();
		listView.setLoadingDrawable(getResources().getDrawable(R.drawable.videogene_aee));
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setXListViewListener(this);
		adapter = new HouseAdapter(houses, this.context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		
		// The retry button is found inside the ERROR state's view, not in the activity layout.
		View error = stateView.getView(ViewState.ERROR);
		View btn = error.findViewById(R.id.retry_cb);
		btn.setOnClickListener(new SearchRetryClickListener(this));
	}
	
	// 返回
	@Click(R.id.back)
	final void goBack() {
		finish();
	}
	
	
	final void searchHouses(String keyword) {
		
		// An empty keyword only shows a toast.
		if(keyword.equals("") || keyword.length() == 0) {
			showToast("关键词不能为空");
		}else {
			
			// A different keyword starts over: the list is emptied and page goes back to 1. For
			// example, after searching "a", searching "b" clears the results, while searching "a"
			// again keeps them and reuses the current page.
			if(!keyword.equals(lastKeyword)) {
				houses.clear();
				adapter.notifyDataSetChanged();
				this.page = 1;
			}
			
			RequestParams params = new RequestParams();
			RequestSigner.addSignature(params);
			// This class only ever sets page back to 1 and never increments it.
			params.addBodyParameter("page", String.valueOf(this.page));
			params.addBodyParameter("keyword", keyword);
			
			// Recorded before sending, so a second call with the same keyword made before the
			// reply arrives does not clear the list.
			this.lastKeyword = keyword;
			
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, "http://house-api.example/apiv3/api_for_android/search_house_android_new", 
					params, new SearchHouseCallback(this));
		}
	}
	
	@Click(R.id.search)
	final void onCancelClick() {
		finish();
	}

	@Override
	public final void onRefresh() {
		
	}

	@Override
	public final void onLoadMore() {
		if(hasMore) {
			// Uses the field keyword, which stays empty until the first search.
			searchHouses(keyword);
		}else {
			listView.stopLoadMore();
			CommonUtils.showToast(this, R.id.stateView, "数据已全部加载完成");
		}
		
	}
}
