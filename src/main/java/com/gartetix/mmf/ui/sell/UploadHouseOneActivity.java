/*
 * First step of posting a listing. The user picks a community in ChooseCommunity_, chooses room,
 * hall and bathroom counts and an orientation in single-choice dialogs, enters area, floor, total
 * floor and a description, and adds up to 9 photos through MultiImageSelectorActivity. Results
 * from those screens arrive in onActivityResult, which stores the chosen community or appends the
 * photo paths. onNextClick checks the inputs in a fixed order, stopping at the first missing one
 * with a toast, and opens UploadHouseTwoActivity_ with the values; the choices travel as 0-based
 * indices, not text. onCreate must fill the screen size and the name arrays before any dialog is
 * shown.
 */
package com.gartetix.mmf.ui.sell;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 上传房源
 */
@EActivity(R.layout.activity_upload_house_one)
public class UploadHouseOneActivity extends BaseTitleActivity
{
	/* 小区名称 */
	@ViewById(R.id.tv_uploadhouse_one_community)
	TextView communityNameText;

	/* 室个字 */
	@ViewById(R.id.et_uploadhouse_one_shigezi_one)
	TextView roomText;

	/* 朝向 */
	@ViewById(R.id.et_uploadhouse_one_shigezi_two)
	TextView orientationText;

	/* 面积 */
	@ViewById(R.id.et_uploadhouse_one_mianji)
	EditText areaEdit;

	/* 楼层 */
	@ViewById(R.id.et_uploadhouse_one_louceng)
	EditText floorEdit;

	/* 总楼层 */
	@ViewById(R.id.et_uploadhouse_one_zonglouceng)
	EditText totalFloorEdit;

	/* 房源描述 */
	@ViewById(R.id.et_sell_two)
	EditText descriptionEdit;

	/* 上传图 */
	@ViewById(R.id.tv_upload_house_one_hint)
	TextView uploadHintText;

	/* 最多上传9张图 */
	@ViewById(R.id.tv_max_image_hint)
	TextView maxImageHintText;

	/* 空白上传图片区 */
	@ViewById(R.id.linea_upload_house_one_layout)
	LinearLayout emptyImageLayout;

	/* 上传图片列表 */
	@ViewById(R.id.gv_upload_house_one_image)
	GridView imageGrid;

	/**
	 * Created in initViews and refreshed with notifyDataSetChanged after imagePaths changes.
	 */
	UploadHouseOneImageAdapter imageAdapter;

	/**
	 * onActivityResult matches this request code to pick out results from the image picker.
	 */
	final int imageRequestCode = 99;

	/**
	 * Paths of the chosen photos; after photos are added the list also ends with the "assets"
	 * placeholder entry.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();

	/* 选中的小区信息 */
	SearchCommunity selectedCommunity = null;

	@Click(R.id.et_uploadhouse_one_shigezi_two)
	final void showOrientationDialog ()
	{
		// Preselects orientationIndex, so -1 leaves no item checked; the window is sized to 5/6 of
		// the screen width and 2/3 of its height, for example 900 x 1280 px on a 1080 x 1920
		// screen.
		new AlertDialog.Builder(c, R.style.houseDialogTheme).setCancelable(false).setTitle("朝向")
				.setIcon(R.drawable.dialog_delete)
				.setSingleChoiceItems(orientationNames, orientationIndex, new OrientationSelectListener(this))
				.setPositiveButton("确定", new OrientationConfirmListener(this))
				.setNegativeButton("取消", new OrientationResetListener(this)).show()
				.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	@Click(R.id.et_uploadhouse_one_shigezi_one)
	final void showRoomDialog ()
	{
		// Same layout as the orientation dialog, listing roomNames with roomIndex checked.
		new AlertDialog.Builder(c, R.style.houseDialogTheme).setCancelable(false).setTitle("室")
				.setIcon(R.drawable.dialog_delete)
				.setSingleChoiceItems(roomNames, roomIndex, new RoomSelectListener(this))
				.setPositiveButton("确定", new RoomConfirmListener(this))
				.setNegativeButton("取消", new HouseTypeClearListener(this)).show()
				.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	/**
	 * Lists hallNames from onCreate, "1厅" to "9厅", with hallIndex checked.
	 */
	final void showHallDialog ()
	{
		new AlertDialog.Builder(c, R.style.houseDialogTheme).setCancelable(false).setTitle("厅")
				.setIcon(R.drawable.dialog_delete)
				.setSingleChoiceItems(hallNames, hallIndex, new HallSelectListener(this))
				.setPositiveButton("确定", new HallConfirmListener(this))
				.setNegativeButton("取消", new HouseTypeCancelListener(this)).show()
				.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	/**
	 * Lists bathroomNames with bathroomIndex checked; its buttons use the house type confirm and
	 * reset listeners.
	 */
	final void showBathroomDialog ()
	{
		new AlertDialog.Builder(c, R.style.houseDialogTheme).setCancelable(false).setTitle("卫")
				.setIcon(R.drawable.dialog_delete)
				.setSingleChoiceItems(bathroomNames, bathroomIndex, new BathroomSelectListener(this))
				.setPositiveButton("确定", new HouseTypeConfirmListener(this))
				.setNegativeButton("取消", new HouseTypeResetListener(this)).show()
				.getWindow().setLayout(screenWidth * 5 / 6, screenHeight * 2 / 3);
	}

	@Click(R.id.btn_upload_house_one_add_image)
	final void onAddImageClick ()
	{
		// At most 9 images; the limit sent to the picker is what remains, e.g. 3 photos give 6.
		// The "assets" placeholder in imagePaths is not a photo and is not counted.
		int photoCount = imagePaths.size() - (imagePaths.contains("assets://takephoto.png") ? 1 : 0);
		if (photoCount >= 9)
		{
			showToast("所选图片数量已达上限");
		}
		else
		{
			int selectCount = 9 - photoCount;
			Intent intent = new Intent(c, MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", selectCount);
			intent.putExtra("select_count_mode", 1);
			startActivityForResult(intent, imageRequestCode);
		}
	}
	/**
	 * Set from the selected community just before it is sent under "comunityname".
	 */
	String communityName="";

	@Click(R.id.btn_uploadhouse_next)
	final void onNextClick ()
	{
		// Checks run in this order and the first failing one returns, so the user sees one toast
		// at a time.
		if (null == selectedCommunity)
		{
			LogUtil.log("llll", "sellone tonext名称 null");
			showToast("请选择小区 ");
			return;
		}
		LogUtil.log("llll", "sellone tonext名称 "+selectedCommunity.getMingcheng());
		communityName=selectedCommunity.getMingcheng();
		// -1 is the initial value of each index and means no choice has been made yet.
		if (roomIndex == -1 || hallIndex == -1 || bathroomIndex == -1)
		{
			showToast("请选择几室几厅几卫");
			return;
		}
		LogUtil.log("llll", "sellone tonext几室几厅几卫 "+String.valueOf(roomIndex)+String.valueOf(hallIndex)+String.valueOf(bathroomIndex));

		if (orientationIndex == -1)
		{
			showToast("请选择朝向");
			return;
		}
		LogUtil.log("llll", "sellone tonext朝向 "+orientationIndex);


		String area = areaEdit.getText().toString().trim();
		if (area.equals(""))
		{
			showToast("请输入房屋面积");
			areaEdit.requestFocus();
			return;
		}
		LogUtil.log("llll", "sellone tonext面积 "+area);
		String floor = floorEdit.getText().toString().trim();
		if (floor.equals(""))
		{
			showToast("请输入楼层数");
			floorEdit.requestFocus();
			return;
		}
		LogUtil.log("llll", "sellone tonext楼层 "+floor);
		String totalFloor = totalFloorEdit.getText().toString().trim();
		if (totalFloor.equals(""))
		{
			showToast("请输入总楼层数");
			totalFloorEdit.requestFocus();
			return;
		}
		LogUtil.log("llll", "sellone tonext总楼层 "+totalFloor);

		// Both values are compared as integers; for example, floor 12 with total 10 stops here
		// with a toast.
		if (Integer.parseInt(floor) > Integer.parseInt(totalFloor))
		{
			showToast("所在楼层不能大于总楼层");
			return;
		}
		String content = descriptionEdit.getText().toString().trim();
		if (content.equals(""))
		{
			showToast("请简单描述您的房源");
			descriptionEdit.requestFocus();
			return;
		}
		LogUtil.log("llll", "sellone tonext描述 "+content);
		Intent intent = new Intent();
		intent.setClass(c, UploadHouseTwoActivity_.class);
		intent.putExtra("comunityname",communityName);
		intent.putExtra("mianji",area);
		intent.putExtra("louceng",floor);
		intent.putExtra("total",totalFloor);
		intent.putExtra("content",content);
		// Indices are 0-based positions in the name arrays, so roomIndex 1 stands for "2室".
		intent.putExtra("shiCurrent",roomIndex);
		intent.putExtra("tingCurrent",hallIndex);
		intent.putExtra("weiCurrent",bathroomIndex);
		intent.putExtra("chaoxiang",orientationIndex);
		if (imagePaths!=null&&imagePaths.size()>0){
			// Working on a copy leaves imagePaths and the grid unchanged while the placeholder is
			// left out of what is sent.
			ArrayList<String> list = (ArrayList<String>) imagePaths.clone();
			// drop the "add photo" placeholder entry
			for (int i = 0; i < list.size(); i++)
			{
				String path = list.get(i);
				if (path.startsWith("assets"))
				{
					list.remove(i);
					break;
				}
			}
			if (list != null && list.size() > 0)
			{
				intent.putStringArrayListExtra("img", list);
			}else {
				intent.putStringArrayListExtra("img", list);
			}
		}else {
			// With no images an empty list is still sent under "img".
			intent.putStringArrayListExtra("img", new ArrayList<String>());
		}

		// Request code 6352 lets onActivityResult finish this screen when the next one returns
		// result 4567.
		startActivityForResult(intent,6352);
	}

	@Click(R.id.et_uploadhouse_one_choose_community)
	final void onChooseCommunityClick ()
	{
		Intent intent = new Intent();
		intent.setClass(c, ChooseCommunity_.class);
		startActivityForResult(intent, 1);
	}

	/**
	 * Any entry in imagePaths shows the grid and hides the empty upload area; an empty list does
	 * the reverse.
	 */
	final void updateImageVisibility ()
	{
		if (imagePaths != null && imagePaths.size() > 0)
		{
			emptyImageLayout.setVisibility(View.GONE);
			imageGrid.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyImageLayout.setVisibility(View.VISIBLE);
			imageGrid.setVisibility(View.GONE);
		}
	}

	private DisplayMetrics displayMetrics;

	private DisplayImageOptions imageOptions;

	@Click(R.id.mm_button_back)
	final void onBackClick ()
	{
		finish();
	}

	@AfterViews
	final void initViews ()
	{
		// The area input gets a text watcher built around this activity; the hints are set from
		// HTML so that parts of them take their own colours.
		areaEdit.addTextChangedListener(new DecimalLimitWatcher(this));
		uploadHintText.setText(Html
				.fromHtml("<font color=\"#959494\">上传</font><font color=\"#ED5050\">室内图</font><font color=\"#959494\">照片，好看的照片可以提高咨询量哦！</font>"));
		maxImageHintText.setText(Html.fromHtml("<font color=\"#959494\">最多上传</font><font color=\"#FB7204\">9</font><font "
				+ "color=\"#959494\">张照片</font>"));

		// The grid starts hidden because imagePaths is still empty at this point.
		updateImageVisibility();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		imageAdapter = new UploadHouseOneImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new UploadHouseOneImageClickListener(this));


	}

	@Override
	public void onActivityResult ( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult(requestCode, resultCode, data);

		// No return follows, so the later checks still run, but none of them matches this request
		// code.
		if (requestCode == 6352 && resultCode == 4567) {
			finish();
		}
		if (requestCode == imageRequestCode && resultCode == RESULT_OK)
		{
			// New paths are appended to the ones already chosen; then the old placeholder is
			// removed and a fresh one is added at the end.
			List<String> path = data.getStringArrayListExtra("select_result");
			if (null != path && path.size() > 0)
			{
				for (int i = 0; i < path.size(); i++)
				{
					imagePaths.add(path.get(i));
				}

				for (int i = 0; i < imagePaths.size(); i++)
				{
					String imagePath = imagePaths.get(i);
					if (imagePath.startsWith("assets"))
					{
						imagePaths.remove(i);
					}
				}

				// the "add photo" placeholder is always kept last
				imagePaths.add("assets://takephoto.png");
				imageAdapter.notifyDataSetChanged();
				LogUtil.log("llll","kkk");
			}
		}
		// The community screen can answer with two result codes; each parses the "json" extra with
		// its own type token into selectedCommunity and shows its name.
		if (requestCode == 1 && resultCode == 8989 && data != null)
		{
			Type type = new SearchCommunityTypeToken(UploadHouseOneActivity.this).getType();
			Gson gson = new Gson();
			String json = data.getStringExtra("json");
			selectedCommunity = gson.fromJson(json, type);
			communityNameText.setText(selectedCommunity.getMingcheng());
		}
		if (requestCode == 1 && resultCode == 8988 && data != null)
		{
			Type type = new SearchCommunityHistoryTypeToken(UploadHouseOneActivity.this).getType();
			Gson gson = new Gson();
			String json = data.getStringExtra("json");
			selectedCommunity = gson.fromJson(json, type);
			communityNameText.setText(selectedCommunity.getMingcheng());
		}
	}

	/**
	 * Filled in onCreate and used to size every dialog.
	 */
	int   screenWidth;
	int   screenHeight;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The DisplayImageOptions builder produces the image options, including an image_bg placeholder and
		// RGB_565 decoding.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.image_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Index i gets the label for i + 1; for example, index 0 is "1室" and index 8 is "9室".
		for (int i = 0; i < 9; i++)
		{
			roomNames[i] = String.valueOf(i + 1) + "室";
			hallNames[i] = String.valueOf(i + 1) + "厅";
			bathroomNames[i] = String.valueOf(i + 1) + "卫";
		}
	}

	@Override
	protected void onResume ( )
	{
		super.onResume();
		updateImageVisibility();
	}

	 int    orientationIndex = -1;  //朝向下标
	 String[] orientationNames = {"朝南", "朝北", "朝东", "朝西", "南北", "东西", "西南", "西北", "东南", "东北"};

	 private String[] roomNames = new String[9];          //室的文本描述
	 private String[] hallNames = new String[9];          //厅的文本描述
	 private String[] bathroomNames = new String[9];          //卫的文本描述

	 int     roomIndex = -1;          //室的下标
	 int     hallIndex = -1;          //厅的下标
	 int     bathroomIndex = -1;          //卫的下标
}
