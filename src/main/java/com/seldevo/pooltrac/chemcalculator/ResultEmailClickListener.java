/*
 * Button handler for ResultActivity that gates result emailing on the activity's isProVersion
 * flag.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class ResultEmailClickListener implements View.OnClickListener {

	ResultEmailClickListener(ResultActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Pro builds send the email and close. Other builds show the upgrade dialog and stay open.
		if (activity.isProVersion) {
			ResultActivity.sendResultsEmail(activity, "");
			// finish runs only after sendResultsEmail has returned.
			activity.finish();
		} else {
			activity.showProDialog();
		}
	}

	final ResultActivity activity;
}
