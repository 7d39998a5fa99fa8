package com.gartetix.mmf.main;

import android.content.DialogInterface;
import android.view.View;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.PrefsHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

final class PersonLogoutDialogListener
  implements DialogInterface.OnClickListener
{
  final PersonFragment fragment;

  PersonLogoutDialogListener(PersonFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PrefsHelper prefsHelper = new PrefsHelper("user", this.fragment.getActivity());
    prefsHelper.putString("currentUser", "");
    prefsHelper.putBoolean("loginflag", false);
    this.fragment.currentUser = null;
    this.fragment.userId = "";

    RequestParams params = new RequestParams();
    params.addBodyParameter("cid", prefsHelper.getString("cid"));
    params.addBodyParameter("uid", "");
    HttpUtils http = new HttpUtils();
    http.send(HttpRequest.HttpMethod.POST, "http://app-server.example/apiv3/api_for_android/user_bind_app_android",
        params, new BindUserCallback(this));

    this.fragment.loggedInLayout.setVisibility(View.GONE);
    this.fragment.notLoggedInText.setVisibility(View.VISIBLE);
    this.fragment.adminLayout.setVisibility(View.GONE);
    this.fragment.avatarImage.setImageResource(R.drawable.ucenter_user);
    this.fragment.loginButton.setText("登录");
    this.fragment.loginButton.setOnClickListener(new LoginClickListener((PersonFragment_) this.fragment));
    dialog.dismiss();
  }
}
