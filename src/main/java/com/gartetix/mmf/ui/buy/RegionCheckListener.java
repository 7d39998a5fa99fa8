/*
 * Reacts to a region choice: it clears the chosen area and its buttons, finds the region id by
 * matching the button label, and then either hides the area choices for the id "none" or shows
 * them refilled for that region.
 */
package com.gartetix.mmf.ui.buy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RegionCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   RegionCheckListener(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // The area is reset before the lookup, so even a label that matches no region leaves no stale
    // area choice behind.
    this.activity.area = "none";
    this.activity.areaGroup.removeAllViews();
    String name = ((RadioButton)this.activity.findViewById(checkedId)).getText().toString();
    int i;
    for (i = 0; ; i++)
    {
      if (i >= this.activity.regions.size())
        return;
      if (this.activity.regions.get(i).getName().equals(name))
        break;
    }
    this.activity.region = this.activity.regions.get(i).getId();
    // A region whose id is "none" empties the filtered areas and hides the area panel instead of
    // refilling it.
    if (this.activity.region.equals("none"))
    {
      this.activity.filteredAreas.clear();
      this.activity.area = "none";
      this.activity.areaContainer.setVisibility(View.GONE);
      return;
    }
    this.activity.areaContainer.setVisibility(View.VISIBLE);
    this.activity.updateAreaOptions();
  }
}
