package com.gartetix.mmf.ui.buy;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gartetix.mmf.pojo.Area;

final class AreaCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   AreaCheckListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    String str = ((RadioButton)this.activity.findViewById(paramInt)).getText().toString();
    for (int i = 0; ; i++)
    {
      // With no matching name area keeps its value, which is "none" right after a region change.
      if (i >= this.activity.filteredAreas.size())
        return;
      if (((Area)this.activity.filteredAreas.get(i)).getName().equals(str))
      {
        this.activity.area = ((Area)this.activity.filteredAreas.get(i)).getId();
        return;
      }
    }
  }
}
