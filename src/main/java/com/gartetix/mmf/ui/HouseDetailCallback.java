/*
 * Fills the house detail screen from the detail request's JSON answer, or switches it to an error
 * view whose reload button repeats the request through RetryClickListener. onSuccess reads the
 * top-level keys first. It then writes labels, appends traffic and matching rows to layouts, and
 * builds the picture pager, the tag views and the map preview. It also builds the related house
 * list parsed from guess_house_list, whose items open through HouseItemClickListener. A missing
 * key or a malformed required array throws JSONException and ends in the ERROR state. The traffic
 * text and the coordinates are parsed in their own try blocks, so bad values there only skip that
 * part.
 */
package com.gartetix.mmf.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.adapter.TabPagerAdapter;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HouseDetailCallback extends RequestCallBack<String> {
	final HouseDetailActivity activity;

	HouseDetailCallback(HouseDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the error view and attaches a new RetryClickListener to its reload button. That
	 * listener sets LOADING and requests the same houseId again, and each failure replaces the
	 * previous listener.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.debug("llll", "GET_HOUSEDETAIL_BY_ID" + "--"
				+ "onFailure" + "--" + msg);
		this.activity.stateView.setViewState(ViewState.ERROR);
		this.activity.stateView.getView(ViewState.ERROR)
				.findViewById(R.id.state_view_btn_reload)
				.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * getString throws JSONException for any absent key, so every key read below is required. A
	 * response without, say, jiaotong never reaches the rows below and ends in the ERROR state.
	 */
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = ResponseParser.parseResponse(responseInfo.result, this.activity.context);
		LogUtil.debug("llll", "GET_HOUSEDETAIL_BY_ID" + "--"
				+ "onSuccess" + "--" + result);
		try {
			JSONObject json = new JSONObject(result);
			String housetitle = json.getString("house_title");
			String release_time = json.getString("release_time");
			String istui = json.getString("tuijian");
			// collectStatus is applied and redrawn before the remaining keys are read. A later
			// missing key therefore still leaves the collect control updated while the screen
			// shows ERROR.
			this.activity.collectStatus = json.getString("shoucang");
			LogUtil.debug("llll", "shoucang" + this.activity.collectStatus);
			this.activity.updateCollectState();
			String houseprice = json.getString("sell_price");
			String housedanjiaf = json.getString("sell_aveprice");
			String housefirstpay = json.getString("pay_first");
			String housemonthpay = json.getString("pay_month");
			String area = json.getString("size");
			String type = json.getString("type");
			String direction = json.getString("direction");
			String floor = json.getString("floor");
			String zhuangxiu = json.getString("zhuangxiu");
			String chanquan = json.getString("chanquan");
			String tag = json.getString("tags");
			String other_house = json.getString("other_house");
			String introduction = json.getString("introduction");
			String address = json.getString("address");
			String longitude = json.getString("longitude");
			String latitude = json.getString("latitude");
			String phone = json.getString("phone");
			String houseType = json.getString("house_type");
			String jungong = json.getString("jungong");
			this.activity.ownerPhone = phone;
			// The owner phone is stored in ownerPhone even when not logged in; only the visible text
			// differs.
			if (this.activity.loggedIn) {
				this.activity.areaText.setText(this.activity.ownerPhone);
			} else {
				this.activity.areaText.setText("登录拨打房主电话");
			}
			String name = json.getString("name");
			this.activity.tagTextAlias.setText("" + name);
			this.activity.priceLabel.setText("" + name);
			String communityName = json.getString("community_name");
			this.activity.buildYearText.setText("房源详情");
			String agentName = json.getString("agentname");
			this.activity.roomText.setText("" + agentName);
			this.activity.phoneNumber = json.getString("agentphone");
			this.activity.floorText.setText(this.activity.phoneNumber);
			String agentImage = json.getString("agentimage");
			ImageLoader.getInstance().displayImage(agentImage, this.activity.arrowIcon,
					this.activity.imageOptions);
			String house_pics = json.getString("house_pics");
			String zhuwo = json.getString("zhuwo");
			String keting = json.getString("keting");
			String bath = json.getString("bath");
			String other_room = json.getString("mating");
			String houseList = json.getString("guess_house_list");
			String diqu = json.getString("diqu");
			String jiaotong = json.getString("jiaotong");

			LogUtil.debug("llll", "交通" + jiaotong);
			// Traffic text has its own catch of every Exception. Malformed or absent content only
			// leaves bottomLayout without rows, and the rest of the screen still fills.
			try {

				// Reusing json is harmless because every top-level key has already been copied
				// into locals.
				json = new JSONObject(jiaotong);
				String content = json.getString("content");
				// The regex splits on the literal separator (@$@). For example, "Line A(@$@)Line
				// B" gives two rows, and text without the separator gives one row.
				String[] contentArray = content.split("\\(\\@\\$\\@\\)");
				for (int i = 0; i < contentArray.length; i++) {

					View row = LayoutInflater.from(this.activity.context).inflate(R.layout.house_detail_text, null);
					TextView textView = (TextView) row
							.findViewById(R.id.txt_house_detail_other);
					textView.setText(contentArray[i]);
					// Rows are appended and never cleared, so each successful callback adds to
					// what bottomLayout already holds.
					this.activity.bottomLayout.addView(row);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.activity.addressText.setText(housetitle);
			this.activity.typeText.setText("发布于" + release_time);
			// The price gets the 万 suffix, so "120" becomes "120万"; the area further down gets 平米
			// the same way.
			this.activity.sizeText.setText(new StringBuilder(String.valueOf(houseprice)).append("万").toString());
			this.activity.ownerText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">单价：</font><font color=\"black\">"
							+ housedanjiaf + "</font>"));
			this.activity.phoneText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">参考首付：</font><font color=\"black\">"
							+ housefirstpay + "</font>"));
			this.activity.nameText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">参考月供：</font><font color=\"black\">"
							+ housemonthpay + "</font>"));
			this.activity.decorationText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">楼层：</font><font color=\"black\">"
							+ floor + "</font>"));
			this.activity.orientationText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">朝向：</font><font color=\"black\">"
							+ direction + "</font>"));
			this.activity.floorCountText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">装修：</font><font color=\"black\">"
							+ zhuangxiu + "</font>"));
			this.activity.bedroomText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">建筑时间：</font><font color=\"black\">"
							+ jungong + "</font>"));
			this.activity.dateText.setText(new StringBuilder(String.valueOf(area)).append("平米").toString());
			this.activity.rentText.setText(new StringBuilder(String.valueOf(type)).toString());
			this.activity.propertyTypeText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">产权：</font><font color=\"black\">"
							+ chanquan + "</font>"));
			this.activity.areaValueText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">类型：</font><font color=\"black\">"
							+ houseType + "</font>"));
			this.activity.bathroomText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">小区：</font><font color=\"black\">"
							+ communityName + "</font>"));
			this.activity.balconyText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">区域：</font><font color=\"black\">"
							+ diqu + "</font>"));
			this.activity.descriptionText.setText("" + introduction);
			this.activity.descriptionText.setLines(4);
			this.activity.titleText.setText(Html
					.fromHtml("<font color=\"#7D7D7D\">地址：</font><font color=\"black\">"
							+ address + "</font>"));

			// Zero defaults plus the flag keep the map hidden unless both coordinates parse and
			// are positive.
			double longitudeDouble = 0d, latitudeDouble = 0d;
			String imageUrl = "";

			boolean hasMapDetail = false;
			View.OnClickListener mapClickListener = null;
			// parseDouble throws on null or non-numeric text; the catch swallows it and
			// hasMapDetail stays false.
			try {
				longitudeDouble = Double.parseDouble(longitude);
				latitudeDouble = Double.parseDouble(latitude);
				// Only strictly positive values count, so a longitude of "0" or a negative one
				// hides the map image.
				if (longitudeDouble > 0 && latitudeDouble > 0) {
					hasMapDetail = true;
					mapClickListener = new MapClickListener(this, longitudeDouble,
							latitudeDouble);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (hasMapDetail) {
				// center reuses the original strings, not the parsed doubles. "116.40" and "39.91"
				// therefore yield center and marker "116.40,39.91" exactly as sent.
				String center = longitude + "," + latitude;
				imageUrl="http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&mcode=YOUR_SHA1_FINGERPRINT;com.gartetix.mmf"
						+"&center="+center+"&width=600&height=400&zoom=15&markers="+center;
				ImageLoader.getInstance().displayImage(imageUrl,this.activity.houseImage,this.activity.imageOptions);
				// The map preview and the address label open the same map screen with the parsed
				// coordinates.
				if (mapClickListener != null) {
					this.activity.houseImage.setOnClickListener(mapClickListener);
					this.activity.titleText.setOnClickListener(mapClickListener);
				}
			} else {
				this.activity.houseImage.setVisibility(View.GONE);
			}
			ArrayList<String> houseArrayList = new ArrayList<String>();
			// Each room array element is re-read as an object that must hold a "string" key. Any
			// other shape throws JSONException, and the whole screen shows ERROR.
			JSONArray bedroomArray = new JSONArray(zhuwo);

			for (int i = 0; i < bedroomArray.length(); i++) {

				JSONObject data = new JSONObject(bedroomArray.get(i).toString());
				String line = data.getString("string");
				houseArrayList.add("卧室 :" + line);
			}

			JSONArray livingRoomArray = new JSONArray(keting);

			for (int i = 0; i < livingRoomArray.length(); i++) {

				JSONObject data = new JSONObject(livingRoomArray.get(i).toString());
				String line = data.getString("string");
				houseArrayList.add("客厅:" + line);
			}
			JSONArray bathArray = new JSONArray(bath);
			for (int i = 0; i < bathArray.length(); i++) {

				JSONObject data = new JSONObject(bathArray.get(i).toString());
				String line = data.getString("string");
				houseArrayList.add("厕所:" + line);
			}
			LayoutInflater inflater = LayoutInflater
					.from(this.activity.context);
			// Tags are separated by commas; a single tag has none.
			if (!tag.equals("")) {
				String[] tagArray = tag.split(",");
				for (int j = 0; j < tagArray.length; j++) {
					TextView tagView = null;
					LayoutInflater
							.from(this.activity.context)
							.inflate(
									R.layout.house_detail_layout_flow_wrap_children,
									null);

					// Because j % 4 is always 0 to 3, one branch always assigns tagView. Five tags
					// use tags, tags2, tags1, tags3, then tags again.
					if (j % 4 == 0) {
						tagView = (TextView) inflater.inflate(R.layout.tags, null);
					} else if (j % 4 == 1) {
						tagView = (TextView) inflater.inflate(R.layout.tags2,
								null);
					} else if (j % 4 == 2) {
						tagView = (TextView) inflater.inflate(R.layout.tags1,
								null);
					} else if (j % 4 == 3) {
						tagView = (TextView) inflater.inflate(R.layout.tags3,
								null);
					}
					tagView.setText(tagArray[j]);
					if (j != 0) {
						// 除第一个标签外，其余标签设置左边距
						LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						// setMargins takes pixels, so this 8 gap does not scale with screen
						// density.
						tagParams.setMargins(8, 0, 0, 0);
						tagView.setLayoutParams(tagParams);
					}
					this.activity.infoLayout.addView(tagView);
				}
			}

			ArrayList<String> list = new ArrayList<String>();

			// An empty house_pics yields an empty list and a pager with no pages. Otherwise each
			// array element's text becomes one picture entry.
			if (house_pics != null && !house_pics.equals("")) {
				JSONArray array = new JSONArray(house_pics);

				for (int i = 0; i < array.length(); i++) {

					list.add(array.get(i).toString());
				}
			}
			this.activity.pagerAdapter = new TabPagerAdapter(this.activity
					.getSupportFragmentManager(),this.activity, list);
			// Allowing as many off-screen pages as there are pictures keeps every picture page
			// alive once it is loaded.
			this.activity.viewPager.setOffscreenPageLimit(list.size());
			this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
			this.activity.viewPagerIndicator.setViewPager(this.activity.viewPager);

			// The TypeToken subclass carries List<SimpleHouse> past erasure, so Gson builds
			// SimpleHouse items rather than maps.
			Type classType = new SimpleHouseListToken(this).getType();
			List<SimpleHouse> houses = new Gson().fromJson(houseList, classType);

			// Related houses are appended to the activity's list, which HouseItemClickListener
			// later indexes by the clicked position.
			this.activity.houses.addAll(houses);

			this.activity.listView.setAdapter(new HouseAdapter(this.activity.houses, this.activity.context));
			this.activity.listView.setOnItemClickListener(new HouseItemClickListener(this));
			ArrayList<String> text = new ArrayList<String>();
			JSONArray array = new JSONArray(other_room);
			JSONObject data;
			for (int i = 0; i < array.length(); i++) {

				// mating elements must already be JSON objects with a content key. Each content
				// value splits on the same (@$@) separator into separate rows for contentLayout.
				data = (JSONObject) array.get(i);
				String content = data.getString("content");
				String[] contentArray = content.split("\\(\\@\\$\\@\\)");
				for (int j = 0; j < contentArray.length; j++) {
					text.add(contentArray[j]);
				}
			}

			for (String txt : text) {
				View row = LayoutInflater.from(this.activity.context).inflate(
						R.layout.house_detail_mating_text, null);
				TextView textView = (TextView) row
						.findViewById(R.id.txt_house_detail_other);
				textView.setText(txt);

				this.activity.contentLayout.addView(row);
			}
			// CONTENT is reached only after every step above succeeded.
			this.activity.stateView.setViewState(ViewState.CONTENT);
		}catch (JSONException e) {
			e.printStackTrace();
			this.activity.stateView.setViewState(ViewState.ERROR);
		}
	}
	
	}
