/*
 * Starts FAQCalculatorActivity for the CALCIUMUP or CALCIUMDOWN topic with WHICH as MAIN and
 * recordId as "_id", expecting a result back in PoolsEnterDataActivity under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class CalciumFaqMainClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    CalciumFaqMainClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        // Only the calciumLow1 flag decides the direction; no measured value is sent with the
        // intent.
        if(this.enterDataActivity.calciumLow1) {
            intent.putExtra("WHAT", "CALCIUMUP");
        }
        else {
            intent.putExtra("WHAT", "CALCIUMDOWN");
        }

        intent.putExtra("WHICH", "MAIN");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
