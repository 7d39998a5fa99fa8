/*
 * AbsListView adapter that shows each path in fragment.selectedImagePaths as an image loaded from
 * local storage; count, items and views all read that list directly, so after the list changes the
 * adapter must be notified to redraw.
 */
package com.gartetix.mmf.ui.sell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class SellImageAdapter extends BaseAdapter {
    final SellFragment fragment;

    SellImageAdapter(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.selectedImagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.selectedImagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new ImageView is built only when no recycled one is passed in; a recycled view keeps
        // its size and padding and just gets a new image.
        if (convertView == null) {
            imageView = new ImageView(fragment.getActivity());
            // Height is 114 dp converted to pixels and rounded by adding 0.5 before the cast:
            // density 2.0 gives 228.5, cast to 228; density 1.5 gives 171.5, cast to 171. The
            // padding of 5 is in raw pixels.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (114 * fragment.displayMetrics.density + 0.5f)));
            imageView.setPadding(5, 5, 5, 5);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        String uri = "file://" + fragment.selectedImagePaths.get(position);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView);
        return imageView;
    }
}
