/*
 * Click handler for ChartingActivity's select control that decides between showPoolSelectDialog
 * and showProVersionDialog each time it is pressed.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;

/**
 * Only the pro version reaches the pool selection dialog. Everyone else gets the pro-version
 * prompt instead.
 */
final class ChartSelectClickListener implements View.OnClickListener {
    final ChartingActivity chartingActivity;
    ChartSelectClickListener(ChartingActivity activity) {
        super();
        this.chartingActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // isProVersion is read on every click, so a change to it applies to the next press;
        // exactly one dialog opens per click.
        if(this.chartingActivity.isProVersion) {
            this.chartingActivity.showPoolSelectDialog();
        }
        else {
            this.chartingActivity.showProVersionDialog();
        }
    }
}
