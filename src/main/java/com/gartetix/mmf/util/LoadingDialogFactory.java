/*
 * Builds a titleless dialog whose only content is a ProgressBar; the caller shows and dismisses
 * it.
 */
package com.gartetix.mmf.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框
 */
public final class LoadingDialogFactory {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Taps outside the dialog do not close it; cancelable is left at the Dialog default, so
        // the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
