/*
 * Applies the "CALCIUM" chemical selection to the activity each time the spinner's pick changes.
 * It then calls recalculate with "1", the same argument PrimaryTextWatcher passes after an edit.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class CalciumSpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
 {
      final PoolsEnterDataActivity activity;

      CalciumSpinnerSelectionListener(PoolsEnterDataActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
      {
          // Only the position is logged; the handler reads nothing else from the spinner.
          Log.w("CALCIUM", String.valueOf(i));
          PoolsEnterDataActivity.applyChemicalSelection(activity, "CALCIUM");
          PoolsEnterDataActivity.recalculate(activity, "1");
      }

      @Override
      public final void onNothingSelected(AdapterView adapterview)
      {
      }
    }
