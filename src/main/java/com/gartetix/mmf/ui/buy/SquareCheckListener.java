/*
 * Turns a checked size button into its option value by finding the first squareOptions entry whose
 * name equals the button text and storing that value in the activity's square field.
 */
package com.gartetix.mmf.ui.buy;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class SquareCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   /**
    * Keeps the activity so the chosen size value can be written back to it.
    */
   SquareCheckListener(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    String name = ((RadioButton)this.activity.findViewById(checkedId)).getText().toString();
    for (int i = 0; ; i++)
    {
      // If no option name matches the label, the earlier square value is kept.
      if (i >= this.activity.squareOptions.size())
        return;
      if (this.activity.squareOptions.get(i).getName().equals(name))
      {
        this.activity.square = this.activity.squareOptions.get(i).getValue();
        return;
      }
    }
  }
}
