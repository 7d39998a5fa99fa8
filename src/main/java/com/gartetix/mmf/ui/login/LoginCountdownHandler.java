/*
 * Counts down the SMS button by one per message. It shows the seconds left, and at zero restores
 * the button text, clears counting and cancels the timer task.
 */
package com.gartetix.mmf.ui.login;

import android.os.Handler;
import android.os.Message;

final class LoginCountdownHandler extends Handler{
	final PhoneLoginFragment fragment;
	
	LoginCountdownHandler(PhoneLoginFragment fragment){
		this.fragment = fragment;
	}

	@Override
    public void handleMessage(Message msg){
    	fragment.secondsLeft--;
    	fragment.sendCodeButton.setText(fragment.secondsLeft+"秒后可点击");
    	
    	if(fragment.secondsLeft==0){
    		fragment.sendCodeButton.setText("发送短信验证码");
    		fragment.counting = false;
    		fragment.countdownTask.cancel();
    	}
    }
}
