/*
 * Lets the back key step back through the WebView's history before any other handling.
 */
package com.gartetix.mmf.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * WebView区域的返回键事件监听
 * 
 */
final class ProtocolKeyListener implements View.OnKeyListener {
		final Protocol protocol;
		
		ProtocolKeyListener(Protocol protocol){
			this.protocol = protocol;
		}
		
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the key-down of back is taken, and only while there is history; otherwise false
			// lets the event go on to other handlers.
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
				if(protocol.webView.canGoBack()) {
					protocol.webView.goBack(); //goBack()表示返回WebView的上一页面
					return true;
				}
			}
				
			return false;
		}
	}
