/*
 * Starts FAQCalculatorActivity with WHAT as SALTUP or SALTDOWN according to saltLow2, WHICH as
 * WADER and recordId as "_id", and expects a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class SaltFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    SaltFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // saltLow2 belongs to the WADER side; the MAIN salt listener reads saltLow1 instead.
        if(this.enterDataActivity.saltLow2) {
            intent.putExtra("WHAT", "SALTUP");
        }
        else {
            intent.putExtra("WHAT", "SALTDOWN");
        }

        intent.putExtra("WHICH", "WADER");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
