/*
 * Applies the "STABILIZER" chemical selection to the activity whenever the spinner's pick changes.
 * Unlike the ALK, CALCIUM and PH spinner listeners, it does not call recalculate.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class StabilizerSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  StabilizerSpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
    Log.w("STAB", String.valueOf(i));
    PoolsEnterDataActivity.applyChemicalSelection(activity, "STABILIZER");
  }

  /**
   * Clearing the selection does nothing.
   */
  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
  }
}
