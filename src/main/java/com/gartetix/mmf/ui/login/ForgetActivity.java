/*
 * Screen for resetting a forgotten password by phone. One button asks the server to text a code to
 * the typed number. Another posts the code, the number and the new password. Both requests go out
 * through xUtils HttpUtils, and callback objects that hold this activity handle the outcome. The
 * countdown state (counting, countdown, timerTask, timer) is shared with ForgetCountdownHandler,
 * which updates the send button while a code cannot be requested again.
 */
package com.gartetix.mmf.ui.login;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.PhoneValidator;
import com.gartetix.mmf.util.RequestSigner;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forget)
public class ForgetActivity extends BaseTitleActivity {
	@ViewById(R.id.et_forget_phone)
	EditText phoneEdit;
	@ViewById(R.id.et_forget_code)
	EditText codeEdit;
	@ViewById(R.id.btn_forget_sendcode)
	Button sendCodeButton;
	@ViewById(R.id.et_forget_password)
	EditText passwordEdit;

	TimerTask timerTask;
	Dialog dialog;
	/**
	 * One Timer per activity; once onDestroy cancels it, no task can be scheduled on it again.
	 */
	Timer timer = new Timer();
	/**
	 * While true, the send-code button only shows a wait toast; ForgetCountdownHandler sets it
	 * back to false when countdown reaches zero.
	 */
	boolean counting = false;
	int countdown = 0;
	/**
	 * Built during construction on the main thread, so its messages are handled there and may
	 * touch views.
	 */
	Handler handler = new ForgetCountdownHandler(this);

	@Click(R.id.btn_forget_submit)
	final void onSubmitClick() {
		// Checks run in order and stop at the first failure: phone, then a non-empty code, then
		// the password length.
		if (!PhoneValidator.isValidPhone(phoneEdit.getText().toString())) {
			showToast("请输入正确的手机号");
		} else if (isEmpty(codeEdit.getText().toString())) {
			showToast("请输入验证码");
		} else {
			// Length is counted in chars: 5 or 11 is rejected, while 6 through 10 passes.
			if (passwordEdit.getText().toString().length() < 6
					|| passwordEdit.getText().toString().length() > 10) {
				showToast("密码格式不正确");
			} else {
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", codeEdit.getText().toString());
				params.addBodyParameter("phone", phoneEdit.getText().toString());
				String newpwd = passwordEdit.getText().toString();
				// The new password is sent only after CommonUtils.md5, never as typed.
				params.addBodyParameter("new_pwd", CommonUtils.md5(newpwd));
				HttpUtils client = new HttpUtils();
				client.send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/modify_password_android_new",
						params, new ForgetPasswordCallback(this));
			}
		}
	}

	@Click(R.id.btn_back)
	final void onBackClick() {
		finish();
	}

	// The countdown timer's thread lives until it is cancelled
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Click(R.id.btn_forget_sendcode)
	final void onSendCodeClick() {

		// A click during the countdown returns before any validation or request.
		if (counting) {
			showToast("请稍后");
			return;
		}
		if (!PhoneValidator.isValidPhone(phoneEdit.getText().toString())) {
			showToast("请输入正确的手机号");
		} else {
			RequestParams params = new RequestParams();
			RequestSigner.addSignature(params);
			// send_info carries the phone number as a small JSON object
			String json = "{\"tel_num\":\"";
			json += phoneEdit.getText().toString();
			json += "\"}";
			params.addBodyParameter("send_info", json);
			HttpUtils client = new HttpUtils();
			client.send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/ask_user_sign_android_for_house",
					params, new ForgetSendCodeCallback(this));
		}
	}
}
