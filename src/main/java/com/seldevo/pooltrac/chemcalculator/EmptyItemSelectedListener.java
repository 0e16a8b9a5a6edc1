package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;

/**
 * A spinner listener that does nothing, so selection changes do not touch the activity's state.
 */
final class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PoolsEnterDataActivity enterDataActivity;
    EmptyItemSelectedListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * Does nothing on selection.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    }

    /**
     * Does nothing when the selection is cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
