/*
 * Item-click handler for the record list. It stores the tapped row id as activity.selectedId and
 * reloads the inventory data. For CHEMCOM and CHEMCOM2 it then opens the comment view, and for
 * PICTURES it starts PictureViewActivity when that record has a picture.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {

final PoolsViewDataActivity activity;

RecordItemClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onItemClick(AdapterView adapterview, View view, int i, long l)
{
    // Any exception in these steps is caught and ignored, so a failed tap shows nothing.
    try
    {
        Log.w("Selected: ", String.valueOf(l));
        // selectedId is stored before loadInvData, so any rebind that load causes already
        // highlights this row.
        activity.selectedId = l;
        activity.loadInvData(activity.poolId, "CHTABS");
        // CHEMCOM passes "1" and CHEMCOM2 passes "2" to showComments; other types, apart from
        // PICTURES with a picture, do nothing more.
        if(activity.chemType.equals("CHEMCOM"))
            activity.showComments(l, "1");
        else
        if(activity.chemType.equals("CHEMCOM2"))
            activity.showComments(l, "2");
        else
        if(activity.chemType.equals("PICTURES") && activity.hasPicture(activity.selectedId))
        {
            Intent intent = new Intent(activity.getApplicationContext(), com.seldevo.pooltrac.chemcalculator.PictureViewActivity.class);
            intent.putExtra("WHAT", "DATAENTRY");
            intent.putExtra("POOLID", activity.poolRowId);
            intent.putExtra("_id", activity.selectedId);
            // Request code 2 identifies this launch when the result returns; the extras carry the
            // "DATAENTRY" tag, poolRowId and the selected record id.
            activity.startActivityForResult(intent, 2);
        }
    }
    catch(Exception exception) { }
}
}
