/*
 * Handles a change of pool shape in the volume calculator's type spinner. It disables Save and
 * clears the inputs unless the screen was just opened with values. It then records the shape as
 * selectedType, swaps the shape picture, and shows only the rows that the calculate listener's
 * formula for that shape reads. Positions 0 to 3 are rectangle, circle, oval and kidney, and any
 * other position is handled as a rectangle.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class VolumeTypeSelectListener implements AdapterView.OnItemSelectedListener {

	VolumeTypeSelectListener(PoolsVolCalcActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
			
		// Save stays off until the calculate listener produces a result for the newly chosen
		// shape.
		activity.saveButton.setEnabled(false);
		
		// When hasIntent is true, this selection keeps the prefilled field values and clears the
		// flag, so every later shape change resets the fields to 0.
		if (activity.hasIntent) {
			activity.hasIntent = false;
		} else {
			activity.lengthEdit.setText("0");
			activity.width1Edit.setText("0");
			activity.width2Edit.setText("0");
			activity.depthLowEdit.setText("0");
			activity.depthHighEdit.setText("0");
			activity.radius1Edit.setText("0");
			activity.radius2Edit.setText("0");
			
			// The result box is reset too, so a volume from the previous shape does not stay on
			// screen.
			activity.resultEdit.setText("0");
		}

		if (position == 0) {	
			Log.w("VOLTYPE", "LENGTH");
			activity.selectedType = 0;
			
			activity.volTypeImage.setImageResource(R.drawable.pool_vol_rectangle);
			activity.volTypeImage.refreshDrawableState();

			activity.rowLength.setVisibility(View.VISIBLE);
			activity.rowWidth1.setVisibility(View.VISIBLE);
			// Rectangle shows length, the first width and both depths, and hides the second width
			// and both radii.
			activity.rowWidth2.setVisibility(View.GONE);
			activity.rowDepthLow.setVisibility(View.VISIBLE);
			activity.rowDepthHigh.setVisibility(View.VISIBLE);
			activity.rowRadius1.setVisibility(View.GONE);
			activity.rowRadius2.setVisibility(View.GONE);
			// The depth and result rows are shown for every shape, because every formula uses the
			// depth.
			activity.rowResult.setVisibility(View.VISIBLE);
						
		} else if (position == 1) {
			Log.w("VOLTYPE", "CIRCLE");
			activity.selectedType = 1;
			
			activity.volTypeImage.setImageResource(R.drawable.pool_vol_circle);
			activity.volTypeImage.refreshDrawableState();

			// Circle needs only the first radius and the depths.
			activity.rowLength.setVisibility(View.GONE);
			activity.rowWidth1.setVisibility(View.GONE);
			activity.rowWidth2.setVisibility(View.GONE);
			activity.rowDepthLow.setVisibility(View.VISIBLE);
			activity.rowDepthHigh.setVisibility(View.VISIBLE);
			activity.rowRadius1.setVisibility(View.VISIBLE);
			activity.rowRadius2.setVisibility(View.GONE);
			activity.rowResult.setVisibility(View.VISIBLE);
			
		} else if (position == 2) {
			Log.w("VOLTYPE", "OVAL");
			activity.selectedType = 2;

			activity.volTypeImage.setImageResource(R.drawable.pool_vol_oval);
			activity.volTypeImage.refreshDrawableState();
			
			activity.rowLength.setVisibility(View.GONE);
			activity.rowWidth1.setVisibility(View.GONE);
			activity.rowWidth2.setVisibility(View.GONE);
			activity.rowDepthLow.setVisibility(View.VISIBLE);
			activity.rowDepthHigh.setVisibility(View.VISIBLE);
			activity.rowRadius1.setVisibility(View.VISIBLE);
			// Oval shows both radii, since its formula multiplies them.
			activity.rowRadius2.setVisibility(View.VISIBLE);
			activity.rowResult.setVisibility(View.VISIBLE);
			
		} else if (position == 3) {
			Log.w("VOLTYPE", "KIDNEY");
			activity.selectedType = 3;
			
			activity.volTypeImage.setImageResource(R.drawable.pool_vol_kidney);
			activity.volTypeImage.refreshDrawableState();

			activity.rowLength.setVisibility(View.VISIBLE);
			activity.rowWidth1.setVisibility(View.VISIBLE);
			// Kidney shows the second width, which its formula adds to the first.
			activity.rowWidth2.setVisibility(View.VISIBLE);
			activity.rowDepthLow.setVisibility(View.VISIBLE);
			activity.rowDepthHigh.setVisibility(View.VISIBLE);
			activity.rowRadius1.setVisibility(View.GONE);
			activity.rowRadius2.setVisibility(View.GONE);
			activity.rowResult.setVisibility(View.VISIBLE);
						
		} else {	
			// The fallback mirrors position 0, so the calculate listener's default rectangle
			// formula gets the fields it reads.
			activity.selectedType = 0;

			activity.volTypeImage.setImageResource(R.drawable.pool_vol_rectangle);
			activity.volTypeImage.refreshDrawableState();

			activity.rowLength.setVisibility(View.VISIBLE);
			activity.rowWidth1.setVisibility(View.VISIBLE);
			activity.rowWidth2.setVisibility(View.GONE);
			activity.rowDepthLow.setVisibility(View.VISIBLE);
			activity.rowDepthHigh.setVisibility(View.VISIBLE);
			activity.rowRadius1.setVisibility(View.GONE);
			activity.rowRadius2.setVisibility(View.GONE);
			activity.rowResult.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
	
	final PoolsVolCalcActivity activity;
}
