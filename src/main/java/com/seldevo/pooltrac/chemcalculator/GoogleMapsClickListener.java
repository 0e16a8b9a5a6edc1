package com.seldevo.pooltrac.chemcalculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the pool's address in a maps app when isProVersion is set, and shows the pro dialog
 * otherwise.
 */
final class GoogleMapsClickListener implements View.OnClickListener
{
    final PoolsEditActivity poolsEditActivity;
    
    GoogleMapsClickListener(PoolsEditActivity activity) {
        poolsEditActivity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        if(poolsEditActivity.isProVersion){
            Toast.makeText(poolsEditActivity.getApplicationContext(),"Starting Google Maps...",Toast.LENGTH_SHORT).show();
            // In a geo URI, 0,0 with a q query makes the maps app search for the address text
            // instead of a fixed point. The text is encoded, so a '#' or '&' stays in the query.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(poolsEditActivity.fullAddress)));
                            poolsEditActivity.startActivity(intent);
            }else{
            poolsEditActivity.showProVersionDialog();
        }
    }
}
