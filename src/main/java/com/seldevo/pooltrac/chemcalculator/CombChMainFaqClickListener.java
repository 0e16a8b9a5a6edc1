package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

/**
 * Click handler in PoolsEnterDataActivity that starts FAQCalculatorActivity for a result, carrying
 * the activity's recordId read at click time.
 */
final class CombChMainFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  CombChMainFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The intent is built on the application context, but startActivityForResult is called on the
    // activity, so the result still returns to PoolsEnterDataActivity.
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "CH");
    intent.putExtra("WHICH", "MAIN");
    // Sends the same request as ChMainFaqClickListener: WHAT=CH, WHICH=MAIN, the record id as
    // "_id", and request code 11.
    this.activity.startActivityForResult(intent, 11);
  }
}
