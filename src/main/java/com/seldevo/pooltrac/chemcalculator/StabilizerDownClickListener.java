/*
 * Button handler on the FAQ screen that opens FAQCalculatorActivity in STABILIZERDOWN mode for the
 * pool that FAQActivity currently holds.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class StabilizerDownClickListener implements View.OnClickListener
{
    final FAQActivity activity;

    StabilizerDownClickListener( FAQActivity activity )
    {
        super();
        this.activity = activity;
    }

    public void onClick( android.view.View v )
    {
        Intent intent = new Intent( activity.getApplicationContext(), FAQCalculatorActivity.class );
                
		// The pool id and the current pool are read from the activity when clicked, so they
		// reflect its state at that moment.
		intent.putExtra("_id", activity.poolId);    

		intent.putExtra("WHAT","STABILIZERDOWN");
        intent.putExtra("WHICH",activity.currentPool);

		// The result returns to FAQActivity under request code 11, the same code used by the salt
		// handlers.
		activity.startActivityForResult( intent, 11 );
    }
}
