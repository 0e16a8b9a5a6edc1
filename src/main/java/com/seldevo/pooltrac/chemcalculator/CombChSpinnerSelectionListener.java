/*
 * Applies the "COMBCH" chemical selection to the activity whenever the spinner's pick changes,
 * without calling recalculate.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CombChSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  CombChSpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
           // The position is only logged, under tag "COMBCH"; the selection call receives just the
           // activity and the tag.
           Log.w("COMBCH", String.valueOf(i));
           PoolsEnterDataActivity.applyChemicalSelection(activity, "COMBCH");
  }

  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
  }
}
