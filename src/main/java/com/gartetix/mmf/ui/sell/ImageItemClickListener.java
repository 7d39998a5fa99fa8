/*
 * Handles taps in the photo grid. Paths starting with "assets" mark placeholder tiles: tapping one
 * opens the image picker, and tapping an added photo opens ImageShowActivity with the placeholder
 * entries filtered out.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.ui.ImageShowActivity;

import java.util.ArrayList;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {
  final SellThreeActivity activity;

  ImageItemClickListener(final SellThreeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(
      final AdapterView<?> parent, final View view,
      final int position, final long id) {
    if (!this.activity.selectedImages.get(position).startsWith("assets")) {  //添加的图片，非默认图
      // The filter works on a shallow copy, so the activity's own list keeps its placeholders for
      // the grid.
      ArrayList<String> cloneList = (ArrayList<String>) this.activity.selectedImages.clone();
      for (int k = 0; k < cloneList.size(); k++) {
        if (cloneList.get(k).startsWith("assets")) {
          cloneList.remove(k);
        }
      }
      // The viewer only opens when at least one added photo is left after filtering.
      if (cloneList != null && cloneList.size() > 0) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("showdata", cloneList);
        // The position passed is the tap position in the full grid list, which is sent as
        // "current" beside the filtered list.
        intent.putExtra("current", position);
        intent.setClass(this.activity.context, ImageShowActivity.class);
        this.activity.startActivity(intent);
      }
    } else {    //默认图
      this.activity.pickImages();
    }
  }
}
