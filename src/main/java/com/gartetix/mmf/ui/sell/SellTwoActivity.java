/*
 * Second step of a sell flow. initViews takes the listing fields passed in the launching Intent,
 * restores a saved description and tag selection from the "UploadCache" JSON in the "user"
 * preferences, and builds one checkbox per tag read from the "uploadtag" preferences. Next joins
 * the checked tag names and the trimmed description, adds them to the same extras and opens
 * SellThreeActivity_. The back button and the back key instead write tags and description into the
 * cache and finish, so they reappear on the next visit. A receiver for
 * "android.action.uploadfinish" is registered in onCreate and unregistered in onDestroy.
 */
package com.gartetix.mmf.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Tag;
import com.gartetix.mmf.pojo.UploadCache;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.view.FlowLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_selltwo)
public class SellTwoActivity extends BaseTitleActivity
{

    LayoutInflater inflater;

    /**
     * Registered in onCreate and unregistered in onDestroy, and both calls use this one instance,
     * so it must not be replaced in between.
     */
    private BroadcastReceiver uploadFinishReceiver = new SellTwoFinishReceiver(this);

    @ViewById(R.id.fl_sell_two_tag)
    FlowLayout tagLayout;

    @ViewById(R.id.et_sell_two)
    EditText descriptionEdit;

    private String areaId;// 区块Id
    private String roomId;


    private String communityName;// 小区名称
    private String roomName;
    private String areaName;
    private String communityId;

    private String roomCount;
    private String hallCount;
    private String bathroomCount;

    private String floorNum;
    private String totalFloorNum;

    private String area;
    private String orientation;
    private String houseType;
    private String propertyType;
    private String price;

    private String userId;
    /**
     * Leaving by the title back button saves the input the same way the back key does.
     */
    @Click(R.id.mm_button_back)
    final void onSaveClick ()
    {
        storeAndFinish();
    }
    @Click(R.id.btn_next)
    final void onNextClick ()
    {

        StringBuilder stringBuilder = new StringBuilder("");

        // A comma is appended after each checked name, in the map's iteration order; for example,
        // checked "A" and "B" give "A,B," before the last comma is cut.
        for (Integer i : tagCheckBoxes.keySet())
        {
            CheckBox checkBox = tagCheckBoxes.get(i);
            if (checkBox.isChecked())
            {
                stringBuilder.append(checkBox.getText().toString()).append(",");
            }
        }
        String tagString = stringBuilder.toString();

        // With nothing checked the string stays empty and substring is skipped, since length - 1
        // would be -1.
        if (!tagString.equals(""))
        {
            tagString = tagString.substring(0, tagString.length() - 1);
        }
        String des = descriptionEdit.getText().toString().trim();
        LogUtil.log("llll", "SellTwoActivity  taglist--" + tagString);
        LogUtil.log("llll", "SellTwoActivity  content--" + des);

        // Each value read in initViews is passed on under the same key, plus taglist and content,
        // so the next screen receives the whole listing so far.
        Intent intent = new Intent();
        intent.putExtra("communityid", communityId);
        intent.putExtra("comunityname", communityName);
        intent.putExtra("rid", roomId);
        intent.putExtra("aid", areaId);
        intent.putExtra("rname", roomName);
        intent.putExtra("aname", areaName);

        intent.putExtra("shiNum", roomCount);
        intent.putExtra("tingNum", hallCount);
        intent.putExtra("weiNum", bathroomCount);

        intent.putExtra("floorNum", floorNum);
        intent.putExtra("totalFloorNum", totalFloorNum);
        intent.putExtra("mianji", area);
        intent.putExtra("chao", orientation);
        intent.putExtra("lei", houseType);
        intent.putExtra("chanquanlei", propertyType);
        intent.putExtra("jiage", price);
        intent.putExtra("uid", userId);
        intent.putExtra("taglist", tagString);
        intent.putExtra("content", des);
        intent.setClass(c, SellThreeActivity_.class);
        startActivity(intent);
    }

    /**
     * Filled once in initViews; index i here matches key i in tagCheckBoxes and the checkbox's
     * view tag.
     */
    private ArrayList<Tag> tagList = new ArrayList<Tag>();

    /**
     * Keyed by the tag's position in tagList; onNextClick and storeAndFinish read it to collect
     * the checked names.
     */
    private HashMap<Integer, CheckBox> tagCheckBoxes = new HashMap<Integer, CheckBox>();


    @AfterViews
    final void initViews ()
    {

            // An extra that the launcher did not put yields null here and is forwarded as null by
            // onNextClick.
            Intent intent =getIntent();
            communityId= intent.getStringExtra("communityid");
            communityName=intent.getStringExtra("comunityname");
            roomId=intent.getStringExtra("rid");
            areaId=intent.getStringExtra("aid");
            roomName=intent.getStringExtra("rname");
            areaName=intent.getStringExtra("aname");

            roomCount=intent.getStringExtra("shiNum");
            hallCount=intent.getStringExtra("tingNum");
            bathroomCount=intent.getStringExtra("weiNum");

            floorNum=intent.getStringExtra("floorNum");
            totalFloorNum=intent.getStringExtra("totalFloorNum");
            area=intent.getStringExtra("mianji");
            orientation=intent.getStringExtra("chao");
            houseType=intent.getStringExtra("lei");
            propertyType=intent.getStringExtra("chanquanlei");
            price=intent.getStringExtra("jiage");
            userId=intent.getStringExtra("uid");

        System.out.println("selltwo  init ");

        String tagString ="";
        PrefsHelper helper = new PrefsHelper("user", c);
        String uploadJsonString = helper.getStringWithDefault("UploadCache", "");

        Gson cacheGson = new Gson();
        // When the cache parses to null, the description and tag selection keep their empty
        // defaults.
        UploadCache uploadCache = cacheGson.fromJson(uploadJsonString, UploadCache.class);
        if (uploadCache != null)
        {
            descriptionEdit.setText(uploadCache.getDes());
            tagString = uploadCache.getTagString();
            if("".equals(tagString)) {tagString="";}
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        String tagsjson = new PrefsHelper("uploadtag", c).getStringWithDefault("tagListString", "");
        Gson gson = new Gson();
        Type type = new TagListTypeToken(SellTwoActivity.this).getType();
        // If "tagListString" is empty, fromJson yields null and no tag is shown.
        ArrayList<Tag> storedTags = gson.fromJson(tagsjson, type);
        if (storedTags != null)
        {
            tagList.addAll(storedTags);
        }


        inflater = LayoutInflater.from(c);
        for (int i = 0; i < tagList.size(); i++)
        {

            View view = inflater.inflate(R.layout.item_check_box, tagLayout, false);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check_box);
            Tag t = tagList.get(i);
            checkBox.setText(t.getName());
            // A tag is pre-checked when its name occurs anywhere in the saved comma-joined string.
            if (tagString!=null&&!tagString.equals("")&&tagString.contains(t.getName())){
                checkBox.setChecked(true);
            }

            // The position is stored both as the view tag and as the map key.
            checkBox.setTag(i);
            tagCheckBoxes.put(i, checkBox);
            // Gives three columns across the screen width less 100 px, and a 50 dp height rounded
            // to pixels; for example, width 1080 and density 3.0 give (1080 - 100) / 3 = 326 px
            // wide and 150.5, stored as 150 px high.
            checkBox.setLayoutParams(new LinearLayout.LayoutParams((CommonUtils.getScreenWidth(c) - 10 * 10) / 3, (int) (c.getResources().getDisplayMetrics().density * 50.0f + 0.5f)));
            tagLayout.addView(view);
        }

    }


    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // Paired with the unregisterReceiver call in onDestroy; registering anywhere else would
        // unbalance that call.
        registerReceiver(uploadFinishReceiver, new IntentFilter("android.action.uploadfinish"));
    }

    @Override
    protected void onDestroy ()
    {
        unregisterReceiver(uploadFinishReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event )
    {
        // Only the first event of a held back key is handled here; repeats and every other key go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            storeAndFinish();
            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Loads the existing cache and changes only its tag string and description, so other fields
     * stored in it are kept; a new UploadCache is created when none parses.
     */
    private void storeAndFinish ()
    {
        StringBuilder stringBuilder = new StringBuilder("");

        for (Integer i : tagCheckBoxes.keySet())
        {
            CheckBox checkBox = tagCheckBoxes.get(i);
            if (checkBox.isChecked())
            {
                stringBuilder.append(checkBox.getText().toString()).append(",");
            }
        }
        String tagString = stringBuilder.toString();

        if (!tagString.equals(""))
        {
            tagString = tagString.substring(0, tagString.length() - 1);
        }

        PrefsHelper helper = new PrefsHelper("user", c);
        Gson gson = new Gson();

        String uploadcache = helper.getStringWithDefault("UploadCache", "");
        UploadCache uploadCache = gson.fromJson(uploadcache, UploadCache.class);
        if (uploadCache == null)
        {
            LogUtil.log("llll", "sellthreeactivity storeAndFinish  null");

            uploadCache = new UploadCache();
        } else
        {
            LogUtil.log("llll", "sellthreeactivity storeAndFinish  notnull");
        }

        uploadCache.setTagString(tagString);
        uploadCache.setDes(descriptionEdit.getText().toString().trim());
        // Written before finish so that the next initViews finds the saved input.
        helper.putString("UploadCache", gson.toJson(uploadCache));

        finish();
    }
}
