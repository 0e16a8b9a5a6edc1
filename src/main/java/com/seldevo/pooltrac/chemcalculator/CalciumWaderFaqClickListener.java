/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, passing "CALCIUM"
 * as WHAT and "WADER" as WHICH.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class CalciumWaderFaqClickListener implements android.view.View.OnClickListener
{
    final PoolsEnterDataActivity activity;

    CalciumWaderFaqClickListener(PoolsEnterDataActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
      Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
      intent.putExtra("_id", this.activity.recordId);
      intent.putExtra("WHAT", "CALCIUM");
      intent.putExtra("WHICH", "WADER");
      // Like the other FAQ listeners it uses request code 11, so onActivityResult sees one code
      // for every FAQ screen.
      this.activity.startActivityForResult(intent, 11);
    }
  }
