package com.gartetix.mmf.main;

import com.gartetix.mmf.util.LogUtil;

final class BindUserCallback extends com.lidroid.xutils.c.a.d<String>
{
  final PersonLogoutDialogListener listener;

  BindUserCallback(PersonLogoutDialogListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void a(com.lidroid.xutils.b.c error, String msg)
  {
    LogUtil.log("llll", "BIND_USER   onFailure" + msg);
  }
  
  @Override
  public final void a(com.lidroid.xutils.c.h<String> response)
  {
    LogUtil.log("llll", "BIND_USER   onSuccess" + (String)response.a);
  }
}
