/*
 * Click handler on PoolsEditActivity that opens PoolsVolCalcActivity for a result under request
 * code 2, passing the pool id, the volume type and every stored dimension as extras, with WHAT set
 * to INFO.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.view.View;

final class VolCalcInfoClickListener implements View.OnClickListener
{
    final PoolsEditActivity poolsEditActivity;
    
    VolCalcInfoClickListener(PoolsEditActivity activity) {
        poolsEditActivity = activity;
    }
    @Override
    public final void onClick(View view) {
        final Intent i = new Intent(poolsEditActivity.getApplicationContext(), PoolsVolCalcActivity.class);
        // Each extra takes the editor field's value at the moment of the click, so the calculator
        // sees the editor's current state rather than what was last saved.
        i.putExtra("_id", poolsEditActivity.poolId);
        i.putExtra("VOLTYPE", poolsEditActivity.volumeType);
        i.putExtra("VOLLENGTH", poolsEditActivity.volumeLength);
        i.putExtra("VOLWIDTH1", poolsEditActivity.volumeWidth1);
        i.putExtra("VOLWIDTH2", poolsEditActivity.volumeWidth2);
        i.putExtra("VOLRADIUS1", poolsEditActivity.volumeRadius1);
        i.putExtra("VOLRADIUS2", poolsEditActivity.volumeRadius2);
        i.putExtra("VOLSHALLOW", poolsEditActivity.volumeShallow);
        i.putExtra("VOLDEEP", poolsEditActivity.volumeDeep);
        i.putExtra("WHAT", "INFO");
        poolsEditActivity.startActivityForResult(i, 2);
    }
}
