/*
 * Finish button handler on PoolsEditActivity: it finishes the activity only when savePool reports
 * success, the same rule as PoolsEditExitListener.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class PoolsEditFinishClickListener implements View.OnClickListener 
{
    final PoolsEditActivity poolsEditActivity;

    PoolsEditFinishClickListener(PoolsEditActivity activity) {
        poolsEditActivity = activity;
    }
    @Override
    public final void onClick(View view) {
        
        if(poolsEditActivity.savePool()){            
            poolsEditActivity.finish();}
    }
}
