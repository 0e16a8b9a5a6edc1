/*
 * Opens FAQCalculatorActivity for PHUP or PHDOWN as picked by phLow1, tagging WHICH as MAIN and
 * passing recordId as "_id"; the result comes back under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class PhFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    PhFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // phLow1 true maps to PHUP and false to PHDOWN; there is no third case.
        if(this.enterDataActivity.phLow1) {
            intent.putExtra("WHAT", "PHUP");
        }
        else {
            intent.putExtra("WHAT", "PHDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
