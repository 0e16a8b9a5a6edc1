/*
 * Starts FAQCalculatorActivity with WHAT as SALTUP or SALTDOWN according to saltLow1, WHICH as
 * MAIN and recordId as "_id", and expects a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class SaltFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    SaltFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // Unlike the date and time listeners, nothing on the activity is changed here; the click
        // only reads saltLow1 and recordId.
        if(this.enterDataActivity.saltLow1) {
            intent.putExtra("WHAT", "SALTUP");
        }
        else {
            intent.putExtra("WHAT", "SALTDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
