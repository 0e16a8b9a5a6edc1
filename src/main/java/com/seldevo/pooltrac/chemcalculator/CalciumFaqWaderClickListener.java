/*
 * Starts FAQCalculatorActivity for CALCIUMUP or CALCIUMDOWN with WHICH as WADER, deciding the
 * topic from calciumLow2 and sending recordId as "_id"; the result returns under request code 11.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class CalciumFaqWaderClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    CalciumFaqWaderClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.enterDataActivity.getApplicationContext(), FAQCalculatorActivity.class);
        intent.putExtra("_id", this.enterDataActivity.recordId);
        if(this.enterDataActivity.calciumLow2) {
            intent.putExtra("WHAT", "CALCIUMUP");
        }
        else {
            intent.putExtra("WHAT", "CALCIUMDOWN");
        }

        // This WHICH value and the calciumLow2 flag are the only differences from the MAIN calcium
        // listener.
        intent.putExtra("WHICH", "WADER");
        this.enterDataActivity.startActivityForResult(intent, 11);
    }
}
