/*
 * Final step of a house-selling form. It collects a contact name, phone number, verification code
 * and photos, then posts them together with listing details that arrive as intent extras. After
 * the views are bound, loadIntentData reads the extras and restores an unfinished draft stored as
 * JSON under the "UploadCache" key in the "user" preferences. The image picker appends paths to
 * selectedImages, and the back button and back key both save the draft and finish. submit checks
 * the inputs, copies or shrinks the photos into the upload folder, zips them and posts the zip
 * with the listing as JSON. clearUploadCache empties the draft and broadcasts the action this
 * activity listens for.
 */
package com.gartetix.mmf.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.App;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Upload;
import com.gartetix.mmf.pojo.UploadCache;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.util.ZipUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.apache.commons.io.FileUtils;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sell_three)
public class SellThreeActivity extends BaseTitleActivity
{
	@ViewById(R.id.detail_gridview)
	GridView imageGrid;
	/**
	 * Created in loadIntentData; onActivityResult calls notifyDataSetChanged on it after new
	 * photos are added.
	 */
	SellThreeImageAdapter imageAdapter;
	@ViewById(R.id.detail_empty_layout)
	LinearLayout emptyImageLayout;
	@ViewById(R.id.detail_topic)
	TextView tipText;
	@ViewById(R.id.sellthreeaddImg)
	ImageView addPhotoButton;
	@ViewById(R.id.imageNum)
	TextView photoLimitText;
	@ViewById(R.id.sellthreename)
	EditText nameEdit;
	@ViewById(R.id.sellthreephone)
	EditText phoneEdit;
	@ViewById(R.id.sellthreeverification)
	EditText signEdit;
	@ViewById(R.id.sellthreesend)
	Button submitButton;
	@ViewById(R.id.sellverification)
	Button verifyButton;
	/**
	 * The timer, task, handler and countdown fields are not touched by the methods of this class;
	 * CountdownHandler receives this activity.
	 */
	TimerTask countdownTask;
	@ViewById(R.id.sellthreecheckBox)
	CheckBox agreeCheckBox;
	private String communityName;
	private String selectedCommunityId;
	private String regionId;
	private String areaId;
	private String houseType;
	private String chamberNum;
	private String hallNum;
	private String toiletNum;
	private String floor;
	private String totalFloor;
	private String square;
	private String direction;
	private String propertyRight;
	private String price;
	private String uid;
	private String content;
	private String tags;
	private DisplayImageOptions imageOptions;
	private DisplayMetrics displayMetrics;
	/**
	 * Ties the startActivityForResult call in pickImages to the result check in onActivityResult.
	 */
	final int imageRequestCode = 99;
	ArrayList<String> selectedImages = new ArrayList();
	private String regionName;
	private String areaName;
	/**
	 * Registered in onCreate and unregistered in onDestroy for the "android.action.uploadfinish"
	 * action that clearUploadCache broadcasts.
	 */
	private BroadcastReceiver uploadFinishReceiver = new CloseSellThreeReceiver(this);
	Timer timer = new Timer();
	/**
	 * While true, sendVerifyCode refuses to send another request; nothing in this class sets it.
	 */
	boolean verifySending = false;
	int countdownSeconds = 0;
	Handler handler = new CountdownHandler(this);

	/**
	 * Deletes the children before the folder itself, because File.delete fails on a folder that
	 * still has entries. It stops at the first failure and returns false, leaving the rest in
	 * place.
	 */
	private static boolean deleteRecursively(File file)
	{
		if (file.isDirectory()) {
			String[] subFiles = file.list();
			for (int n = 0; n < subFiles.length; n++) {
				boolean success = deleteRecursively(new File(file, subFiles[n]));
				if (!success) {
					return false;
				}
			}
		}

		boolean success = file.delete();
		return success;
	}

	/**
	 * Saves the current draft and closes the screen. It reads the stored cache first so that
	 * fields this method does not set keep their stored values.
	 */
	private void saveUploadCache()
	{
		PrefsHelper cacheHelper = new PrefsHelper("user", this.context);

		String cacheJson = cacheHelper.getStringWithDefault("UploadCache", "");

		Gson gson = new Gson();
		UploadCache uploadCache = gson.fromJson(cacheJson, UploadCache.class);

		// A null result from Gson, for example when nothing has been stored yet, is replaced by a
		// fresh cache object.
		if (uploadCache == null) {
			uploadCache = new UploadCache();
			LogUtil.log("llll", "sellthreeactivity storeAndFinish  null");
		} else {
			LogUtil.log("llll", "sellthreeactivity storeAndFinish  notnull");
		}
		uploadCache.setName(nameEdit.getText().toString().trim());
		uploadCache.setPhone(phoneEdit.getText().toString().trim());
		uploadCache.setSign(signEdit.getText().toString().trim());

		uploadCache.setmUploadList(selectedImages);

		cacheHelper.putString("UploadCache", gson.toJson(uploadCache));
		// finish is part of the save path, so both the header back button and the back key leave
		// the screen right after saving.
		finish();
	}

	@Click({R.id.isagreement})
	final void openAgreement() {
		Intent intent = new Intent();
		intent.setClass(this.context, Protocol_.class);
		intent.putExtra("url", "http://app.example/api/api_for_android/house_agrement");
		startActivity(intent);
	}

	@Click({R.id.sellthreesend})
	final void submit() {
		// The checks run in a fixed order: agreement box, then name, phone and code. Only the
		// first failing check shows a toast.
		if (!this.agreeCheckBox.isChecked()) {
			showToast("请阅读并接受卖房服务协议");
		} else {
			String name = this.nameEdit.getText().toString().trim();
			String phone = this.phoneEdit.getText().toString().trim();
			String sign = this.signEdit.getText().toString().trim();

			if ("".equals(name)) {
				showToast("请输入联系人称呼");
				return;
			}if ("".equals(phone)) {
				showToast("请输入电话号码");
				return;
			}if ("".equals(sign)) {
				showToast("请输入验证码");
				return;
			}

			// Clears the upload folder first, so photos from an earlier attempt are not picked up
			// by the folder listing that feeds the zip.
			deleteRecursively(new File(App.getInstance().getUploadImagePath()));

			RequestParams params = new RequestParams();
			if ((this.selectedImages != null) && (this.selectedImages.size() > 0)) {
				// Works on a clone so that removing the placeholder does not change
				// selectedImages, which the grid and the draft still use.
				ArrayList selectedImages_copy = (ArrayList)this.selectedImages.clone();
				// Drop the first "add photo" placeholder entry
				for (int i = 0; i < selectedImages_copy.size(); i++) {
					if (((String)selectedImages_copy.get(i)).startsWith("assets")) {
						selectedImages_copy.remove(i);
						break;
					}

				}

				if ((selectedImages_copy != null) && (selectedImages_copy.size() > 0)) {
					List<Thread> compressThreads = new ArrayList<Thread>();
					for (int i = 0; i < selectedImages_copy.size(); i++) {
						File originalImageFile = new File((String)selectedImages_copy.get(i));

						if ((originalImageFile.exists()) && (originalImageFile.isFile())) {
							try
							{
								BitmapFactory.Options op = new BitmapFactory.Options();
								// Decodes at a quarter of the width and height, which keeps memory
								// low for the bitmap handed to the compress task.
								op.inSampleSize = 4;
								Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(originalImageFile), null, op);

								long size = originalImageFile.length();

								// File length in bytes divided by 1000 gives roughly kilobytes;
								// for example, 2,500,000 bytes becomes 2500.
								size /= 1000L;

								LogUtil.log("llll", "图片大小------" + String.valueOf(size) + "KB");

								File filepath = new File(App.getInstance().getUploadImagePath());

								if (!filepath.exists()) {
									filepath.mkdirs();
								}

								// Names combine the current time in milliseconds with the list
								// index, so two photos handled in the same millisecond still get
								// different names.
								File compressedImageFile = new File(App.getInstance()
										.getUploadImagePath(), System.currentTimeMillis() + "" + i + ".jpg");
								// Large images are compressed in the background, small ones copied as they are
								if (size > 1000L)
								{
									// With the example above, 2500 exceeds 1000, so the bitmap and
									// target file go to a BitmapCompressTask on a new thread. A
									// file of 800,000 bytes gives 800 and is copied unchanged
									// instead.
									Thread compressThread = new Thread(new BitmapCompressTask(this, bitmap, compressedImageFile));
									compressThread.start();
									compressThreads.add(compressThread);

								}
								else
									try
									{
										FileUtils.copyFile(originalImageFile, compressedImageFile);

									}
									catch (IOException e) {
										e.printStackTrace();
									}
							}
							catch (FileNotFoundException e)
							{
								// A photo that cannot be opened is skipped; the remaining photos
								// are still processed.
								e.printStackTrace();
								continue;
							}

						}

					}

					// Wait until the background compression has written every file before collecting them
					try
					{
						for (Thread compressThread : compressThreads) {
							compressThread.join();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					File compressedFiles = new File(App.getInstance().getUploadImagePath());
					// Made again when none of the photos still exists, so the listing below is never null
					compressedFiles.mkdirs();
					File[] comFileList = compressedFiles.listFiles();
					List zipFileList = new ArrayList();
					for (int i = 0; i < comFileList.length; i++) {
						// Only names ending in jpg or png are zipped. The extension test is
						// lower-cased, so ".JPG" also matches.
						if ((comFileList[i].getAbsolutePath().toLowerCase().endsWith("jpg")) || (comFileList[i].getAbsolutePath().toLowerCase().endsWith("png")))
						{
							zipFileList.add(comFileList[i]);
						}
					}
					File zipFile = new File(App.getInstance().getUploadImagePath() + "upload.zip");
					try {
						ZipUtils.zipFiles(zipFileList, zipFile);

					} catch (IOException e) {
						e.printStackTrace();
					}

					// The "img" part is the zip file when there was at least one real photo, and
					// an empty string otherwise.
					params.addBodyParameter("img", zipFile);
				}
				else {
					params.addBodyParameter("img", "");
				}
			} else {
				params.addBodyParameter("img", "");
			}

			// Listing fields come from the intent extras read in loadIntentData; a missing extra
			// leaves its field null.
			Upload upload = new Upload();
			upload.setArea_id(this.areaId);
			upload.setArea_name(this.areaName);
			upload.setChamber_num(this.chamberNum);
			upload.setChanquan(this.propertyRight);
			upload.setCommunity_id(this.selectedCommunityId);
			upload.setCommunity_name(this.communityName);
			upload.setDirection(this.direction);
			upload.setFloor(this.floor);
			upload.setHall_num(this.hallNum);
			upload.setMoney(this.price);
			upload.setPhone_name(name);
			upload.setPhone_number(phone);
			upload.setPhone_sign(sign);
			upload.setRegion_id(this.regionId);
			upload.setRegion_name(this.regionName);
			upload.setSquare(this.square);
			upload.setTags(this.tags);
			upload.setToilet_num(this.toiletNum);
			upload.setTotal_floor(this.totalFloor);
			upload.setType(this.houseType);
			upload.setUid(this.uid);

			Gson gson = new Gson();
			params.addBodyParameter("house_content", this.content);
			params.addBodyParameter("send_info", gson.toJson(upload));

			HttpUtils http = new HttpUtils();
			// The request is sent without blocking the click handler, and the response goes to
			// UploadCallback.
			http.send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/upload_house_info_android_sec", params, new UploadCallback(this));
		}
	}

	@Click({R.id.sellverification})
	final void sendVerifyCode()
	{
		// This guard depends on verifySending being set outside this class; here it only blocks
		// the request.
		if (this.verifySending) {
			showToast("请稍后");
			return;
		}

		if (!PhoneValidator.isValidPhone(this.phoneEdit.getText().toString().trim())) {
			showToast("请输入正确的手机号");
			return;
		}

		RequestParams params = new RequestParams();
		RequestSigner.addSignature(params);

		// The JSON is built by string concatenation; a phone field of 12345 gives
		// {"tel_num":"12345"}.
		String sendInfo = this.phoneEdit.getText().toString();

		sendInfo = "{\"tel_num\":\"" + sendInfo;
		sendInfo = sendInfo + "\"}";
		params.addBodyParameter("send_info", sendInfo);

		new HttpUtils().send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/ask_user_sign_android_for_house", params, new SignatureRequestCallback(this));
	}

	@AfterViews
	final void loadIntentData()
	{
		// Runs once the views are bound, so the EditTexts and the grid can be filled here. The
		// extra keys must match those put by the screen that starts this one.
		Intent intent = getIntent();

		this.selectedCommunityId = intent.getStringExtra("communityid");
		this.communityName = intent.getStringExtra("comunityname");
		this.regionId = intent.getStringExtra("rid");
		this.areaId = intent.getStringExtra("aid");

		this.regionName = intent.getStringExtra("rname");
		this.areaName = intent.getStringExtra("aname");

		this.chamberNum = intent.getStringExtra("shiNum");
		this.hallNum = intent.getStringExtra("tingNum");
		this.toiletNum = intent.getStringExtra("weiNum");
		this.floor = intent.getStringExtra("floorNum");
		this.totalFloor = intent.getStringExtra("totalFloorNum");
		this.square = intent.getStringExtra("mianji");
		this.direction = intent.getStringExtra("chao");
		this.houseType = intent.getStringExtra("lei");
		this.propertyRight = intent.getStringExtra("chanquanlei");
		this.price = intent.getStringExtra("jiage");
		this.uid = intent.getStringExtra("uid");
		this.content = intent.getStringExtra("content");
		this.tags = intent.getStringExtra("taglist");

		PrefsHelper cacheHelper = new PrefsHelper("user", this.context);

		String cacheJson = cacheHelper.getStringWithDefault("UploadCache", "");

		Gson gson = new Gson();
		UploadCache uploadCache = gson.fromJson(cacheJson, UploadCache.class);

		if (uploadCache != null)
		{
			this.nameEdit.setText(uploadCache.getName());
			this.phoneEdit.setText(uploadCache.getPhone());
			this.signEdit.setText(uploadCache.getSign());

			// A cached empty or null list is ignored, so selectedImages keeps its initial empty
			// list.
			ArrayList<String> cacheImageList = uploadCache.getmUploadList();
			if ((cacheImageList != null) && (cacheImageList.size() > 0)) {
				this.selectedImages = cacheImageList;
			}
		}

		// Must run after the cache restore so that a restored photo list shows the grid instead of
		// the empty layout.
		updateImageGridVisibility();

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		this.tipText.setText(Html.fromHtml(new StringBuilder().append("<font color=\"#959494\">上传</font><font color=\"#ED5050\">室内图</font><font color=\"#959494\">照片，好看的照片可以提高咨询量哦！</font>").toString()));

		this.photoLimitText.setText(Html.fromHtml(new StringBuilder().append("<font color=\"#959494\">最多上传</font><font color=\"#FB7204\">9</font><font color=\"#959494\">张照片</font>").toString()));

		this.imageAdapter = new SellThreeImageAdapter(this);
		this.imageGrid.setAdapter(this.imageAdapter);

		this.imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
	}

	/**
	 * A null or empty list shows the empty layout. Any entry, including the placeholder alone,
	 * shows the grid instead.
	 */
	final void updateImageGridVisibility()
	{
		if ((this.selectedImages != null) && (this.selectedImages.size() > 0)) {
			this.emptyImageLayout.setVisibility(View.GONE);
			this.imageGrid.setVisibility(View.VISIBLE);
		} else {
			this.emptyImageLayout.setVisibility(View.VISIBLE);
			this.imageGrid.setVisibility(View.GONE);
		}
	}

	@Click({R.id.listHeaderBack})
	final void onSaveClicked() {
		saveUploadCache();
	}

	@Click({R.id.sellthreeaddImg})
	final void pickImages() {
		int maxImages;
		// The "assets" placeholder in selectedImages is not a photo and is not counted
		int photoCount = this.selectedImages.size() - (this.selectedImages.contains("assets://takephoto.png") ? 1 : 0);
		if (photoCount >= 9)
		{
			showToast("所选图片数量已达上限");
		}
		else
		{
			if (photoCount == 0)
				maxImages = 9;
			else {
				maxImages = 9 - photoCount;
			}

			Intent intent = new Intent(this.context, MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", true);

			intent.putExtra("max_select_count", maxImages);

			intent.putExtra("select_count_mode", 1);
			startActivityForResult(intent, this.imageRequestCode);
		}
	}

	public final void clearUploadCache()
	{
		PrefsHelper cacheHelper = new PrefsHelper("user", this.context);

		cacheHelper.putString("UploadCache", "");

		Intent intent = new Intent();

		intent.setAction("android.action.uploadfinish");
		sendBroadcast(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only this screen's picker request is handled, and only when the picker returned
		// RESULT_OK; a cancelled pick changes nothing.
		if ((requestCode == this.imageRequestCode) && (resultCode == RESULT_OK)) {
			List<String> addedImages = data.getStringArrayListExtra("select_result");
			if ((addedImages != null) && (addedImages.size() > 0)) {
				for (int i = 0; i < addedImages.size(); i++) {
					this.selectedImages.add(addedImages.get(i));
				}
				for (int j = 0; j < this.selectedImages.size(); j++) {
					if (this.selectedImages.get(j).startsWith("assets")) {
						this.selectedImages.remove(j);
					}
				}

				// The placeholder is added back after the removal loop, so it ends up last in the
				// list, after the newly added photos.
				this.selectedImages.add("assets://takephoto.png");

				this.imageAdapter.notifyDataSetChanged();

				LogUtil.log("llll", "kkk");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered before super.onCreate, so the receiver is already in place when the view
		// setup started from onCreate runs; onDestroy removes it.
		registerReceiver(this.uploadFinishReceiver, new IntentFilter("android.action.uploadfinish"));
		super.onCreate(savedInstanceState);

		this.displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

		this.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.img_default).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(this.uploadFinishReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first back-key event saves and finishes. Repeats from a held key fall
			// through to the default handling.
			if (event.getRepeatCount() == 0) {
				saveUploadCache();
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs again on every return to the screen so that the empty layout or the grid matches
		// the current list.
		updateImageGridVisibility();
	}
}
