/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, with WHAT set to
 * "PH" and WHICH set to "MAIN".
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhMainFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  PhMainFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "PH");
    intent.putExtra("WHICH", "MAIN");
    // Every FAQ listener uses request code 11, so onActivityResult receives the same code for each
    // FAQ screen.
    this.activity.startActivityForResult(intent, 11);
  }
}
