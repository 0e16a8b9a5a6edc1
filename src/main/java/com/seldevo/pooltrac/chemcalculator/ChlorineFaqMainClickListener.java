/*
 * Launches FAQCalculatorActivity with WHAT as CHUP or CHDOWN, chosen by chLow1, WHICH as MAIN and
 * recordId as "_id", for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class ChlorineFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    ChlorineFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built on the application context, but startActivityForResult is called on
        // the activity so the result returns there.
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.chLow1) {
            intent.putExtra("WHAT", "CHUP");
        }
        else {
            intent.putExtra("WHAT", "CHDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
