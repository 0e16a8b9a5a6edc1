/*
 * Launches FAQCalculatorActivity for CHUP or CHDOWN, chosen by chLow2, with WHICH as WADER and
 * recordId as "_id", for a result under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class ChlorineFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    ChlorineFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        // recordId is read at click time, so the FAQ screen gets the record id current when the
        // button is pressed.
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.chLow2) {
            intent.putExtra("WHAT", "CHUP");
        }
        else {
            intent.putExtra("WHAT", "CHDOWN");
        }

        intent.putExtra("WHICH", "WADER");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
