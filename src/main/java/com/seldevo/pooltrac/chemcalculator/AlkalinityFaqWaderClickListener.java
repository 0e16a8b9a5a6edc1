/*
 * Opens FAQCalculatorActivity for ALKUP or ALKDOWN with WHICH as WADER, picking the topic from
 * alkLow2 rather than alkLow1; recordId rides along as "_id".
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class AlkalinityFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    AlkalinityFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.alkLow2) {
            intent.putExtra("WHAT", "ALKUP");
        }
        else {
            intent.putExtra("WHAT", "ALKDOWN");
        }

        intent.putExtra("WHICH", "WADER");
        // All FAQ listeners share request code 11, so a returning result does not say by its code
        // which topic or side was shown.
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
