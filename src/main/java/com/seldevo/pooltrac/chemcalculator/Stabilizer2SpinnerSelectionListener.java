/*
 * Applies the "STABILIZER2" chemical selection to the activity whenever the spinner's pick
 * changes. The position is logged under tag "STAB2", and recalculate is not called.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Stabilizer2SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Stabilizer2SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
        Log.w("STAB2", String.valueOf(i));
        PoolsEnterDataActivity.applyChemicalSelection(activity, "STABILIZER2");
    }

    /**
     * Clearing the selection applies nothing and recalculates nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
  }
