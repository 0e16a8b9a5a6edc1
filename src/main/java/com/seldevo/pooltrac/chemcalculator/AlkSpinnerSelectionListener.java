/*
 * On each spinner pick, logs the position under tag "ALK", applies the "ALK" selection to the
 * activity, then calls recalculate with "1", the argument PrimaryTextWatcher passes.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class AlkSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final PoolsEnterDataActivity activity;

    AlkSpinnerSelectionListener(PoolsEnterDataActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        Log.w("ALK", String.valueOf(i));
        PoolsEnterDataActivity.applyChemicalSelection(activity, "ALK");
        // Android also calls onItemSelected for a spinner's initial selection, so this can run
        // before the user touches the spinner.
        PoolsEnterDataActivity.recalculate(activity, "1");
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
  }
