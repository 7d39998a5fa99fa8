/*
 * Mirrors page loading in the Protocol screen's WebView on its state view: loading when a page
 * starts, content when it finishes.
 */
package com.gartetix.mmf.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartetix.mmf.view.ViewState;

/**
 * webview的行为
 * 
 */
final class ProtocolWebViewClient extends WebViewClient {
		final Protocol protocol;
		
		ProtocolWebViewClient(Protocol protocol){
			this.protocol = protocol;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			protocol.stateView.setViewState(ViewState.CONTENT);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Every navigation inside the WebView, including goBack from ProtocolKeyListener,
			// shows the loading view again until that page finishes.
			protocol.stateView.setViewState(ViewState.LOADING);
		}
		
	}
