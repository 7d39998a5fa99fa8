/*
 * Broadcast receiver for push events that branches on an integer action extra. For a payload event
 * it parses JSON and posts a notification whose tap opens either a URL screen or a house detail
 * screen. For a client-ID event it caches the ID in the user preferences. It then posts the ID to
 * the server, together with the logged-in user's uid or an empty uid. Each broadcast is handled
 * independently, and nothing is kept between calls.
 */
package com.gartetix.mmf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.gartetix.mmf.pojo.User;
import com.gartetix.mmf.ui.HouseDetailActivity_;
import com.gartetix.mmf.ui.Protocol_;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuiPushReciever extends BroadcastReceiver {

	private int counter = 1;
	public static StringBuilder buffer = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

		// 10001 carries the pass-through payload and 10002 the client ID, as the branch comments
		// say; any other action is ignored.
		switch (bundle.getInt("action")) {
		
		case 10001:
			// 获取透传(payload)数据
			byte[] payload = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			if (payload != null) {
				// The bytes are decoded with the platform default charset.
				String data = new String(payload);
				Log.d("GetuiSdkDemo", "receiver payload : " + data);
				// {"value":"1","title":"...","description":"...","url":"..."}
				try {
					// A malformed payload, or a missing value, title, description, url or hid key,
					// makes getString throw JSONException. That exception is caught below, so no
					// notification is posted.
					JSONObject json = new JSONObject(data);

					String value = json.getString("value");
					// Value 1 opens the url in Protocol_, value 2 opens HouseDetailActivity_ with
					// the house id, and any other value posts nothing.
					if (value.equals("1")) {// 推送链接
						String title = json.getString("title");
						String description = json.getString("description");
						String url = json.getString("url");

						NotificationManager nm = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(
								context);

						Intent notificationIntent = new Intent(context, Protocol_.class);
						Bundle notificationBundle = new Bundle();
						notificationBundle.putString("url", url);
						notificationIntent.putExtras(notificationBundle);
						
						Random random = new Random();
						// A random id in 0..999 serves as both the PendingIntent request code and
						// the notification id. Two pushes that draw the same id share one slot:
						// the later notify replaces the earlier notification, and
						// FLAG_CANCEL_CURRENT drops the old PendingIntent so the newer url is
						// delivered.
						int notificationid = random.nextInt(1000);
						// If a Protocol_ instance is already on top of its task, it receives this
						// intent instead of a new instance being started.
						notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						PendingIntent pend = PendingIntent.getActivity(context,
								notificationid, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

						builder.setContentIntent(pend);
						builder.setSmallIcon(R.drawable.notification_icon);
						builder.setTicker("买卖房");
						builder.setContentTitle(title);
						builder.setContentText(description);
						builder.setWhen(System.currentTimeMillis());
						builder.setAutoCancel(true);
						// Maximum priority with default sound, vibration and lights; auto-cancel
						// removes the notification once it is tapped.
						builder.setPriority(Notification.PRIORITY_MAX);
						builder.setDefaults(Notification.DEFAULT_ALL);

						Notification notification = builder.build();
						
						Log.d("GetuiSdkDemo", "notificationid : " + notificationid);

						nm.notify(notificationid, notification);
					} else if (value.equals("2")) {// 推送详细房源
						String title = json.getString("title");
						String description = json.getString("description");
						String hid = json.getString("hid");
						
						LogUtil.log("llll", "推送详细房源！！！id" + hid);

						NotificationManager nm = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						NotificationCompat.Builder builder = new NotificationCompat.Builder(
								context);

						Intent notificationIntent = new Intent(context, HouseDetailActivity_.class);
						Bundle notificationBundle = new Bundle();
						notificationBundle.putString("id", hid);
						notificationIntent.putExtras(notificationBundle);
						
						LogUtil.log("llll", "notificationToDetail--" + hid);
						
						Random random = new Random();
						int notificationid = random.nextInt(1000);
						// The request code and the notification id are both the random number plus
						// the numeric house id, e.g. random 42 and hid 1500 give 1542. This
						// requires hid to parse as a decimal integer.
						PendingIntent pend = PendingIntent.getActivity(context,
								notificationid + Integer.parseInt(hid), notificationIntent,
								PendingIntent.FLAG_CANCEL_CURRENT);

						builder.setContentIntent(pend);
						builder.setSmallIcon(R.drawable.notification_icon);
						builder.setTicker("买卖房");
						builder.setContentTitle(title);
						builder.setContentText(description);
						builder.setWhen(System.currentTimeMillis());
						builder.setAutoCancel(true);
						builder.setPriority(Notification.PRIORITY_MAX);
						builder.setDefaults(Notification.DEFAULT_ALL);

						Notification notification = builder.build();
						
						Log.d("GetuiSdkDemo", "notificationid : " + notificationid);

						nm.notify(notificationid + Integer.parseInt(hid), notification);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			// 第三方应用需要将CID上传到第三方服务器，并且将当前用户帐号和CID进行关联，以便日后通过用户帐号查找CID进行消息推送
			String cid = bundle.getString("clientid");
			Log.d("GetuiSdkDemo", "receiver clientid : " + cid);

			//存储到本地
			PrefsHelper userPrefs = new PrefsHelper("user", context);
			// The client ID is cached under cid whether or not a user is logged in.
			userPrefs.putString("cid", cid);

			String jsonUserString = userPrefs.getStringWithDefault("currentUser", "");
			boolean loginFlag = userPrefs.getBoolean("loginflag");

			RequestParams bindParams = new RequestParams();
			bindParams.addBodyParameter("cid", cid);

			if (loginFlag) {
				String uid = "";
				// Any exception from Gson or the getters is swallowed, so uid stays empty when the
				// stored currentUser string can't be read as a User.
				try {
					User user = new Gson().fromJson(jsonUserString, User.class);
					user.getUsername();
					uid = user.getUid();
				} catch (Exception e) {
				}

				bindParams.addBodyParameter("uid", uid);

			} else {
				bindParams.addBodyParameter("uid", "");
			}

			// The send is asynchronous, so onReceive returns at once, and the server's answer only
			// reaches BindUserCallback.
			HttpUtils bindHttpUtils = new HttpUtils();
			bindHttpUtils.send(HttpRequest.HttpMethod.POST, "http://app-server.example/apiv3/api_for_android/user_bind_app_android",
					bindParams, new BindUserCallback(this));
			break;

		default:
			break;
		}
	}
}
