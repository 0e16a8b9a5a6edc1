/*
 * Spinner listener that reapplies the TDS2 chemical selection on PoolsEnterDataActivity whenever
 * an item is selected. The position is only logged and not passed on, and clearing the selection
 * does nothing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class Tds2SpinnerListener implements AdapterView.OnItemSelectedListener {
	final PoolsEnterDataActivity activity;
	Tds2SpinnerListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> av, final View v, final int position, final long l) {
				
		Log.w("TDS2", String.valueOf(position));
		
		PoolsEnterDataActivity.applyChemicalSelection(this.activity, "TDS2");
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
