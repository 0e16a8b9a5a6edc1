/*
 * Selection listener for PoolsEditActivity with empty bodies for both selecting an item and
 * clearing the selection, so neither event does any work when it happens.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

final class PoolsEditNoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final PoolsEditActivity poolsEditActivity;
	
	PoolsEditNoOpItemSelectedListener(PoolsEditActivity activity) {
		poolsEditActivity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

	@Override
	public final void onNothingSelected(AdapterView<?> parent){}
}
