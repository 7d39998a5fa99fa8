/*
 * Handles the reply to an unfollow request started by Community. The body is unescaped and parsed
 * as JSON. Responsecode 30001 shows a success toast and reloads the followed list; any other code,
 * a parse error or a network failure shows the same failure toast.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

final class DelConcernCallback extends RequestCallBack<String>
{
	final Community community;

	DelConcernCallback(Community community) {
		this.community = community;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		LogUtil.debug("llll", "DEL_CONCERN_COMMUNITY--onFailure" + msg);
		this.community.showToast("取消关注失败，请重试");
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		String response = CommonUtils.unescapeUnicode(
				responseInfo.result.toCharArray(), 0,
				responseInfo.result.length());
		LogUtil.debug("llll", "DEL_CONCERN_COMMUNITY--onSuccess" + response);
		try {
			JSONObject json = new JSONObject(response);
			if ("30001".equals(json.getString("responsecode"))) {
				this.community.showToast("取消关注成功");
				// Reloading fetches the followed list again, so the screen matches the server
				// after the removal.
				this.community.loadConcernCommunities();
			} else {
				this.community.showToast("取消关注失败，请重试");
			}
			return;
		} catch (Exception e) {
			this.community.showToast("取消关注失败，请重试");
		}
	}
}
