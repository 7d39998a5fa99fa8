/*
 * Handles the tag-list request for the sell fragment: a non-empty parsed result is cached in the
 * "uploadtag" preferences under "tagListString" and then passed to loadTags. A network failure or
 * an empty result finishes the host activity and shows a retry toast.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class TagUploadCallback extends RequestCallBack<String> {

	final SellFragment fragment;

	TagUploadCallback(SellFragment sellFragment) {
		super();
		this.fragment = sellFragment;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		LogUtil.log("llll", "GET_UPLOAD_TAG   onFailure" + msg);
		fragment.getActivity().finish();
		fragment.showToast("获取标签失败请重试");
	}

	@Override
	public final void onSuccess(
			ResponseInfo<String> responseInfo) {
		LogUtil.log("llll", "GET_UPLOAD_TAG   onSuccess" + responseInfo.result);
		String result = ResponseParser.parseResponse(
				responseInfo.result,
				fragment.getActivity());
		// An empty parsed result is handled the same way as a network failure.
		if (!"".equals(result)) {
			LogUtil.log("llll", "GET_UPLOAD_TAG" + result);
			// Cache the tag list for later use
			new PrefsHelper("uploadtag",
					fragment.getActivity()).putString("tagListString", result);
			// Caching comes before loadTags, so the stored copy exists even if loading the tags
			// throws.
			fragment.loadTags(result);
		} else {
			fragment.getActivity().finish();
			fragment.showToast("获取标签失败请重试");
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}
}
