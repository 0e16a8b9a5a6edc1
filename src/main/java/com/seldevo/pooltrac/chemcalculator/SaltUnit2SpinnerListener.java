/*
 * Spinner listener for a PoolsEnterDataActivity whose callbacks are both empty. A new selection
 * here starts no work, so the chosen item must be read from the spinner when needed.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection changes are ignored. The class only holds the activity reference.
 */
final class SaltUnit2SpinnerListener implements AdapterView.OnItemSelectedListener {
	final PoolsEnterDataActivity activity;
	SaltUnit2SpinnerListener(PoolsEnterDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> av, final View v, final int position, final long l) {
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
