/*
 * Turns a checked area button into an area id by finding the first entry in the activity's
 * filtered area list whose name equals the button text, then storing that id in the activity's
 * area field.
 */
package com.gartetix.mmf.ui.buy;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class AreaCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   AreaCheckListener(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Matching is by visible label, so the first duplicate name wins, and with no match the
    // previous area stays.
    String name = ((RadioButton)this.activity.findViewById(checkedId)).getText().toString();
    for (int i = 0; ; i++)
    {
      if (i >= this.activity.filteredAreas.size())
        return;
      if (this.activity.filteredAreas.get(i).getName().equals(name))
      {
        this.activity.area = this.activity.filteredAreas.get(i).getId();
        return;
      }
    }
  }
}
