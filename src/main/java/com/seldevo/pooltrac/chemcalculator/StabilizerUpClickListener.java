/*
 * Button handler on the FAQ screen that opens FAQCalculatorActivity in STABILIZERUP mode for the
 * pool that FAQActivity currently holds.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class StabilizerUpClickListener implements View.OnClickListener
{
    final FAQActivity activity;

    StabilizerUpClickListener( FAQActivity activity )
    {
        super();
        this.activity = activity;
    }

    public void onClick( android.view.View v )
    {
        // The intent is built from the application context and targets FAQCalculatorActivity by
        // class.
        Intent intent = new Intent( activity.getApplicationContext(), FAQCalculatorActivity.class );
           
		intent.putExtra("_id", activity.poolId);    

        intent.putExtra("WHAT","STABILIZERUP");
        intent.putExtra("WHICH",activity.currentPool);
        
		// Started for a result with the shared request code 11, so FAQActivity handles the result
		// the same way as for the other calculator modes.
		activity.startActivityForResult( intent, 11 );
    }
}
