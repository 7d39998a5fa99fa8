package com.gartetix.mmf.util;

import android.content.Context;

public final class DimenUtils {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
