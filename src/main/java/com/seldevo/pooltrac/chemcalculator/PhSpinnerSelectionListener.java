/*
 * Applies the "PH" chemical selection to the activity each time the spinner's pick changes, then
 * calls recalculate with "1", the same argument PrimaryTextWatcher passes.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PhSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  PhSpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
    Log.w("CHEMPH", String.valueOf(i));
    PoolsEnterDataActivity.applyChemicalSelection(activity, "PH");
    // Android also calls onItemSelected for the initial selection, so this can run before any user
    // input.
    PoolsEnterDataActivity.recalculate(activity, "1");
  }

  @Override
  public final void onNothingSelected(AdapterView adapterview)
  {
  }
}
