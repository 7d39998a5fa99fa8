/*
 * Holds one house row's child views, so getView looks them up only when that row is first
 * inflated.
 */
package com.gartetix.mmf.ui.buy;

import android.widget.ImageView;
import android.widget.TextView;

final class HouseListViewHolder
{
  TextView communityView;
  TextView titleView;
  TextView priceView;
  TextView areaView;
  TextView layoutView;
  TextView nameView;
  TextView locationView;
  ImageView imageView;
}
