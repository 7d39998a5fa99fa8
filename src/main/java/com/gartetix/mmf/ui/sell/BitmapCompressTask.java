/*
 * Wraps a native bitmap compression in a Runnable so a worker thread can run it; run writes the
 * bitmap to the file's absolute path, passing the fixed argument 60.
 */
package com.gartetix.mmf.ui.sell;

import android.graphics.Bitmap;

import java.io.File;

import net.bither.util.NativeUtil;

final class BitmapCompressTask implements Runnable {
  final SellThreeActivity activity;
  private final Bitmap bitmap;
  private final File file;


  BitmapCompressTask(SellThreeActivity activity, Bitmap bitmap, File f) {
    this.activity = activity;
    this.bitmap = bitmap;
    this.file = f;
  }

  @Override
  public void run() {
    // The file is only read through its absolute path, so the target directory must already exist
    // when the task runs.
    NativeUtil.compressBitmap(this.bitmap, 60, this.file.getAbsolutePath());
  }
}
