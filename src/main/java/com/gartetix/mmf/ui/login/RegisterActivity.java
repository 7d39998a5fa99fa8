/*
 * Registration screen: the user asks for a texted code, then registers with phone, code and
 * password. Both actions are validated on the client and posted through xUtils, with callbacks
 * that hold this activity. finishWithResult(true) returns the phone to the caller with result code
 * 9999, which LoginActivity expects before it prefills its login page. The countdown fields are
 * shared with RegisterCountdownHandler, as on the forgot-password screen.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.ui.Protocol_;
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

@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseTitleActivity {
	@ViewById(R.id.et_phone)
	EditText phoneEdit;
	@ViewById(R.id.et_code)
	EditText codeEdit;
	@ViewById(R.id.btn_sendcode)
	Button sendCodeButton;
	@ViewById(R.id.et_password)
	EditText passwordEdit;
	@ViewById(R.id.tv_protocal)
	TextView agreementText;
	@ViewById(R.id.cb_agree)
	CheckBox agreeCheckBox;
	@ViewById(R.id.btn_register)
	Button registerButton;

	/**
	 * Same value as LoginActivity's registerResultCode; changing one without the other stops the
	 * phone from reaching the login page.
	 */
	private final int resultOkCode = 9999;

	/**
	 * With false no result is set, so the starting activity sees the default canceled result;
	 * either way the screen closes.
	 */
	final void finishWithResult(boolean success){
		if(success){
			Intent intent = new Intent();
			intent.putExtra("phone",phoneEdit.getText().toString());
			setResult(resultOkCode, intent);
		}
		finish();
	}

	@Click(R.id.btn_cancel)
	final void onCancelClick() {
		finishWithResult(false);
	}

	@Click(R.id.btn_back)
	final void onBackClick() {
		finishWithResult(false);
	}

	// The countdown timer's thread lives until it is cancelled
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	@Click(R.id.tv_protocal)
	final void onAgreementClick() {
		Intent intent = new Intent();
		intent.setClass(context, Protocol_.class);

		String url = "http://app.example/api/api_for_android/register_agrement";
		// The agreement page is opened with its address in the "url" extra.
		intent.putExtra("url", url);

		startActivity(intent);
	}

	/**
	 * Created at construction on the main thread, so its countdown messages run there and can
	 * update the send button.
	 */
	Handler handler = new RegisterCountdownHandler(this);
	Timer timer = new Timer();
	TimerTask timerTask;
	boolean counting = false;
	int countdown = 0;

	@Click(R.id.btn_sendcode)
	final void onSendCodeClick() {

		// A click while counting gets a wait toast and sends nothing.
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
			// Built by string concatenation, so the value is {"tel_num":"<typed phone>"}, with the
			// phone exactly as typed once it has passed validation.
			json += phoneEdit.getText().toString();
			json += "\"}";
			params.addBodyParameter("send_info", json);
			HttpUtils client = new HttpUtils();
			client.send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/ask_user_sign_android", params,new RegisterSendCodeCallback(this));
		}
	}

	@Click(R.id.btn_register)
	final void onRegisterClick() {
		if (!PhoneValidator.isValidPhone(phoneEdit.getText().toString())) {
			showToast("请输入正确的手机号");
		} else if (codeEdit.getText().toString().length() != 4) {
			// Reached when the code is not exactly four chars, for example "123" or "12345", which
			// is stricter than the reset screens' non-empty check.
			showToast("请输入验证码");
		} else {
			if (passwordEdit.getText().toString().length() < 6
					|| passwordEdit.getText().toString().length() > 10) {
				showToast("密码格式不正确");
			} else {
				String password = passwordEdit.getText().toString();
				RequestParams params = new RequestParams();
				params.addBodyParameter("username", phoneEdit.getText().toString());
				params.addBodyParameter("sign", codeEdit.getText().toString());
				// reg_source is always sent as the string "3".
				params.addBodyParameter("reg_source", String.valueOf(3));
				// password
				params.addBodyParameter("password", CommonUtils.md5(password));
				HttpUtils client = new HttpUtils();
				client.send(HttpRequest.HttpMethod.POST, "https://app.example/apiv3/api_for_android/register_user_android_new",params, new RegisterCallback(this));
			}
		}
	}
}
