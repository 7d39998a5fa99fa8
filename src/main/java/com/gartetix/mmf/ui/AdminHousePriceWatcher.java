/*
 * Keeps a price field to at most two digits after the decimal point, trimming the text after each
 * change.
 */
package com.gartetix.mmf.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AdminHousePriceWatcher implements TextWatcher {
		final AdminHouse house;
		AdminHousePriceWatcher (AdminHouse house){
			this.house=house;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			String s_ = s.toString();
			int dianIndex = s_.indexOf(".");
			 // For "12.345" the point is at index 2 and 6-2-1 = 3 digits follow, so the character
			 // at index 5 is deleted, leaving "12.34".
			 if(dianIndex > 0 && s_.length() - dianIndex - 1 > 2)
			 {
				 //截掉小数点后面2位数之后的所有字符
				s.delete(dianIndex+3, dianIndex+4);
			 }
			 
			
		}

	}
