/*
 * View click handler that finishes the result activity, which closes that screen.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class ResultCloseListener implements View.OnClickListener {

	ResultCloseListener(ResultActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final ResultActivity activity;
}
