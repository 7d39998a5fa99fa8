/*
 * Copies request parameters into field b, stores the callback in field c and starts a thread
 * running d with this instance; a(String) turns a result string into JSON with a status field and
 * hands it to that callback.
 */
package com.baidu.lbsapi.auth;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class c {

	HashMap<String, String> b = null;
	private c$a<String> c = null;
	Context a; // 上下文环境

	protected c(Context context) {
		this.a = context;
	}

	/**
	 * Copies every entry into a new map, so later changes to the caller's map do not reach b.
	 */
	private HashMap<String, String> a(HashMap<String, String> params) {
		HashMap<String, String> newparams = new HashMap<String, String>();

		for (String key : params.keySet()) {
			String newKey = key.toString();
			newparams.put(newKey, params.get(newKey));
		}

		return newparams;
	}

	void a(String result) {
		JSONObject jobj = null;

		try {
			if (result == null) {
				result = "";
			}

			jobj = new JSONObject(result);
			// Parsed JSON lacking status gets -1.
			if (jobj.has("status") == false) {
				jobj.put("status", -1);
			}
		} catch (JSONException e) {
			// Text that fails to parse becomes an object holding only status -1.
			jobj = new JSONObject();
			try {
				jobj.put("status", -1);
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}

		// With no stored callback the result is dropped.
		if (this.c != null) {
			this.c.a(jobj.toString());
		}
	}

	protected void a(HashMap<String, String> params,
			c$a<String> callback) {
		// 复制key value
		this.b = a(params);
		this.c = callback;

		new Thread(new d(this)).start();
	}
}
