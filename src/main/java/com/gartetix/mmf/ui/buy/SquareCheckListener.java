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
   SquareCheckListener(ChooseActivity paramChooseActivity)
  {
    this.activity = paramChooseActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // Matches the checked button by its visible text against the option names.
    String str = ((RadioButton)this.activity.findViewById(paramInt)).getText().toString();
    for (int i = 0; ; i++)
    {
      // With no matching name the loop ends and square keeps its previous value.
      if (i >= this.activity.squareOptions.size())
        return;
      if (this.activity.squareOptions.get(i).getName().equals(str))
      {
        this.activity.square = this.activity.squareOptions.get(i).getValue();
        return;
      }
    }
  }
}
