/*
 * When clicked, opens FAQCalculatorActivity for the activity's current recordId, with WHAT set to
 * "CH" and WHICH set to "MAIN".
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class ChMainFaqClickListener implements android.view.View.OnClickListener
{
  final PoolsEnterDataActivity activity;

  ChMainFaqClickListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.FAQCalculatorActivity.class);
    intent.putExtra("_id", this.activity.recordId);
    intent.putExtra("WHAT", "CH");
    intent.putExtra("WHICH", "MAIN");
    // Every FAQ listener shares request code 11, so the reply reaches onActivityResult under that
    // single code.
    this.activity.startActivityForResult(intent, 11);
  }
}
