/*
 * Launches FAQCalculatorActivity from PoolsEnterDataActivity with recordId as "_id", WHAT as ALKUP
 * or ALKDOWN and WHICH as MAIN, and waits for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class AlkalinityFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    AlkalinityFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // alkLow1 is read on each click, so the topic follows whatever the activity last set.
        if(this.enterDataActivity.alkLow1) {
            intent.putExtra("WHAT", "ALKUP");
        }
        else {
            intent.putExtra("WHAT", "ALKDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
