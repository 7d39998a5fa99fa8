package com.gartetix.mmf.ui.sell;

import android.graphics.Bitmap;

import java.io.File;

import net.bither.util.NativeUtil;

/**
 * Runnable run off the UI thread that passes the bitmap, 60 and the target path to NativeUtil.compressBitmap.
 */
final class UploadHouseTwoBitmapCompressTask implements Runnable {

	private final Bitmap bitmap;

	private final File file;

	final UploadHouseTwoActivity activity;

	UploadHouseTwoBitmapCompressTask(UploadHouseTwoActivity activity, Bitmap bitmap, File file) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.file = file;
	}

	@Override
	public final void run() {
		// The bitmap is read here, so it must not be recycled before run finishes.
		NativeUtil.compressBitmap(bitmap, 60, file.getAbsolutePath());
	}
}
