package com.gartetix.mmf.ui.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Adapter drawing the activity's houses list; it reads that list live, so changes show after
 * notifyDataSetChanged.
 */
final class HouseListAdapter extends BaseAdapter
{
  final FoundActivity activity;

   HouseListAdapter(FoundActivity paramFoundActivity)
  {
    this.activity = paramFoundActivity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.houses.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.activity.houses.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position serves as the id, so ids are not stable across changes to the list.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SimpleHouse localSimpleHouse = this.activity.houses.get(paramInt);
    HouseListViewHolder localHouseViewHolder2;
    // A new row is inflated and its views stored in a holder; recycled rows reuse the holder from
    // their tag.
    if (paramView == null)
    {
      localHouseViewHolder2 = new HouseListViewHolder((byte) 0);
      paramView = LayoutInflater.from(this.activity.context).inflate(2130903080, null);
      localHouseViewHolder2.areaView = ((TextView)paramView.findViewById(2131034248));
      localHouseViewHolder2.communityView = ((TextView)paramView.findViewById(2131034245));
      localHouseViewHolder2.nameView = ((TextView)paramView.findViewById(2131034250));
      localHouseViewHolder2.layoutView = ((TextView)paramView.findViewById(2131034249));
      localHouseViewHolder2.locationView = ((TextView)paramView.findViewById(2131034251));
      localHouseViewHolder2.priceView = ((TextView)paramView.findViewById(2131034247));
      localHouseViewHolder2.titleView = ((TextView)paramView.findViewById(2131034246));
      localHouseViewHolder2.imageView = ((ImageView)paramView.findViewById(2131034202));
      paramView.setTag(localHouseViewHolder2);
    }
    else
    {
      localHouseViewHolder2 = (HouseListViewHolder)paramView.getTag();
    }
    localHouseViewHolder2.areaView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getSquare()));
    localHouseViewHolder2.communityView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getCommunity_name()));
    localHouseViewHolder2.nameView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getCommunity_name()));
    // Builds the layout text from two parts, e.g. 3 rooms and 2 halls gives "3室2厅".
    localHouseViewHolder2.layoutView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getChamber_num()) + "室" + CommonUtils.emptyIfNull(new StringBuilder(String.valueOf(localSimpleHouse.getHall_num())).append("厅").toString()));
    // Joins region and area with a dash; a null part shows as empty.
    localHouseViewHolder2.locationView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getRegion_name()) + "-" + CommonUtils.emptyIfNull(localSimpleHouse.getArea_name()));
    localHouseViewHolder2.priceView.setText(CommonUtils.emptyIfNull(localSimpleHouse.getMoney()));
    // The null check comes after the fields above are already read, so it does not protect those
    // lines.
    if ((localSimpleHouse != null) && (localSimpleHouse.getTitle() != null) && (localSimpleHouse.getTitle().length() > 0))
    {
      // show the title from its first space on, or the whole title if it has none
      int i = localSimpleHouse.getTitle().indexOf(' ');
      if (i == -1) {
        localHouseViewHolder2.titleView.setText(localSimpleHouse.getTitle());
      } else {
        // The substring starts at the space, so the shown title keeps a leading space.
        localHouseViewHolder2.titleView.setText(localSimpleHouse.getTitle().substring(i));
      }
    }
    else
    {
      localHouseViewHolder2.titleView.setText("");
    }
    String imgUrl = localSimpleHouse.getImg_url();
    // Image loading is asynchronous and reuses the activity's shared display options.
    ImageLoader.getInstance().displayImage(imgUrl, localHouseViewHolder2.imageView, this.activity.imageOptions);
    return paramView;
  }
}
