/*
 * Binds PhoneLoginFragment's views and click listeners through the AndroidAnnotations view-change
 * notifier. onCreate registers this fragment on its own notifier. onCreateView inflates
 * check_login when the parent returns no view. onViewCreated then notifies, so onViewChanged looks
 * up the four views and attaches LoginButtonClick, SendCodeButtonClick and RegisterLinkClick.
 * onDestroyView clears contentView, so findViewById returns null once the view is gone.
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

public final class PhoneLoginFragmentViews extends PhoneLoginFragment implements HasViews, OnViewChangedListener {
	private View contentView;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public View findViewById(int id) {
		// Lookups go to the inflated content view, so they return null before onCreateView and
		// after onDestroyView.
		return (contentView == null) ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is swapped in only while super.onCreate runs, so the
		// registration lands on it; the previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		if(contentView == null) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			contentView = inflater.inflate(R.layout.check_login, container, false);
		}
		return contentView;
	}

	@Override
	public void onDestroyView() {
		this.contentView = null;
		super.onDestroyView();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		phoneInput = (EditText) hasViews.findViewById(R.id.register_phone);
		codeInput = (EditText) hasViews.findViewById(R.id.register_code);
		sendCodeButton = (Button) hasViews.findViewById(R.id.send_login_code);
		registerLink = (TextView) hasViews.findViewById(R.id.register_link2);
		View view_checklogin_btn = hasViews.findViewById(R.id.checklogin_btn);

		// Each listener is attached only when its view exists in the layout, so a missing id
		// leaves that action unbound instead of throwing.
		if (view_checklogin_btn != null) {
			view_checklogin_btn.setOnClickListener(new LoginButtonClick(this));
		}

		if (sendCodeButton != null) {
			sendCodeButton.setOnClickListener(new SendCodeButtonClick(this));
		}

		if (registerLink != null) {
			registerLink.setOnClickListener(new RegisterLinkClick(this));
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}
}
