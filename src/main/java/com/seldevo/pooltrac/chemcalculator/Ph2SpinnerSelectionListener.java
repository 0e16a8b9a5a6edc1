/*
 * Runs on each spinner pick. It logs the position under tag "CHEMPH2", applies the "PH2" selection
 * to the activity, then calls recalculate with "2", the argument SecondaryTextWatcher uses.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Ph2SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
  final PoolsEnterDataActivity activity;

  Ph2SpinnerSelectionListener(PoolsEnterDataActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
  {
        Log.w("CHEMPH2", String.valueOf(i));
        PoolsEnterDataActivity.applyChemicalSelection(activity, "PH2");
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
