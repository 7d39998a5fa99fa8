/*
 * When a button in the price radio group is checked, finds the ChooseActivity price option whose
 * name equals that button's text and stores the option's value in the activity's price.
 */
package com.gartetix.mmf.ui.buy;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class PriceCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final ChooseActivity activity;

   PriceCheckListener(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Matching is by the displayed button text, so option names must equal the labels exactly; if
    // nothing matches, price keeps its previous value.
    String name = ((RadioButton)this.activity.findViewById(checkedId)).getText().toString();
    for (int i = 0; ; i++)
    {
      if (i >= this.activity.priceOptions.size())
        return;
      // The first option with a matching name wins.
      if (this.activity.priceOptions.get(i).getName().equals(name))
      {
        this.activity.price = this.activity.priceOptions.get(i).getValue();
        return;
      }
    }
  }
}
