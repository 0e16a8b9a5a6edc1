/*
 * Opens FAQCalculatorActivity for PHUP or PHDOWN as picked by phLow2, tagging WHICH as WADER and
 * passing recordId as "_id"; the result comes back under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    PhFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.phLow2) {
            intent.putExtra("WHAT", "PHUP");
        }
        else {
            intent.putExtra("WHAT", "PHDOWN");
        }

        // The same WHICH value is sent by every WADER listener, so only WHAT separates the topics
        // on that side.
        intent.putExtra("WHICH", "WADER");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
