/*
 * Subclass that binds LoginFragment's views and click handlers by hand. onCreate registers this
 * object with its own OnViewChangedNotifier, and onCreateView keeps the root view in contentView_.
 * onViewCreated then fires the notifier, so onViewChanged looks up each view and attaches
 * listeners that forward taps to openRegister, openForgetPassword and submitLogin.
 */
package com.gartetix.mmf.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetix.mmf.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragmentWithViews extends
		com.gartetix.mmf.ui.login.LoginFragment implements HasViews,
		OnViewChangedListener {

	/**
	 * Swapped in during onCreate so that registerOnViewChangedListener attaches this object to
	 * this notifier and not to another one.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;

	@Override
	public View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, which is why onViewChanged
		// null-checks every view it looks up.
		if (contentView_ == null) {
			return null;
		}
		return contentView_.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		// Puts the previous notifier back so that later registrations go to it.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null) {
			// Inflates the layout itself when the parent returns no view.
			contentView_ = inflater.inflate(R.layout.activity_login_fra,
					container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared before super so findViewById stops returning views from a destroyed hierarchy.
		contentView_ = null;
		super.onDestroyView();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		passwordEdit = ((EditText) hasViews
				.findViewById(R.id.editText_password));
		loginButton = ((Button) hasViews.findViewById(R.id.button_submit));
		phoneEdit = ((EditText) hasViews.findViewById(R.id.editText_phone));
		registerLink = ((TextView) hasViews
				.findViewById(R.id.textView_register));
		if (registerLink != null) {
			registerLink
					.setOnClickListener(new LoginRegisterClickListener(this));
		}
		View view_textview_forget = hasViews
				.findViewById(R.id.textView_forget_password);
		if (view_textview_forget != null) {
			view_textview_forget
					.setOnClickListener(new LoginForgetClickListener(this));
		}
		if (loginButton != null) {
			loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

}
