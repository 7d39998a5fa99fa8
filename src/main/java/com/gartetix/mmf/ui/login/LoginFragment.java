/*
 * Login fragment that checks the phone and password fields and posts a JSON login payload carrying
 * the password's MD5. PasswordLoginCallback, wrapped in ForwardingRequestCallback, handles the
 * response. The fragment also opens the register and forgotten-password screens for a result, and
 * prefills the phone when registration returns. Callers set source before a login so the callback
 * can choose the next screen.
 */
package com.gartetix.mmf.ui.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.request.ForwardingRequestCallback;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PhoneValidator;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.activity_login_fra)
public class LoginFragment extends BaseV4Fragment {

	@ViewById(R.id.editText_phone)
	EditText phoneEdit;

	@ViewById(R.id.editText_password)
	EditText passwordEdit;

	@ViewById(R.id.button_submit)
	Button loginButton;

	@ViewById(R.id.textView_register)
	TextView registerLink;

	/**
	 * PasswordLoginCallback reads this after a successful login to choose the next screen; the
	 * empty default leads to its finish-with-result branch.
	 */
	String source = "";

	public LoginFragment() {
	}

	@Click(R.id.textView_forget_password)
	final void openForgetPassword() {

		Intent intent = new Intent();
		intent.setClass(getActivity(), ForgetActivity_.class);
		startActivityForResult(intent, 76);
	}

	@Click(R.id.button_submit)
	final void submitLogin() {

		// The checks run in order, so only the first problem is reported: empty phone, then empty
		// password, then a phone that PhoneValidator rejects.
		if (isEmpty(phoneEdit.getText().toString())) {
			showToast("请输入手机号码");
		} else if (isEmpty(passwordEdit.getText().toString())) {
			showToast("请输入密码");
		} else if (!PhoneValidator
				.isValidPhone(phoneEdit.getText().toString())) {
			showToast("请输入正确的手机号");
		} else {
			String phone = phoneEdit.getText().toString();
			String password = passwordEdit.getText().toString();

			// Built by concatenation, so phone 13800000000 gives
			// {"username":"13800000000","password":"<md5 hex>"}; the plain password never goes
			// into the body.
			String send_info = "{\"username\":\"";
			send_info += phone;
			send_info += "\",\"password\":\"";
			send_info += CommonUtils.md5(password);
			send_info += "\"}";

			RequestParams params = new RequestParams();
			params.addBodyParameter("send_info", send_info);

			// The request body carries the password hash, so only the user name is logged
			LogUtil.log("llll", "send_info---" + phone);

			HttpUtils http = new HttpUtils();
			http.send(HttpMethod.POST, "https://api.example/apiv3/api_for_android/user_enter_android", params,
					new ForwardingRequestCallback(new PasswordLoginCallback(this)));
		}
	}

	@Click(R.id.textView_register)
	final void openRegister() {

		Intent intent = new Intent();
		intent.setClass(getActivity(), RegisterActivity_.class);
		// onActivityResult matches request code 90 to prefill the phone of a newly registered
		// account.
		startActivityForResult(intent, 90);
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final void setPhone(String phone) {
		// Writes to phoneEdit directly, so it needs the views to be bound first, which happens in
		// onViewChanged after onViewCreated.
		phoneEdit.setText(phone);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Registration finished: prefill the registered phone number
		if (requestCode == 90
				&& resultCode == 9999) {
			String phone = data.getStringExtra("phone");
			phoneEdit.setText(phone);
		}
	}
}
