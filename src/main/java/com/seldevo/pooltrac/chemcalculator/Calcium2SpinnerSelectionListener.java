/*
 * Applies the "CALCIUM2" chemical selection whenever the spinner's pick changes, then calls
 * recalculate with "2". The position is only logged under tag "CALCIUM2" and is never passed on.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Calcium2SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Calcium2SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
        Log.w("CALCIUM2", String.valueOf(i));
        PoolsEnterDataActivity.applyChemicalSelection(activity, "CALCIUM2");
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
