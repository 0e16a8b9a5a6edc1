/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, passing "CALCIUM"
 * as WHAT and "MAIN" as WHICH.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class CalciumMainFaqClickListener implements android.view.View.OnClickListener
{
    final PoolsEnterDataActivity activity;

    CalciumMainFaqClickListener(PoolsEnterDataActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
      Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
      // recordId is read at click time, so the FAQ screen gets whichever record the activity holds
      // at that moment.
      intent.putExtra("_id", this.activity.recordId);
      intent.putExtra("WHAT", "CALCIUM");
      intent.putExtra("WHICH", "MAIN");
      this.activity.startActivityForResult(intent, 11);
    }
  }
