/*
 * Handles a tap on an inventory list row. It records the row id on PoolsViewDataActivity and
 * reloads chemical data for the current pool, then loads the first or second inventory comment
 * depending on invType; any other invType loads no comment.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class InventoryItemClickListener implements AdapterView.OnItemClickListener {
	final PoolsViewDataActivity activity;
	InventoryItemClickListener(PoolsViewDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			Log.w("Selected: ", String.valueOf(id));
			this.activity.selectedId = id;
			this.activity.loadChemData(this.activity.poolId, "PH");
			if(this.activity.invType.equals("INVCOM")) {
				this.activity.loadInventoryComment(id, "1");
			} else if(this.activity.invType.equals("INVCOM2")) {
				this.activity.loadInventoryComment(id, "2");
			}
		} catch (Exception e) {
			// Any failure is shown as a toast instead of propagating out of the click.
			Toast.makeText(this.activity.getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
		}
	}
}
