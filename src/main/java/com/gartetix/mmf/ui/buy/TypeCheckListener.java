/*
 * Turns a checked type button into its option value by finding the first typeOptions entry whose
 * name equals the button text and storing that value in the activity's type field.
 */
package com.gartetix.mmf.ui.buy;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class TypeCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   TypeCheckListener(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    String name = ((RadioButton)this.activity.findViewById(checkedId)).getText().toString();
    for (int i = 0; ; i++)
    {
      // If no option name matches the label, the earlier type value is kept.
      if (i >= this.activity.typeOptions.size())
        return;
      if (this.activity.typeOptions.get(i).getName().equals(name))
      {
        this.activity.type = this.activity.typeOptions.get(i).getValue();
        return;
      }
    }
  }
}
