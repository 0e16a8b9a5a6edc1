/*
 * Runs on each spinner pick. It logs the position under tag "ALK2", applies the "ALK2" chemical
 * selection to the activity, then calls recalculate with "2", the same argument
 * SecondaryTextWatcher passes.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Alk2SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Alk2SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
        Log.w("ALK2", String.valueOf(i));
        PoolsEnterDataActivity.applyChemicalSelection(activity, "ALK2");
        PoolsEnterDataActivity.recalculate(activity, "2");
    }

    /**
     * Clearing the selection applies nothing and recalculates nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
  }
