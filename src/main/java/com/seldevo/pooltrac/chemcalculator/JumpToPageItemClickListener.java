/*
 * Moves PoolsViewDataActivity to the page chosen in a jump-to list, then closes the options dialog
 * that holds the list. Each row id maps to the page one higher. currentPage is written before
 * jumpToPage is called with it, so the activity's stored page matches the page it jumps to.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

final class JumpToPageItemClickListener implements AdapterView.OnItemClickListener {
	final PoolsViewDataActivity activity;
	JumpToPageItemClickListener(PoolsViewDataActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row view is cast to TextView for the toast text, so the list's rows must be
		// TextView instances or this line throws ClassCastException before any page change.
		Toast.makeText(this.activity.getApplicationContext(), "Jumped to " + ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
		// Row id n from 0 to 23 selects page n + 1; for example, id 5 sets page 6. This covers
		// pages 1 through 24.
		if(id == 0L) {
			this.activity.currentPage = 1;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 1L) {
			this.activity.currentPage = 2;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 2L) {
			this.activity.currentPage = 3;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 3L) {
			this.activity.currentPage = 4;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 4L) {
			this.activity.currentPage = 5;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 5L) {
			this.activity.currentPage = 6;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 6L) {
			this.activity.currentPage = 7;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 7L) {
			this.activity.currentPage = 8;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 8L) {
			this.activity.currentPage = 9;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 9L) {
			this.activity.currentPage = 10;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 10L) {
			this.activity.currentPage = 11;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 11L) {
			this.activity.currentPage = 12;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 12L) {
			this.activity.currentPage = 13;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 13L) {
			this.activity.currentPage = 14;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 14L) {
			this.activity.currentPage = 15;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 15L) {
			this.activity.currentPage = 16;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 16L) {
			this.activity.currentPage = 17;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 17L) {
			this.activity.currentPage = 18;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 18L) {
			this.activity.currentPage = 19;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 19L) {
			this.activity.currentPage = 20;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 20L) {
			this.activity.currentPage = 21;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 21L) {
			this.activity.currentPage = 22;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 22L) {
			this.activity.currentPage = 23;
			this.activity.jumpToPage(this.activity.currentPage);
		} else if(id == 23L) {
			this.activity.currentPage = 24;
			this.activity.jumpToPage(this.activity.currentPage);
		} else {
			// Any id outside 0 to 23, including a negative one, falls back to page 1 rather than
			// leaving the current page unchanged.
			this.activity.currentPage = 1;
			this.activity.jumpToPage(this.activity.currentPage);
		}

		// Cancelling runs after every branch, so the dialog closes whichever row was tapped. It
		// runs after jumpToPage, so the page has already switched when the dialog goes away.
		this.activity.optionsDialog.cancel();
	}
}
