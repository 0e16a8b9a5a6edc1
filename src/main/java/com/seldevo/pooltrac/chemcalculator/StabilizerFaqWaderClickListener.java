/*
 * Launches FAQCalculatorActivity for STABILIZERUP or STABILIZERDOWN, decided by stabLow2, with
 * WHICH as WADER and recordId as "_id", and waits on request code 11 for the result.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class StabilizerFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    StabilizerFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.stabLow2) {
            intent.putExtra("WHAT", "STABILIZERUP");
        }
        else {
            intent.putExtra("WHAT", "STABILIZERDOWN");
        }

        intent.putExtra("WHICH", "WADER");
        // Request code 11 is shared with every other FAQ listener here, so the result carries no
        // topic through the code.
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
