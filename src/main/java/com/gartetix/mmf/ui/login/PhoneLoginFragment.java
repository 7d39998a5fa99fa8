/*
 * Phone-and-SMS-code login screen. requestSmsCode validates the number and posts a signed code
 * request, and its SendCodeCallback starts a 60-second countdown. The countdown state
 * (countdownTask, countdownTimer, counting, secondsLeft) is shared with that callback, with
 * SendCodeCountdownTask, and with LoginCountdownHandler, which carries each timer tick to the
 * handler. submitLogin validates both fields and posts a login whose result PhoneLoginCallback
 * handles, routed by fromPage. A phone number sent back by the register screen is filled into the
 * input.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.request.ForwardingRequestCallback;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.RequestSigner;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.check_login)
public class PhoneLoginFragment extends BaseV4Fragment{
	@ViewById(R.id.register_phone)
	EditText phoneInput;
	
	@ViewById(R.id.register_code)
	EditText codeInput;

	@ViewById(R.id.send_login_code)
	Button sendCodeButton;

	@ViewById(R.id.register_link2)
	TextView registerLink;

	/**
	 * Stays empty unless setFromPage is called; PhoneLoginCallback treats empty as a plain return
	 * to the caller.
	 */
	String fromPage = "";

    TimerTask countdownTask;
    /**
     * There is one timer per fragment, and each successful code request schedules a new task on
     * it; onDestroy cancels it.
     */
    Timer countdownTimer = new Timer();
    boolean counting = false;
	int secondsLeft = 0;
	/**
	 * Timer ticks arrive as messages here, so button text changes run on the thread that created
	 * the fragment, not on the timer thread.
	 */
	Handler handler = new LoginCountdownHandler(this);

	@Click(R.id.register_link2)
	final void openRegister(){
		Intent intent=new Intent();
		intent.setClass(getActivity(), RegisterActivity_.class);
		// Request code 90 lets onActivityResult recognise the register screen's reply.
		startActivityForResult(intent,90);
	}

	@Click(R.id.send_login_code)
	final void requestSmsCode(){
		// counting is true from a successful send until the countdown reaches zero, so taps in
		// between only show a wait toast.
		if(counting){
			showToast("请稍后");
			return;
		}
		if(!PhoneValidator.isValidPhone(phoneInput.getText().toString())){
			showToast("请输入正确的手机号");
			return;
		}

		RequestParams p = new RequestParams();
		// RequestSigner adds its parameters before send_info is added.
		RequestSigner.addSignature(p);

		String number=phoneInput.getText().toString();
		String sendInfo = "";
		// send_info is built by hand as a one-field JSON object; for example, 13800000000 gives
		// {"tel_num":"13800000000"} once the closing quote and brace are appended below.
		sendInfo=sendInfo+"{\"tel_num\":\""+number;
		p.addBodyParameter("send_info", sendInfo+"\"}");
        
        HttpUtils http = new HttpUtils();
        
		http.send(HttpMethod.POST, "https://house-app.example/apiv3/api_for_android/ask_user_sign_android_for_house", p, new SendCodeCallback(this));
	}

	@Click(R.id.checklogin_btn)
	final void submitLogin(){
		// The checks run in order (empty phone, empty code, then phone format), so only the first
		// problem is reported.
		if(isEmpty(phoneInput.getText().toString())){
			showToast("请输入手机号码");
			return;
		}
		
		if(isEmpty(codeInput.getText().toString())){
			showToast("请输入验证码");
			return;
		}
		
		if(!PhoneValidator.isValidPhone(phoneInput.getText().toString())){
			showToast("请输入正确的手机号");
			return;
		}
		
		String phone=phoneInput.getText().toString();
		String code=codeInput.getText().toString();
		// The callback keeps phone and code so they can be returned to a caller in its result
		// mode.
		PhoneLoginCallback loginCallback=new PhoneLoginCallback(this,phone,code);

		RequestParams p = new RequestParams();
		p.addBodyParameter("username", phone);
        p.addBodyParameter("sign", code);

        // PhoneLoginCallback is a ResponseListener, so it is passed to send wrapped in
        // ForwardingRequestCallback.
        new HttpUtils().send(HttpMethod.POST, "https://house-app.example/apiv3/api_for_android/user_enter_by_phone_android", p, new ForwardingRequestCallback(loginCallback));
	}
	
	/**
	 * 设置来源页面id
	 * @param fromPage
	 */
	public final void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}
	
	public final void setPhone(String phone){
		// phoneInput is bound only after the view is created, so this needs the view to exist.
		phoneInput.setText(phone);
	}

	// The countdown timer's thread lives until it is cancelled
	@Override
	public void onDestroy() {
		// Cancelling the timer also stops any running countdown task, and the timer cannot
		// schedule again afterwards.
		countdownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 9999 from request 90 carries the registered number in the phone extra, which is
		// copied into the input.
		if(requestCode==90&&resultCode==9999){
			String phone=data.getStringExtra("phone");
			phoneInput.setText(phone);
		}
	}
}
