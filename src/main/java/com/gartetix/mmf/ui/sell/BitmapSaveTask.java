/*
 * Runnable that, when run, passes its bitmap, the fixed value 60 and the target file's absolute
 * path to the native compressor, so the caller can do the encoding on another thread.
 */
package com.gartetix.mmf.ui.sell;

import android.graphics.Bitmap;

import java.io.File;

import net.bither.util.NativeUtil;

final class BitmapSaveTask implements Runnable {
    
    final SellFragment fragment;

    private final Bitmap bitmap;
    private final File file;

    BitmapSaveTask(SellFragment fragment, Bitmap bitmap, File file) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public void run() {
        NativeUtil.compressBitmap(bitmap, 60, file.getAbsolutePath());
    }
}
