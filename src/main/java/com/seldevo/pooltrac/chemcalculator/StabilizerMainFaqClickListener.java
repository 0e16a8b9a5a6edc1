/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, passing
 * "STABILIZER" as WHAT and "MAIN" as WHICH.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class StabilizerMainFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  StabilizerMainFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "STABILIZER");
    intent.putExtra("WHICH", "MAIN");
    // Every FAQ listener uses request code 11, so onActivityResult gets that same code whichever
    // FAQ screen returns.
    this.activity.startActivityForResult(intent, 11);
  }
}
