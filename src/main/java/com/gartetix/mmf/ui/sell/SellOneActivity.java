/*
 * Collects the first page of a sell listing and forwards it as string extras to SellTwoActivity_.
 * The user picks a community through ChooseCommunity_ (request code 1). The user also sets region,
 * street, property type, floor, direction, house type and room counts in wheel dialogs, which
 * start from the matching index field and hand this activity to their listeners. initData fills
 * the shared label arrays and loads region and area lists from JSON cached in the "region"
 * preferences. onNextClicked validates the choices, turns the 0-based indexes into 1-based codes
 * with defaults, and starts the next screen. The "UploadCache" entry in the "user" preferences is
 * cleared on creation and whenever the screen is left through back.
 */
package com.gartetix.mmf.ui.sell;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.WheelView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sell_one)
public class SellOneActivity extends BaseTitleActivity
{
  /**
   * Shared by all instances and filled in initData; each of the nine slots of the room arrays gets a
   * label.
   */
  private static final String[] bathroomNames;
  /**
   * Holds 50 floor labels, filled by initData; a picker position p stands for floor p+1.
   */
  private static final String[] floorNames;
  private static final String[] hallNames;
  private static final String[] roomNames;
  /**
   * Holds 50 total-floor labels, filled in the same loop as floorNames.
   */
  private static final String[] totalFloorNames = new String[50];
  /**
   * Set from the selected community's area id when ChooseCommunity_ returns result code 8989.
   */
  int areaId = 0;

  @ViewById(R.id.sell_region_label)
  TextView areaLabel;

  @ViewById(R.id.sell_area_input)
  EditText areaInput;
  String areaIdString = "";
  /**
   * initData replaces this with the cached area list, or with an empty list when nothing is
   * cached.
   */
  ArrayList<Area> areas = new ArrayList();
  ArrayList<Area> streets = new ArrayList();

  @ViewById(R.id.sell_ownership_text)
  TextView propertyTypeText;

  @ViewById(R.id.sell_price_input)
  EditText priceInput;

  @ViewById(R.id.back)
  RelativeLayout backLayout;
  /**
   * A value of 0 means not chosen yet; onNextClicked rejects 0 for all three room counts. The room
   * picker selects position count-1.
   */
  int bathroomCount = 0;
  String[] regionNames;
  int regionId = 0;
  int bedroomCount = 0;
  /**
   * A value of -1 means no direction is chosen. The code sent is index+1, so -1 becomes "0", which
   * onNextClicked turns into "1".
   */
  int directionIndex = -1;
  String[] directionNames;

  @ViewById(R.id.sell_room_text)
  TextView roomTypeText;
  /**
   * When no house type is chosen, index -1 becomes code "0", which onNextClicked sends as "3".
   */
  int houseTypeIndex = -1;
  String[] houseTypes;
  /**
   * When no property type is chosen, index -1 becomes "0", which is sent as "1".
   */
  int propertyTypeIndex = -1;
  String[] propertyTypes;
  /**
   * Stays null until ChooseCommunity_ returns a community, and onNextClicked refuses to continue
   * while it is null.
   */
  SearchCommunity selectedCommunity = null;

  @ViewById(R.id.sell_community_name)
  TextView communityName;
  ArrayList<Region> regions = new ArrayList();
  String regionIdString = "";

  @ViewById(R.id.sell_region_layout)
  RelativeLayout regionLayout;
  int livingRoomCount = 0;

  @ViewById(R.id.sell_scrollview)
  ScrollView scrollView;
  /**
   * Holds a 1-based floor, where 0 means none chosen. The floor wheel starts at floorIndex-1.
   */
  int floorIndex = 0;
  /**
   * Starts at -1 in the constructor and is reset to -1 when a history community is returned; -1
   * blocks the street picker.
   */
  int regionIndex;
  int streetIndex = -1;

  @ViewById(R.id.sell_street_layout)
  RelativeLayout streetLayout;
  String[] streetNames;

  @ViewById(R.id.sell_region_text)
  TextView regionText;

  @ViewById(R.id.sell_floor_text)
  TextView floorText;

  @ViewById(R.id.sell_position_text)
  TextView orientationText;
  private BroadcastReceiver uploadReceiver;

  @ViewById(R.id.sell_house_text)
  TextView houseTypeText;

  @ViewById(R.id.sell_street_text)
  TextView streetText;

  @ViewById(R.id.sell_street_label)
  TextView streetLabel;
  /**
   * Holds a 1-based total floor count; onNextClicked requires floorIndex to be no greater than
   * this.
   */
  int totalFloors = 0;

  static
  {
    floorNames = new String[50];
    hallNames = new String[9];
    bathroomNames = new String[9];
    roomNames = new String[9];
  }

  public SellOneActivity()
  {
    // The receiver is built in the constructor so it already exists when onCreate registers it.
    this.uploadReceiver = new CloseSellOneReceiver(this);
    this.regionIndex = -1;
    // Array order matters, because the code sent onward is the position plus 1. For example, the
    // third direction is sent as "3".
    this.directionNames = new String[] { "朝南", "朝北", "朝东", "朝西", "南北", "东西", "西南", "西北", "东南", "东北" };
    this.houseTypes = new String[] { "别墅", "砖房", "高层", "底商", "写字楼" };
    this.propertyTypes = new String[] { "私产房", "公产房", "其他", "企业产" };
  }

  private void finishAndClearCache()
  {
    // Both the on-screen back button and the Back key go through this, so leaving either way
    // empties the upload cache.
    new PrefsHelper("user", this.context).putString("UploadCache", "");
    finish();
  }

  @AfterViews
  final void initData()
  {
    // Fills labels 1 to 9, for example index 2 becomes "3室".
    for (int i = 0; i < 9; i++)
    {
      roomNames[i] = (String.valueOf(i + 1) + "室");
      hallNames[i] = (String.valueOf(i + 1) + "厅");
      bathroomNames[i] = (String.valueOf(i + 1) + "卫");
    }
    // The loop fills 50 floor labels; for example j=0 gives "1层" and "共1层". At j=50 it does the
    // one-time setup and breaks.
    for (int j = 0; ; j++)
    {
      if (j >= 50)
      {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PrefsHelper prefs = new PrefsHelper("region", this.context);
        String regionListJson = prefs.getStringWithDefault("regionListString", "");
        String areaListJson = prefs.getStringWithDefault("areaListString", "");
        LogUtil.log("llll", "SellOneActivity regionListString" + regionListJson);
        LogUtil.log("llll", "SellOneActivity areaListString" + areaListJson);
        Gson gson = new Gson();
        // Region and area lists come from cached JSON; an empty cache gives null from Gson, and
        // then the lists stay empty.
        this.regions = gson.fromJson(regionListJson, new RegionListTypeToken(this).getType());
        this.areas = gson.fromJson(areaListJson, new AreaListTypeToken(this).getType());
        if (this.regions == null) this.regions = new ArrayList();
        if (this.areas == null) this.areas = new ArrayList();
        // regionNames runs parallel to regions. A picked index is mapped back to a Region by
        // comparing names in onNextClicked.
        this.regionNames = new String[this.regions.size()];
        for (int k = 0; k < this.regions.size(); k++)
          this.regionNames[k] = this.regions.get(k).getName();
        break;
      }
      floorNames[j] = (String.valueOf(j + 1) + "层");
      totalFloorNames[j] = ("共" + String.valueOf(j + 1) + "层");
    }
  }

  @Click({R.id.back})
  final void onBackClicked()
  {
    finishAndClearCache();
  }

  @Click({R.id.sell_region_selector})
  final void onCommunityClicked()
  {
    Intent intent = new Intent();
    intent.setClass(this.context, ChooseCommunity_.class);
    // Request code 1 is matched in onActivityResult, together with result code 8989 or 8988.
    startActivityForResult(intent, 1);
  }

  @Click({R.id.sell_region_layout})
  final void showRegionPicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_single, null);
    WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_single_wv);
    wheelView.setLargeOffset();
    // The wheel shows regionNames, which has no entries when initData found no cached regions.
    wheelView.setItems(Arrays.asList(this.regionNames));
    wheelView.setSelection(this.regionIndex);
    wheelView.setOnWheelViewListener(new RegionSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择区域").setView(view).setCancelable(false).setPositiveButton("完成", new RegionClickListener(this)).show();
  }

  @Click({R.id.sell_street_layout})
  final void showStreetPicker()
  {
    // The street dialog opens only after a region is chosen and street names and street entries
    // are present; otherwise a toast asks for a region.
    if ((this.regionIndex < 0) || (this.streetNames == null) || (this.streets == null) || (this.streets.size() == 0))
    {
      showToast("请选择区域");
      return;
    }
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_single, null);
    WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_single_wv);
    wheelView.setLargeOffset();
    wheelView.setItems(Arrays.asList(this.streetNames));
    wheelView.setSelection(this.streetIndex);
    wheelView.setOnWheelViewListener(new StreetSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择区域").setView(view).setCancelable(false).setPositiveButton("完成", new StreetClickListener(this)).show();
  }

  @Click({R.id.sell_ownership_layout})
  final void showPropertyTypePicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_single, null);
    WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_single_wv);
    wheelView.setLargeOffset();
    wheelView.setItems(Arrays.asList(this.propertyTypes));
    wheelView.setSelection(this.propertyTypeIndex);
    wheelView.setOnWheelViewListener(new PropertyRightSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择房屋类型").setView(view).setCancelable(false).setPositiveButton("完成", new PropertyRightClickListener(this)).show();
  }

  @Click({R.id.sell_floor_input})
  final void showFloorPicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_floor, null);
    WheelView floorWheel = (WheelView)view.findViewById(R.id.wheel_view_wv1);
    floorWheel.setLargeOffset();
    // With floorIndex 0 (no floor chosen yet) this passes -1, the same value the single-column
    // pickers pass when their index is unset.
    floorWheel.setSelection(this.floorIndex - 1);
    floorWheel.setItems(Arrays.asList(floorNames));
    floorWheel.setOnWheelViewListener(new FloorSelectListener(this));
    WheelView totalFloorWheel = (WheelView)view.findViewById(R.id.wheel_view_wv2);
    totalFloorWheel.setLargeOffset();
    totalFloorWheel.setSelection(this.totalFloors - 1);
    totalFloorWheel.setItems(Arrays.asList(totalFloorNames));
    totalFloorWheel.setOnWheelViewListener(new TotalFloorSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择楼层").setView(view).setCancelable(false).setPositiveButton("完成", new FloorCountClickListener(this)).show();
  }

  @Click({R.id.sell_position_input})
  final void showDirectionPicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_single, null);
    WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_single_wv);
    wheelView.setLargeOffset();
    wheelView.setItems(Arrays.asList(this.directionNames));
    wheelView.setSelection(this.directionIndex);
    wheelView.setOnWheelViewListener(new FacingSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择朝向").setView(view).setCancelable(false).setPositiveButton("完成", new FacingClickListener(this)).show();
  }

  @Click({R.id.sell_room_select})
  final void showHouseTypePicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_single, null);
    WheelView wheelView = (WheelView)view.findViewById(R.id.wheel_view_single_wv);
    wheelView.setLargeOffset();
    wheelView.setItems(Arrays.asList(this.houseTypes));
    wheelView.setSelection(this.houseTypeIndex);
    wheelView.setOnWheelViewListener(new TypeSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择房屋类型").setView(view).setCancelable(false).setPositiveButton("完成", new TypeClickListener(this)).show();
  }

  @Click({R.id.sell_room_selector})
  final void showRoomPicker()
  {
    View view = LayoutInflater.from(this).inflate(R.layout.wheel_view_layout, null);
    WheelView roomWheel = (WheelView)view.findViewById(R.id.wheel_view_wv1);
    roomWheel.setLargeOffset();
    // Each wheel starts at count-1, so an unchosen count of 0 passes -1.
    roomWheel.setSelection(-1 + this.bedroomCount);
    roomWheel.setItems(Arrays.asList(roomNames));
    roomWheel.setOnWheelViewListener(new ShiSelectListener(this));
    WheelView hallWheel = (WheelView)view.findViewById(R.id.wheel_view_wv2);
    hallWheel.setLargeOffset();
    hallWheel.setSelection(-1 + this.livingRoomCount);
    hallWheel.setItems(Arrays.asList(hallNames));
    hallWheel.setOnWheelViewListener(new TingSelectListener(this));
    WheelView bathroomWheel = (WheelView)view.findViewById(R.id.wheel_view_wv3);
    bathroomWheel.setLargeOffset();
    bathroomWheel.setItems(Arrays.asList(bathroomNames));
    bathroomWheel.setSelection(-1 + this.bathroomCount);
    bathroomWheel.setOnWheelViewListener(new WeiSelectListener(this));
    new AlertDialog.Builder(this).setTitle("选择户型").setView(view).setCancelable(false).setPositiveButton("完成", new RoomCountClickListener(this)).show();
  }

  @Click({R.id.sell_next})
  final void onNextClicked()
  {
    // The community check comes first, so no other field is validated until a community is chosen.
    if (this.selectedCommunity == null)
    {
      LogUtil.log("llll", "sellone tonext名称 null");
      showToast("请选择小区 ");
      return;
    }
    LogUtil.log("llll", "sellone tonext名称 " + this.selectedCommunity.getMingcheng());
    String name;
    String communityId;
    String rid;
    String rname;
    String aid;
    String aname;
    // When the community's dbcontain flag is anything other than "1", region and street come from
    // this screen's pickers and the community id stays empty. Otherwise every id and name is taken
    // from the selected community.
    if (!this.selectedCommunity.getDbcontain().equals("1"))
    {
      if (this.regionIndex == -1)
      {
        showToast("请选择区域");
        return;
      }
      if (this.streetIndex == -1)
      {
        showToast("请选择街道");
        return;
      }
      name = this.selectedCommunity.getMingcheng();
      communityId = "";
      rid = "";
      rname = "";
      aid = "";
      aname = "";
      // Takes the first region whose name equals the picked label. If none matches, rid and rname
      // stay empty strings.
      for (Region region : this.regions)
      {
        if (!region.getName().equals(this.regionNames[this.regionIndex]))
          continue;
        rid = region.getId();
        rname = this.regionNames[this.regionIndex];
        break;
      }
      // The street is matched by name in the same way, against streets and streetNames.
      for (Area area : this.streets)
      {
        if (!area.getName().equals(this.streetNames[this.streetIndex]))
          continue;
        aid = area.getId();
        aname = this.streetNames[this.streetIndex];
        break;
      }
    }
    else
    {
      name = this.selectedCommunity.getMingcheng();
      communityId = this.selectedCommunity.getCommunity_id();
      rid = this.selectedCommunity.getRegion_id();
      aid = this.selectedCommunity.getArea_id();
      rname = this.selectedCommunity.getQuyu();
      aname = this.selectedCommunity.getJiequ();
    }
    // All three counts must be at least 1. For example, 2 rooms, 1 hall and 0 baths is rejected.
    if ((this.bedroomCount == 0) || (this.livingRoomCount == 0) || (this.bathroomCount == 0))
    {
      showToast("请选择户型（几室几厅几卫）");
      return;
    }
    if (this.floorIndex == 0)
    {
      showToast("请选择楼层");
      return;
    }
    // Area and price are only checked for being non-empty after trimming; their content is passed
    // on as typed.
    String areaSize = this.areaInput.getText().toString().trim();
    if (areaSize.equals(""))
    {
      showToast("请输入房屋面积");
      this.areaInput.requestFocus();
      return;
    }
    // For example, directionIndex 2 gives "3", and an unset -1 gives "0".
    String facing = String.valueOf(1 + this.directionIndex);
    String houseType = String.valueOf(1 + this.houseTypeIndex);
    String propertyType = String.valueOf(1 + this.propertyTypeIndex);
    String price = this.priceInput.getText().toString().trim();
    if (price.equals(""))
    {
      showToast("请输入房屋价格");
      this.priceInput.requestFocus();
      return;
    }
    // For example, floor 5 with 3 total floors is rejected. If no total was picked, totalFloors is
    // 0 and any chosen floor fails.
    if (this.floorIndex > this.totalFloors)
    {
      showToast("楼层数据不正确");
      return;
    }
    String uid = "";
    PrefsHelper prefs = new PrefsHelper("user", this.context);
    String userJson = prefs.getStringWithDefault("currentUser", "");
    // The uid stays empty unless the login flag is set, in which case it is read from the cached
    // user JSON.
    if (prefs.getBoolean("loginflag"))
      uid = new Gson().fromJson(userJson, User.class).getUid();
    LogUtil.log("llll", "sellone tonext" + "communityid--" + communityId + "--" + name + "--" + rid + "--" + aid + "--" + rname + "--" + aname);
    LogUtil.log("llll", "shi" + this.bedroomCount + "ting" + this.livingRoomCount + "wei" + this.bathroomCount);
    LogUtil.log("llll", "floor" + this.floorIndex + "totalfloor" + this.totalFloors);
    LogUtil.log("llll", "mianji----" + areaSize);
    LogUtil.log("llll", "chaoxiang----" + facing);
    LogUtil.log("llll", "fangwuleixing----" + houseType);
    LogUtil.log("llll", "chanquanlei----" + propertyType);
    LogUtil.log("llll", "jiage----" + price + "w");
    LogUtil.log("llll", "uid--" + uid);
    Intent intent = new Intent();
    intent.putExtra("communityid", communityId);
    intent.putExtra("comunityname", name);
    intent.putExtra("rid", rid);
    intent.putExtra("aid", aid);
    intent.putExtra("rname", rname);
    intent.putExtra("aname", aname);
    intent.putExtra("shiNum", String.valueOf(this.bedroomCount));
    intent.putExtra("tingNum", String.valueOf(this.livingRoomCount));
    intent.putExtra("weiNum", String.valueOf(this.bathroomCount));
    if (this.floorIndex == 0)
      this.floorIndex = 1;
    intent.putExtra("floorNum", String.valueOf(this.floorIndex));
    intent.putExtra("totalFloorNum", String.valueOf(this.totalFloors));
    intent.putExtra("mianji", areaSize);
    // A value of "0" means the picker was never used, so a default code is sent instead.
    if (facing.equals("0"))
      facing = "1";
    intent.putExtra("chao", facing);
    if (houseType.equals("0"))
      houseType = "3";
    intent.putExtra("lei", houseType);
    if (propertyType.equals("0"))
      propertyType = "1";
    intent.putExtra("chanquanlei", propertyType);
    intent.putExtra("jiage", price);
    intent.putExtra("uid", uid);
    // Every extra is a String, including the counts and floors, so the next screen reads them all
    // as strings.
    intent.setClass(this.context, SellTwoActivity_.class);
    startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 8989 returns a community that carries its own region and area ids. The region and
    // street pickers are hidden, and those ids are parsed into regionId and areaId.
    if ((requestCode == 1) && (resultCode == 8989) && (data != null))
    {
      Type communityType = new CommunityTypeToken(this).getType();
      this.selectedCommunity = new Gson().fromJson(data.getStringExtra("json"), communityType);
      this.communityName.setText(this.selectedCommunity.getMingcheng());
      this.regionLayout.setVisibility(View.GONE);
      this.streetLayout.setVisibility(View.GONE);
      this.scrollView.smoothScrollTo(0, 0);
      this.areaLabel.setVisibility(View.GONE);
      this.streetLabel.setVisibility(View.GONE);
      this.regionId = Integer.valueOf(this.selectedCommunity.getRegion_id()).intValue();
      this.areaId = Integer.valueOf(this.selectedCommunity.getArea_id()).intValue();
    }
    // Result 8988 parses a community through the history type token. It shows the region and
    // street pickers again and resets both indexes and their texts, so the user must choose them
    // anew.
    if ((requestCode == 1) && (resultCode == 8988) && (data != null))
    {
      Type communityType = new CommunityHistoryTypeToken(this).getType();
      this.selectedCommunity = new Gson().fromJson(data.getStringExtra("json"), communityType);
      this.communityName.setText(this.selectedCommunity.getMingcheng());
      this.scrollView.smoothScrollTo(0, 0);
      this.regionLayout.setVisibility(View.VISIBLE);
      this.streetLayout.setVisibility(View.VISIBLE);
      this.areaLabel.setVisibility(View.VISIBLE);
      this.streetLabel.setVisibility(View.VISIBLE);
      this.regionIndex = -1;
      this.streetIndex = -1;
      this.regionText.setText("选择区域");
      this.streetText.setText("选择街道");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Any upload cache left from an earlier visit is cleared when the screen is created.
    new PrefsHelper("user", this.context).putString("UploadCache", "");
    // This receiver listens for "android.action.uploadfinish". It is registered here and
    // unregistered in onDestroy, so the two calls stay paired over the activity's lifetime.
    registerReceiver(this.uploadReceiver, new IntentFilter("android.action.uploadfinish"));
  }

  @Override
  protected void onDestroy()
  {
    unregisterReceiver(this.uploadReceiver);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first Back press, not a repeat, is handled, and it clears the cache
    // just as the back button does.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      finishAndClearCache();
      return true;
    }
    // Other keys, and repeated Back events, fall through to the default handling.
    return super.onKeyDown(keyCode, event);
  }
}
