/*
 * Click handler in PoolsEnterDataActivity that opens FAQCalculatorActivity for a result. recordId
 * and combinedChLow1 are read when the button is pressed, not when the listener is made, so the
 * extras always reflect the activity's state at click time.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

/**
 * Same extras as ChlorineFaqMainClickListener, but the direction follows combinedChLow1 instead of
 * chLow1. The "WHAT" values are the same.
 */
final class CombinedChlorineFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    CombinedChlorineFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Application context builds the intent; the result still returns to the activity because
        // it calls startActivityForResult itself.
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        // recordId is passed under "_id" whatever its value; nothing here checks it.
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // combinedChLow1 picks "CHUP"; any other state sends "CHDOWN".
        if(this.enterDataActivity.combinedChLow1) {
            intent.putExtra("WHAT", "CHUP");
        }
        else {
            intent.putExtra("WHAT", "CHDOWN");
        }

        // WHICH is fixed to MAIN; the Wader counterpart differs only here and in reading
        // combinedChLow2.
        intent.putExtra("WHICH", "MAIN");
        // Request code 11 is shared by every FAQ launch, so the result handler cannot tell them
        // apart by code.
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
