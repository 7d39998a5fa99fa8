/*
 * Lets the user pick a search filter of region, area, floor-area range, room type and price. It
 * starts from a selection passed in as JSON and returns the new selection as JSON. init builds the
 * fixed square, type and price buttons, loads the region and area lists from a preference cache or
 * requests them from the server, restores the incoming choice, and only then attaches the check
 * listeners. Areas depend on the region: updateAreaOptions filters the full area list by the
 * selected region id and rebuilds that group. Confirm returns result code 11111 with the
 * selection; the back image, the back layout and the back key all return 22222 without data.
 */
package com.gartetix.mmf.ui.buy;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Area;
import com.gartetix.mmf.pojo.ChooseHttp;
import com.gartetix.mmf.pojo.ChooseItem;
import com.gartetix.mmf.pojo.Region;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.FlowRadioGroup;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.choose)
public class ChooseActivity extends BaseTitleActivity {
    /**
     * The btn_confirm view is bound to both fields; the back click handler and the rotation in
     * init both act on this one view.
     */
    @ViewById(R.id.btn_confirm)
    ImageView backButton;
    @ViewById(R.id.btn_confirm)
    ImageView backIcon;
    @ViewById(R.id.rl_location_back)
    RelativeLayout backLayout;
    @ViewById(R.id.rg_districts)
    FlowRadioGroup regionGroup;
    @ViewById(R.id.rg_subway_lines)
    FlowRadioGroup areaGroup;
    @ViewById(R.id.rg_subway_stations)
    FlowRadioGroup squareGroup;
    @ViewById(R.id.rg_community)
    FlowRadioGroup typeGroup;
    @ViewById(R.id.rg_prices)
    FlowRadioGroup priceGroup;
    @ViewById(R.id.btn_confirm_choose)
    Button confirmButton;
    @ViewById(R.id.rl_subway_lines)
    RelativeLayout areaContainer;

    /**
     * Region buttons in order; init puts the catch-all entry with id defaultValue first, and
     * loadRegions appends the parsed regions after it.
     */
    ArrayList<Region> regions = new ArrayList<Region>();

    /**
     * Every area of every region, replaced wholesale by loadAreas; it can become null if the
     * parsed JSON yields no value, which updateAreaOptions checks first.
     */
    private ArrayList<Area> areaList = new ArrayList<Area>();
    /**
     * Areas of the currently selected region behind a leading catch-all entry, rebuilt on each
     * updateAreaOptions call.
     */
    ArrayList<Area> filteredAreas = new ArrayList<Area>();

    ArrayList<ChooseItem> squareOptions = new ArrayList<ChooseItem>();
    ArrayList<ChooseItem> typeOptions = new ArrayList<ChooseItem>();
    ArrayList<ChooseItem> priceOptions = new ArrayList<ChooseItem>();

    /**
     * Tag of the catch-all first button in every group; a selection equal to it means that filter
     * has no restriction.
     */
    private final String defaultValue = "none";
    /**
     * Current selections, each the tag of a checked button; init overwrites them from the incoming
     * request and onConfirm sends them back.
     */
    String region = defaultValue;
    String area = defaultValue;
    String price = defaultValue;
    String type = defaultValue;
    String square = defaultValue;

    /**
     * Region of the incoming request, kept apart from region, which can change afterwards.
     */
    private String initialRegion = "";

    @AfterViews
    final void init() {
        // The catch-all region must be added before loadRegions runs, so that it becomes the first
        // region button.
        Region r = new Region();
        r.setName("不限");
        r.setId(defaultValue);
        regions.add(r);
        // Region and area lists are cached as JSON strings in the preference file named region;
        // only the region string decides whether the server is asked.
        PrefsHelper helper = new PrefsHelper("region", context);
        String regionjson = helper.getStringWithDefault("regionListString", "");
        String areajson = helper.getStringWithDefault("areaListString", "");
        if ("".equals(regionjson)) {
            RequestParams params = new RequestParams();
            RequestSigner.addSignature(params);
            HttpUtils utils = new HttpUtils();
            // With no cached regions, no region or area buttons are built here; the server reply
            // is handed to RegionCallback instead.
            utils.send(HttpMethod.POST, "http://house.example/apiv3/api_for_android/search_region_area_android", params, new RegionCallback(this));
        } else {
            loadRegions(regionjson);
            // The area cache is not checked separately; an empty area string with a non-empty
            // region string gives Gson a null result, so updateAreaOptions later returns without
            // building area buttons.
            loadAreas(areajson);
        }

        // Square options pair a display range with a tag of the form low_high, after the
        // catch-all; the last bucket uses 999999 as its upper bound.
        ChooseItem s = new ChooseItem();
        s.setName("不限");
        s.setValue(defaultValue);
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("0-40");
        s.setValue("0_40");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("40-80");
        s.setValue("40_80");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("80-120");
        s.setValue("80_120");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("120-160");
        s.setValue("120_160");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("160-200");
        s.setValue("160_200");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("200-500");
        s.setValue("200_500");
        squareOptions.add(s);

        s = new ChooseItem();
        s.setName("500以上");
        s.setValue("500_999999");
        squareOptions.add(s);

        for (int i = 0; i < squareOptions.size(); i++) {
            // Inflating with a null parent drops the layout's own layout params, so a fixed 800 by
            // 400 pixel size is set here; the tag holds the value that the selection fields store.
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.filter_dialog_grid_item, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(800, 400));
            button.setText(squareOptions.get(i).getName());
            button.setTag(squareOptions.get(i).getValue());
            squareGroup.addView(button);
        }

        // The type and price buttons must exist before the restore below looks them up by tag.
        buildTypeOptions();
        buildPriceOptions();

        String request = getIntent().getStringExtra("request");
        // Precondition: the intent carries a request extra holding ChooseHttp JSON, whose getters
        // fill the five selections.
        ChooseHttp http = new Gson().fromJson(request, ChooseHttp.class);
        LogUtil.log("llll", "chooseactivity init-->" + request);
        price = http.getPrice();
        square = http.getSquare();
        type = http.getType();
        region = http.getRegion();
        area = http.getArea();
        initialRegion = http.getRegion();

        // Without cached lists, RegionCallback shows the regions once the server answers.
        if (!"".equals(regionjson)) {
            showRegionChoice();
        }

        RadioButton temp = null;
        // Each incoming price, type and square value must equal one of the option tags, because
        // findViewWithTag returns null for a tag it cannot find; a price of 60_80, for example,
        // checks the second price range button.
        temp = (RadioButton) priceGroup.findViewWithTag(price);
        temp.setChecked(true);
        temp = (RadioButton) typeGroup.findViewWithTag(type);
        temp.setChecked(true);
        temp = (RadioButton) squareGroup.findViewWithTag(square);
        temp.setChecked(true);

        // Rotates the back image 180 degrees about its own centre over 500 ms; fill-after keeps
        // the rotated angle once the animation ends.
        RotateAnimation ra = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(500);
        ra.setFillAfter(true);
        backButton.startAnimation(ra);

        // Attached last, so restoring the incoming selection above happens before any check
        // listener is in place.
        priceGroup.setOnCheckedChangeListener(new PriceCheckListener(this));
        typeGroup.setOnCheckedChangeListener(new TypeCheckListener(this));
        squareGroup.setOnCheckedChangeListener(new SquareCheckListener(this));
    }

    /** Checks the current region and shows its areas, once the region and area lists are loaded. */
    final void showRegionChoice() {
        // Three cases. With both region and area set, the area group is built and that area
        // checked. With only a region set, the group is built and updateAreaOptions checks the
        // catch-all. With no region the area section is hidden whatever area holds, so region none
        // with area 5 hides it.
        if (!area.equals(defaultValue) && !region.equals(defaultValue)) {
            updateAreaOptions();
            RadioButton temp = (RadioButton) areaGroup.findViewWithTag(area);
            temp.setChecked(true);
        } else if (area.equals(defaultValue) && !region.equals(defaultValue)) {
            updateAreaOptions();
        } else {
            areaContainer.setVisibility(View.GONE);
        }
        ((RadioButton) regionGroup.findViewWithTag(region)).setChecked(true);
        // As with the other groups, the region listener is set after the programmatic check.
        regionGroup.setOnCheckedChangeListener(new RegionCheckListener(this));
    }

    final void updateAreaOptions() {
        if (areaList == null) return;
        if (filteredAreas == null) {
            filteredAreas = new ArrayList<Area>();
        } else {
            filteredAreas.clear();
        }
        Area temp = null;
        temp = new Area();
        temp.setId(defaultValue);
        temp.setName("不限");
        filteredAreas.add(temp);
        // Keeps the areas whose region id equals the selected region tag: with region 12 and areas
        // in regions 12, 12 and 7, the group shows the catch-all plus two areas.
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getRegion_id().equals(region)) {
                filteredAreas.add(areaList.get(i));
            }
        }

        if (areaGroup == null) return;
        // Cleared before refilling, so switching regions replaces the area buttons rather than
        // stacking them.
        areaGroup.removeAllViews();

        for (int i = 0; i < filteredAreas.size(); i++) {
            RadioButton button = (RadioButton)
                    LayoutInflater.from(context).inflate(R.layout.filter_dialog_grid_item, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(800, 400));
            button.setText(filteredAreas.get(i).getName());
            button.setTag(filteredAreas.get(i).getId());
            areaGroup.addView(button);
        }

        // area must match one of the rebuilt tags, the catch-all's none included.
        RadioButton temp2 = (RadioButton) areaGroup.findViewWithTag(area);
        temp2.setChecked(true);
        areaGroup.setOnCheckedChangeListener(new AreaCheckListener(this));
    }

    /** Keeps the areas of every region, for updateAreaOptions to filter. */
    final void loadAreas(String json) {
        // AreaListType supplies the generic list Type that Gson needs to build Area elements.
        areaList = new Gson().fromJson(json, new AreaListType(
                this).getType());
    }

    /**
     * Appends the parsed regions to regions, then creates one region button per entry, catch-all
     * included, each tagged with its id.
     */
    final void loadRegions(String json) {
        Gson gson = new Gson();
        Type type = new RegionListType(
                this).getType();
        regions.addAll((ArrayList<Region>) gson.fromJson(json, type));
        for (int i = 0; i < regions.size(); i++) {
            RadioButton button = (RadioButton)
                    LayoutInflater.from(context).inflate(R.layout.filter_dialog_grid_item, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(800, 400));
            button.setText(regions.get(i).getName());
            button.setTag(regions.get(i).getId());
            regionGroup.addView(button);
        }
    }

    /**
     * Room-type options tagged 1 to 5, plus above, after the catch-all, built the same way as the
     * square buttons.
     */
    private void buildTypeOptions() {
        ChooseItem s = new ChooseItem();
        s.setName("不限");
        s.setValue(defaultValue);
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("一居");
        s.setValue("1");
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("二居");
        s.setValue("2");
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("三居");
        s.setValue("3");
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("四居");
        s.setValue("4");
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("五居");
        s.setValue("5");
        typeOptions.add(s);

        s = new ChooseItem();
        s.setName("五居以上");
        s.setValue("above");
        typeOptions.add(s);

        for (int i = 0; i < typeOptions.size(); i++) {
            RadioButton button = (RadioButton)
                    LayoutInflater.from(context).inflate(R.layout.filter_dialog_grid_item, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(800, 400));
            button.setText(typeOptions.get(i).getName());
            button.setTag(typeOptions.get(i).getValue());
            typeGroup.addView(button);
        }
    }

    /**
     * Price options tagged low_high in the same style as the square options, after the catch-all.
     */
    private void buildPriceOptions() {
        ChooseItem s = new ChooseItem();
        s.setName("不限");
        s.setValue(defaultValue);
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("0-60");
        s.setValue("0_60");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("60-80");
        s.setValue("60_80");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("80-100");
        s.setValue("80_100");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("100-120");
        s.setValue("100_120");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("120-150");
        s.setValue("120_150");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("150-200");
        s.setValue("150_200");
        priceOptions.add(s);

        s = new ChooseItem();
        s.setName("200以上");
        s.setValue("200_999999");
        priceOptions.add(s);

        for (int i = 0; i < priceOptions.size(); i++) {
            RadioButton button = (RadioButton)
                    LayoutInflater.from(context).inflate(R.layout.filter_dialog_grid_item, null);
            button.setLayoutParams(new LinearLayout.LayoutParams(800, 400));
            button.setText(priceOptions.get(i).getName());
            button.setTag(priceOptions.get(i).getValue());
            priceGroup.addView(button);
        }
    }

    @Click(R.id.btn_confirm_choose)
    final void onConfirm() {
        Intent result = new Intent();
        Gson json = new Gson();
        ChooseHttp chooseHttp = new ChooseHttp();
        chooseHttp.setPrice(price);
        chooseHttp.setRegion(region);
        chooseHttp.setType(type);
        chooseHttp.setSquare(square);
        chooseHttp.setArea(area);
        String jsonstring = json.toJson(chooseHttp);
        result.putExtra("result", jsonstring);
        LogUtil.log("llll", "chooseactivity  select ok:--->" + jsonstring);
        setResult(11111, result);
        finish();
    }

    @Click(R.id.btn_confirm)
    final void onBackButtonClicked() {
        cancelAndFinish();
    }

    @Click(R.id.rl_location_back)
    final void onBackLayoutClicked() {
        cancelAndFinish();
    }

    /**
     * Shared by both back click targets and the back key: result 22222 with no data, then a
     * fade-out transition in place of the default one.
     */
    final void cancelAndFinish() {
        setResult(22222);
        finish();
        overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
