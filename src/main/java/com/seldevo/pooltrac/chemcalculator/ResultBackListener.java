package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class ResultBackListener implements View.OnClickListener {

	ResultBackListener(ResultActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Pro builds send the email and close. Other builds show the upgrade dialog and stay open.
		if (activity.isProVersion) {
			String emailAddress = "";
			ResultActivity.sendResultsEmail(activity, emailAddress);
			activity.finish();
		} else {
			activity.showProDialog();
		}
	}

	final ResultActivity activity;
}
