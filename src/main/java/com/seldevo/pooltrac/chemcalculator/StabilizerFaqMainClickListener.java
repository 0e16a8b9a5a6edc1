/*
 * Launches FAQCalculatorActivity for STABILIZERUP or STABILIZERDOWN, decided by stabLow1, with
 * WHICH as MAIN and recordId as "_id", and waits on request code 11 for the result.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class StabilizerFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    StabilizerFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // stabLow1 is read once per click; the chosen topic string goes into the intent at that
        // moment.
        if(this.enterDataActivity.stabLow1) {
            intent.putExtra("WHAT", "STABILIZERUP");
        }
        else {
            intent.putExtra("WHAT", "STABILIZERDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
