package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

final class Chem1ClickListener implements View.OnClickListener {
    final PoolsEnterDataActivity enterDataActivity;
    Chem1ClickListener(PoolsEnterDataActivity activity) {
        super();
        this.enterDataActivity = activity;
    }

    /**
     * The tag string tells showCommentsDialog which comment field to edit, so keep each tag distinct.
     */
    @Override
    public final void onClick(View view) {
        PoolsEnterDataActivity.showCommentsDialog(this.enterDataActivity, "CHEM1");
    }
}
