/*
 * Click handler in PoolsEnterDataActivity that opens FAQCalculatorActivity for a result. recordId
 * and combinedChLow2 are read at the moment of the click, so the extras follow the activity's
 * state then.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

/**
 * Same extras as ChlorineFaqWaderClickListener, but the direction follows combinedChLow2 instead
 * of chLow2. The "WHAT" values are the same.
 */
final class CombinedChlorineFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    CombinedChlorineFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent uses the application context, yet the result returns to
        // PoolsEnterDataActivity because the activity makes the launch call.
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        // recordId goes in under "_id" as is; no check on its value happens here.
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // combinedChLow2 picks "CHUP"; any other state sends "CHDOWN".
        if(this.enterDataActivity.combinedChLow2) {
            intent.putExtra("WHAT", "CHUP");
        }
        else {
            intent.putExtra("WHAT", "CHDOWN");
        }

        // WHICH is fixed to WADER; the Main counterpart differs only here and in reading
        // combinedChLow1.
        intent.putExtra("WHICH", "WADER");
        // Request code 11 is shared by every FAQ launch, so the result handler cannot tell them
        // apart by code.
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
