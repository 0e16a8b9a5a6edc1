/*
 * Item-click handler for the jump list shown in the activity's optionsDialog. It toasts the tapped
 * row's text, maps the row id to a page number, shows that page and then cancels the dialog. Row
 * ids are zero-based and pages one-based, so id 0 opens page 1 and id 22 opens page 23. It writes
 * activity.page before calling showPage, so the stored page matches the page shown and
 * NextPageClickListener and PreviousPageClickListener step from it.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

final class JumpItemClickListener implements AdapterView.OnItemClickListener {

final PoolsViewDataActivity activity;

JumpItemClickListener(PoolsViewDataActivity activity)
{
    this.activity = activity;
}

public final void onItemClick(AdapterView adapterview, View view, int i, long l)
{
    // Assumes each row view is a TextView.
    Toast.makeText(activity.getApplicationContext(), "Jumped to " + ((TextView)view).getText(), Toast.LENGTH_SHORT).show();
    // Each branch below maps id n to page n + 1; for example, id 4 sets page 5 and shows it.
    if(l == 0L)
    {
        activity.page = 1;
        activity.showPage(activity.page);
    } else
    if(l == 1L)
    {
        activity.page = 2;
        activity.showPage(activity.page);
    } else
    if(l == 2L)
    {
        activity.page = 3;
        activity.showPage(activity.page);
    } else
    if(l == 3L)
    {
        activity.page = 4;
        activity.showPage(activity.page);
    } else
    if(l == 4L)
    {
        activity.page = 5;
        activity.showPage(activity.page);
    } else
    if(l == 5L)
    {
        activity.page = 6;
        activity.showPage(activity.page);
    } else
    if(l == 6L)
    {
        activity.page = 7;
        activity.showPage(activity.page);
    } else
    if(l == 7L)
    {
        activity.page = 8;
        activity.showPage(activity.page);
    } else
    if(l == 8L)
    {
        activity.page = 9;
        activity.showPage(activity.page);
    } else
    if(l == 9L)
    {
        activity.page = 10;
        activity.showPage(activity.page);
    } else
    if(l == 10L)
    {
        activity.page = 11;
        activity.showPage(activity.page);
    } else
    if(l == 11L)
    {
        activity.page = 12;
        activity.showPage(activity.page);
    } else
    if(l == 12L)
    {
        activity.page = 13;
        activity.showPage(activity.page);
    } else
    if(l == 13L)
    {
        activity.page = 14;
        activity.showPage(activity.page);
    } else
    if(l == 14L)
    {
        activity.page = 15;
        activity.showPage(activity.page);
    } else
    if(l == 15L)
    {
        activity.page = 16;
        activity.showPage(activity.page);
    } else
    if(l == 16L)
    {
        activity.page = 17;
        activity.showPage(activity.page);
    } else
    if(l == 17L)
    {
        activity.page = 18;
        activity.showPage(activity.page);
    } else
    if(l == 18L)
    {
        activity.page = 19;
        activity.showPage(activity.page);
    } else
    if(l == 19L)
    {
        activity.page = 20;
        activity.showPage(activity.page);
    } else
    if(l == 20L)
    {
        activity.page = 21;
        activity.showPage(activity.page);
    } else
    if(l == 21L)
    {
        activity.page = 22;
        activity.showPage(activity.page);
    } else
    if(l == 22L)
    {
        activity.page = 23;
        activity.showPage(activity.page);
    } else
    {
        // Any id outside 0 to 22, such as 23 or -1, falls back to page 1.
        activity.page = 1;
        activity.showPage(activity.page);
    }
    // The jump dialog closes for every id, including the fallback, after the page has been shown.
    activity.optionsDialog.cancel();
}
}
