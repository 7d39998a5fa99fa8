// Stand-in for bither-android-lib's NativeUtil (a JNI libjpeg wrapper, not served by any registry):
// compresses a bitmap to a JPEG file with Bitmap.compress instead of the native library.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    private NativeUtil() {
    }

    public static void compressBitmap(Bitmap bitmap, int quality, String fileName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            // This uses Android's own JPEG encoder, so the output differs from the native libjpeg
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
