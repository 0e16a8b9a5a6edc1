/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId with WHAT "PH" and
 * WHICH "WADER". It differs from PhMainFaqClickListener only in WHICH.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhWaderFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  PhWaderFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "PH");
    intent.putExtra("WHICH", "WADER");
    // The reply comes back to the activity's onActivityResult under request code 11.
    this.activity.startActivityForResult(intent, 11);
  }
}
