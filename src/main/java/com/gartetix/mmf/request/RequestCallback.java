package com.gartetix.mmf.request;

import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResponseListener that hands over the raw body as text, with the envelope's responsecode as state.
 */
public abstract class RequestCallback implements ResponseListener {

	@Override
	public void onStart() {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> response) {
		String state = "";
		try {
			state = new JSONObject(response.result).optString("responsecode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		onSuccess(state, response.result);
	}

	public abstract void onSuccess(String state, String result);

	public abstract void onLoading(long total, long current, boolean isUploading);
}
