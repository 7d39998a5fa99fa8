package com.gartetix.mmf.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具方法
 */
public final class CommonUtils {

    public static String emptyIfNull(String str) {
        // Non-null input is returned unchanged.
        return str == null ? "" : str;
    }

    public static int getScreenWidth(Context context) {
        // The result is in pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 32位小写 md5
     */
    public static String md5(String str) {
        try {
            // UTF-8 is fixed, so the hash of non-ASCII text does not depend on the platform's
            // default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first; masking with 0xf drops the
                // sign extension of negative bytes. For example, byte 0xAB (-85) yields 'a' then
                // 'b'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 在 id 为 anchorViewId 的控件上方显示提示
     */
    public static void showToast(Activity activity, int anchorViewId, String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        View anchor = activity.findViewById(anchorViewId);
        // If no view has the id, the toast keeps its default position.
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The offset from the top is the anchor's screen top plus half its height; for
            // example, an anchor at y 400 with height 100 gives 450.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + anchor.getHeight() / 2);
        }
        toast.show();
    }

    /**
     * 把 \\uXXXX 转义还原成字符, 其余字符原样保留
     */
    public static String unescapeUnicode(char[] in, int off, int len) {
        StringBuilder out = new StringBuilder(len);
        // off and len must lie within in; end is the exclusive upper bound of the scan.
        int end = off + len;
        int i = off;
        while (i < end) {
            char ch = in[i++];
            if (ch == '\\' && i < end && in[i] == '\\') {
                out.append(ch).append(in[i++]);
                continue;
            }
            if (ch == '\\' && i + 5 <= end && in[i] == 'u') {
                int value = 0;
                int k = 1;
                for (; k <= 4; k++) {
                    int digit = Character.digit(in[i + k], 16);
                    if (digit < 0) {
                        break;
                    }
                    value = (value << 4) | digit;
                }
                if (k > 4) {
                    out.append((char) value);
                    i += 5;
                    continue;
                }
            }
            out.append(ch);
        }
        return out.toString();
    }
}
