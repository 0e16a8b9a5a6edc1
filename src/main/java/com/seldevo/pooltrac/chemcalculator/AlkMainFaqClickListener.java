/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, with WHAT set to
 * "ALK" and WHICH set to "MAIN".
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class AlkMainFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  AlkMainFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "ALK");
    intent.putExtra("WHICH", "MAIN");
    // Every FAQ listener uses request code 11, so onActivityResult gets the same code whichever
    // FAQ screen returns.
    this.activity.startActivityForResult(intent, 11);
  }
}
