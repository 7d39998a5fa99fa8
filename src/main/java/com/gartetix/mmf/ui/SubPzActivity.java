/*
 * Sub page with a call button: a tap opens a dialog asking the user to confirm the
 * customer-service call, with Confirm handled by SubPzCallConfirmListener and Cancel by
 * SubPzDismissClickListener. The back icon closes the page.
 */
package com.gartetix.mmf.ui;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_subpz)
public class SubPzActivity extends BaseTitleActivity {

    /**
     * Both views are filled by AndroidAnnotations from the activity layout.
     */
    @ViewById(R.id.call_img)
    ImageView callButton;
    
    @ViewById(R.id.phone_number)
    TextView phoneText;
    
    @Click(R.id.call_img)
    final void onCallClick() {
        new AlertDialog.Builder(context)
        .setTitle("拨打客服电话")
        .setMessage("确定拨打电话？")
        .setPositiveButton("确定", new SubPzCallConfirmListener(this))
        .setNegativeButton("取消", new SubPzDismissClickListener(this))
        .create()
        .show();
    }
    
    // 返回
    @Click(R.id.back_iv)
    final void goBack() {
        finish();
    }
}
