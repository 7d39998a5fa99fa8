/*
 * Application subclass that records itself in a static field when created, then sets up the map
 * SDK and the global Universal Image Loader singleton with default settings. It also exposes an
 * upload-image directory under external storage.
 */
package com.gartetix.mmf;

import android.app.Application;
import android.os.Environment;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.androidannotations.annotations.EApplication;

@EApplication
public class App extends Application {

	private static App instance;

	/**
	 * Both paths are built when the object is constructed, e.g. a storage root of /sdcard gives
	 * /sdcard/mmf/ here and /sdcard/mmf/uploadImage/ for uploadImagePath.
	 */
	private final String rootPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/mmf/";

	private final String uploadImagePath = rootPath + "uploadImage/";

	public static App getInstance() {
		if (instance == null) {
			instance = new App();
		}
		return instance;
	}

	public final String getUploadImagePath() {
		return uploadImagePath;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The field is assigned before the SDK setup, so a getInstance call made during that setup
		// already returns this object.
		instance = this;
		//使用百度地图
		SDKInitializer.initialize(getApplicationContext());
		//初始化图片加载器
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				App.this).build();
		ImageLoader.getInstance().init(config);
	}
}
