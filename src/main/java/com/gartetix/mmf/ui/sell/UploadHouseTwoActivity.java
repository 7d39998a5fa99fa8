/*
 * Final step of listing a house: onCreate reads the listing details from the launching intent and
 * works out the user id and admin status from stored preferences; the send-code button asks the
 * server for a verification code; the next button validates price, contact, phone and, for
 * non-admins, the code, zips the chosen photos after shrinking large ones, and posts the photos,
 * description and a JSON record of the listing in one request.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.gartetix.mmf.App;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.Upload;
import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.util.ZipUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 上传房源页面
 */

@EActivity(R.layout.activity_uploadhouse_two)
public class UploadHouseTwoActivity extends BaseTitleActivity {

	@ViewById(R.id.uploadhouse_two_sendcode)
	Button sendCodeButton;

	@ViewById(R.id.uploadhouse_two_codelayout)
	RelativeLayout codeLayout;
	@ViewById(R.id.uploadhouse_two_et_price)
	EditText priceEdit;

	@ViewById(R.id.uploadhouse_two_et_phone)
	EditText phoneEdit;

	@ViewById(R.id.uploadhouse_two_et_code)
	EditText codeEdit;

	@ViewById(R.id.uploadhouse_two_et_contact)
	EditText contactEdit;


	/**
	 * Listing details copied from the launching intent in onCreate and only read back when the
	 * upload is built.
	 */
	String area;
	String floor;
	String totalFloor;
	String description;

	/**
	 * Photo paths from the intent; may be null and may include an entry starting with "assets",
	 * which is left out of the upload.
	 */
	ArrayList<String> imagePaths;

    /**
     * Zero-based index from the intent; it is sent as index + 1.
     */
    int direction;

	Timer countdownTimer = new Timer();
	TimerTask countdownTask;
	boolean codeSending = false;

	/**
	 * Zero-based values from the intent; each is sent with 1 added.
	 */
	int bedroomCount;
	int livingRoomCount;
	int bathroomCount;


	String communityName;

	int countdownSeconds = 0;
	Handler handler = new UploadHouseTwoCountdownHandler(this);


    /**
     * Children are deleted depth-first before the directory itself, since File.delete cannot
     * remove a non-empty directory; the first failure returns false and leaves the remaining
     * entries in place.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child)))
                    return false;
            }
        }
        return file.delete();
    }
	/**
	 * 管理员用户无需输入验证码
	 */
	boolean isAdmin;

	@Click(R.id.uploadhouse_two_sendcode)
	final void requestSignCode() {
		// While codeSending is set, further taps only show a wait message and send nothing.
		if (codeSending) {
			showToast("请稍后");
		} else {
			String phoneText = phoneEdit.getText().toString().trim();
			if (!PhoneValidator.isValidPhone(phoneText)) {
				showToast("请输入正确的手机号");
			} else {
				RequestParams params = new RequestParams();
				// The signature parameters go into the request before the body field is added.
				RequestSigner.addSignature(params);

				String tel_num = phoneEdit.getText().toString();
				// The number is wrapped into a one-field JSON object by string concatenation,
				// giving {"tel_num":"…"}.
				String send_info = "{\"tel_num\":\"";
				send_info = send_info + tel_num + "\"}";
				params.addBodyParameter("send_info", send_info);
				HttpUtils httpUtils = new HttpUtils();
				httpUtils.send(HttpRequest.HttpMethod.POST,
						"https://house-api.example/apiv3/api_for_android/ask_user_sign_android_for_house", params,
						new UploadHouseTwoSignatureRequestCallback(this));
			}
		}
	}

	/**
	 * Checks stop at the first gap in this order: price, contact, phone (empty, then format), then
	 * the code unless isAdmin; each gap shows a toast and returns before any file or network work.
	 * The image preparation and thread joins below run on the click thread.
	 */
	@Click(R.id.uploadhouse_two_next)
	final void onNextClick() {

		//售价
		String price = priceEdit.getText().toString().trim();
		if (price.equals("")) {
			showToast("请输入售价");
			priceEdit.requestFocus();
			return;
		}
		LogUtil.d("llll", "sellone tonext售价" + price);
		//联系人
		String contact = "";
		//电话
		String phone = "";

		//验证码
		String code = "";
			contact = contactEdit.getText().toString().trim();
			if (contact.equals("")) {
				showToast("请输入联系人");
				contactEdit.requestFocus();
				return;
			}
			LogUtil.d("llll", "sellone tonext联系人" + contact);
			phone = phoneEdit.getText().toString().trim();
			if (phone.equals("")) {
				showToast("请输入电话");
				phoneEdit.requestFocus();
				return;
			} else if (!PhoneValidator.isValidPhone(phoneEdit.getText().toString().trim())) {
				showToast("请输入正确的手机号");
				return;
			}

			LogUtil.d("llll", "sellone tonext电话" + phone);

			if (!isAdmin) {
				code = codeEdit.getText().toString().trim();
				if (code.equals("")) {
					showToast("请输入验证码");
					codeEdit.requestFocus();
					return;
				}
				LogUtil.d("llll", "sellone tonext验证码");
			}
            // The upload folder is wiped first so that only files produced by this click end up in
            // the zip.
            File dir = new File(App.getInstance().getUploadImagePath());
            deleteRecursively(dir);

		RequestParams params = new RequestParams();

        //遍历图片，进行压缩

        if (imagePaths != null && imagePaths.size() > 0) {
            // The filtering works on a copy so imagePaths stays as received; only the first path
            // starting with "assets" is removed.
            ArrayList<String> backupImagePaths = (ArrayList<String>)imagePaths.clone();
            int placeholderIndex = -1;
            for (int index = 0; index < backupImagePaths.size(); index++) {
                if(imagePaths.get(index).startsWith("assets")) {
                    placeholderIndex = index;
                    break;
                }
            }
            if (placeholderIndex > -1) {
                backupImagePaths.remove(placeholderIndex);
            }
            if (backupImagePaths != null && backupImagePaths.size() > 0) {
                List<Thread> compressThreads = new ArrayList<Thread>();
                for (int index = 0; index < backupImagePaths.size(); index++) {
                    File file = new File(backupImagePaths.get(index));
                    // Missing paths and directories are skipped without a message.
                    if(file.exists() && file.isFile()) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 4 decodes at a quarter of the width and height, one
                            // sixteenth of the pixels.
                            options.inSampleSize = 4;
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
                            // Size in thousands of bytes: 800,000 bytes gives 800 and the file is
                            // copied unchanged; 2,500,000 bytes gives 2500 and the downsampled
                            // bitmap goes to a compression thread.
                            long size = file.length() / 1000;
                            LogUtil.d("llll", "图片大小------" + String.valueOf(size) + "KB");
                            File folder = new File(App.getInstance().getUploadImagePath());
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            // The name is the current millisecond count with the loop index
                            // appended, so two files saved in the same millisecond still get
                            // different names.
                            File savedFile = new File(App.getInstance().getUploadImagePath(), String.valueOf(System.currentTimeMillis())+index+".jpg");
                            if (size <= 1000) {
                                try {
                                    org.apache.commons.io.FileUtils.copyFile(file, savedFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Each large image gets its own thread, all kept in
                                // compressThreads for the join below.
                                Thread compressThread = new Thread(new UploadHouseTwoBitmapCompressTask(UploadHouseTwoActivity.this, bitmap, savedFile));
                                compressThread.start();
                                compressThreads.add(compressThread);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Every compression thread must finish before the folder is listed, or files still
                // being written would be zipped; an interrupt ends the waiting early.
                try {
                    for (Thread compressThread : compressThreads) {
                        compressThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                File uploadDir = new File(App.getInstance().getUploadImagePath());
                // made again when none of the photos still exists, so the listing below is never null
                uploadDir.mkdirs();
                File[] uploadFiles = uploadDir.listFiles();
                List<File> fileList = new ArrayList<File>();
                for (int index = 0; index < uploadFiles.length; index ++) {
                    // The suffix is checked in lower case and without the dot, so .JPG and .png
                    // both pass; the zip made next is not in this array because the folder was
                    // listed before it existed.
                    if (uploadFiles[index].getAbsolutePath().toLowerCase().endsWith("jpg") || uploadFiles[index].getAbsolutePath().toLowerCase().endsWith("png") ) {
                        fileList.add(uploadFiles[index]);
                    }
                }

                // The path is joined by plain string concatenation, so upload.zip sits inside the
                // folder only when the upload path ends with a separator.
                File compressedFile = new File(App.getInstance().getUploadImagePath() + "upload.zip");

                try {
                    ZipUtils.zipFiles(fileList, compressedFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The zip goes as the img file part of the request.
                params.addBodyParameter("img", compressedFile);

            } else {
                // Only the "assets" entry was in the list, so an empty img value is sent.
                params.addBodyParameter("img", "");
            }
        } else {
            // No image list, or an empty one: an empty img value is sent.
            params.addBodyParameter("img", "");
        }



		LogUtil.d("llll", "sellone tonext几室几厅几卫 " + String.valueOf(bedroomCount) + String.valueOf(livingRoomCount) + String.valueOf(bathroomCount));
		LogUtil.d("llll", "sellone tonext描述 " + description);
		LogUtil.d("llll", "sellone tonext总楼层 " + totalFloor);
		LogUtil.d("llll", "sellone tonext楼层 " + floor);
		LogUtil.d("llll", "sellone tonext面积 " + area);
		LogUtil.d("llll", "sellone tonext名称 " + communityName);
		LogUtil.d("llll", "sellone tonext图片 " + imagePaths);
		LogUtil.d("llll", "sellone tonextchaoxiagn " + direction);

		// Counts and direction are held zero-based and sent one-based: a bedroom count of 0 from
		// the intent is sent as "1", a direction of 2 as "3".
		Upload upload = new Upload();
		upload.setChamber_num(String.valueOf(bedroomCount + 1));
		upload.setCommunity_name(communityName);
		upload.setFloor(floor);
		upload.setHall_num(String.valueOf(livingRoomCount + 1));
		upload.setMoney(price);
        upload.setDirection(String.valueOf(direction+1));
        upload.setPhone_name(contact);
		upload.setPhone_number(phone);
		//管理员不上传验证码;其余必须输入验证码
		if (isAdmin) {
			upload.setPhone_sign("");
			upload.setIfadmin("1");
		} else {
			upload.setPhone_sign(code);
			upload.setIfadmin("0");
		}
		upload.setSquare(area);
		upload.setToilet_num(String.valueOf(bathroomCount + 1));

		upload.setTotal_floor(totalFloor);
		// uid stays empty when the stored login flag is not set.
		upload.setUid(uid);
		//转换成json字符串
		Gson gson = new Gson();

		// The description goes as its own body part, separate from the JSON in send_info.
		params.addBodyParameter("house_content", description);
		String houseInfo = gson.toJson(upload);
		params.addBodyParameter("send_info", houseInfo);
		HttpUtils httpUtils = new HttpUtils();
		// The response is handled by UploadHouseTwoUploadCallback.
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://house-api.example/apiv3/api_for_android/upload_house_info_android_sec", params,
				new UploadHouseTwoUploadCallback(this));
	}

	/**
	 * Set in onCreate: empty unless the stored login flag is true, then the uid of the stored
	 * user.
	 */
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uid = "";
		//获取用户id
		PrefsHelper prefsHelper = new PrefsHelper("user", context);
		String userJson = prefsHelper.getStringWithDefault("currentUser", "");
		boolean loginflag = prefsHelper.getBoolean("loginflag");
		// The stored user JSON is parsed for the uid only when the login flag is set.
		if (loginflag) {
			Gson gson = new Gson();
			User user = gson.fromJson(userJson, User.class);
			uid = user.getUid();
		}
		User currentUser = null;
		PrefsHelper prefs = new PrefsHelper("user", context);
		String currentUserJson = prefs.getStringWithDefault("currentUser", "");
		Gson gson = new Gson();
		// Gson returns null for an empty string, so with no stored user currentUser is null and
		// isAdmin falls back to false.
		currentUser = gson.fromJson(currentUserJson, User.class);

		isAdmin = "1".equals(currentUser != null ? currentUser.getIfadmin() : "0");

		// Strings missing from the intent come back null and missing integers default to 0.
		Intent uploadIntent = getIntent();
			communityName = uploadIntent.getStringExtra("comunityname");
			area = uploadIntent.getStringExtra("mianji");
			floor = uploadIntent.getStringExtra("louceng");
			totalFloor = uploadIntent.getStringExtra("total");
			description = uploadIntent.getStringExtra("content");
			imagePaths = uploadIntent.getStringArrayListExtra("img");
			bedroomCount = uploadIntent.getIntExtra("shiCurrent", 0);
			livingRoomCount = uploadIntent.getIntExtra("tingCurrent", 0);
			bathroomCount = uploadIntent.getIntExtra("weiCurrent", 0);
            direction = uploadIntent.getIntExtra("chaoxiang", 0);
			LogUtil.d("llll", "sellone tonext几室几厅几卫 " + String.valueOf(bedroomCount) + String.valueOf(livingRoomCount) + String.valueOf(bathroomCount));
			LogUtil.d("llll", "sellone tonext描述 " + description);
			LogUtil.d("llll", "sellone tonext总楼层 " + totalFloor);
			LogUtil.d("llll", "sellone tonext楼层 " + floor);
			LogUtil.d("llll", "sellone tonext面积 " + area);
			LogUtil.d("llll", "sellone tonext名称 " + communityName);
			LogUtil.d("llll", "sellone tonext图片 " + imagePaths);
			LogUtil.d("llll", "sellone tonextchaoxiang " + direction);
	}

}
