/*
 * Computes pool volume on the volume calculator screen from the shape chosen in the type spinner
 * and the dimension fields. Each field is parsed to a double, and blank or unparsable text is read
 * as 0. The parsed values are stored on the activity as strings for the save listener, and the
 * depth is combined. A shape formula is scaled by a multiplier chosen by the unit setting. The
 * result is truncated to an int, shown with a unit suffix, and enables the save button.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class VolumeCalculateListener implements View.OnClickListener {

	VolumeCalculateListener(PoolsVolCalcActivity activity) { 
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		int selectedSpinnerItem = activity.volTypeSpinner.getSelectedItemPosition();
		
		double lengthValue = 0;
    	// Double.valueOf throws NumberFormatException on empty or non-numeric text; the empty
    	// catch keeps the 0 default.
    	try {lengthValue = Double.valueOf(activity.lengthEdit.getText().toString());} catch (Exception e) {}
		double width1Value = 0;
    	try {width1Value = Double.valueOf(activity.width1Edit.getText().toString());} catch (Exception e) {}
		double width2Value = 0;
    	try {width2Value = Double.valueOf(activity.width2Edit.getText().toString());} catch (Exception e) {}
		double depthHighValue = 0;
    	try {depthHighValue = Double.valueOf(activity.depthHighEdit.getText().toString());} catch (Exception e) {}
		double depthLowValue = 0;
    	try {depthLowValue = Double.valueOf(activity.depthLowEdit.getText().toString());} catch (Exception e) {}
		double radius1Value = 0;
    	try {radius1Value = Double.valueOf(activity.radius1Edit.getText().toString());} catch (Exception e) {}
		double radius2Value = 0;
    	try {radius2Value = Double.valueOf(activity.radius2Edit.getText().toString());} catch (Exception e) {}
		
		double volumeResult = 0;
		
		// At least one depth is needed. A single depth is used as it is, e.g. shallow 4 and
		// deep 0 give depth 4.
		if ((depthHighValue == 0) && (depthLowValue == 0)) {
			
			Toast.makeText(activity.getApplicationContext(), "Please enter a Pool Depth.", Toast.LENGTH_SHORT).show();
			activity.depthLowEdit.requestFocus();
			
		} else {

			// Every field is stored, even those the shape ignores (such as radii for a rectangle),
			// so the save listener has all seven values.
			activity.volLength = String.valueOf(lengthValue);
			activity.volWidth1 = String.valueOf(width1Value);
			activity.volWidth2 = String.valueOf(width2Value);
			activity.volRadius1 = String.valueOf(radius1Value);
			activity.volRadius2 = String.valueOf(radius2Value);
			activity.volShallow = String.valueOf(depthLowValue);
			activity.volDeep = String.valueOf(depthHighValue);
			
			// With both depths set, the average is used, so 3 and 8 give 5.5; if one depth is 0,
			// the sum equals the other depth.
			double poolDepth = (depthLowValue == 0 || depthHighValue == 0) ? depthLowValue + depthHighValue : (depthLowValue + depthHighValue) / 2;
			
			// Unit setting "0" gives gallons, anything else litres
			if (selectedSpinnerItem == 0) {
				//Length
				Log.w("VOLTYPE", "LENGTH");
				if (activity.poolDb.getUnitSettings().equals("0")) {
					// Rectangle example: length 20, width 10 and depth 5 give 20*10*5*7.5 = 7500.
					volumeResult = (lengthValue * width1Value * poolDepth * 7.5);
				} else {
					volumeResult = (lengthValue * width1Value * poolDepth * 1000);
				}
			} else if (selectedSpinnerItem == 1) {
				//Circle
				Log.w("VOLTYPE", "CIRCLE");
				if (activity.poolDb.getUnitSettings().equals("0")) {
					// Circle uses radius squared times 3.14; radius 10 and depth 4 give
					// 10*10*3.14*4*7.5 = 9420.
					volumeResult = (radius1Value * radius1Value * 3.14 * poolDepth * 7.5);
				} else {
					volumeResult = (radius1Value * radius1Value * 3.14 * poolDepth * 1000);
				}
			} else if (selectedSpinnerItem == 2) {
				//Oval
				Log.w("VOLTYPE", "OVAL");
				if (activity.poolDb.getUnitSettings().equals("0")) {
					// Oval multiplies the two radii where the circle squares one.
					volumeResult = (radius2Value * radius1Value * 3.14 * poolDepth * 7.5);
				} else {
					volumeResult = (radius2Value * radius1Value * 3.14 * poolDepth * 1000);
				}
			} else if (selectedSpinnerItem == 3) {
				//Kidney
				Log.w("VOLTYPE", "KIDNEY");
				if (activity.poolDb.getUnitSettings().equals("0")) {
					// Kidney adds both widths and scales by .45; widths 8 and 12, length 30 and
					// depth 5 give 20*30*.45*5*7.5 = 10125.
					volumeResult = (width1Value + width2Value) * lengthValue * .45 * poolDepth * 7.5;
				} else {
					volumeResult = (width1Value + width2Value) * lengthValue * .45 * poolDepth * 1000;
				}
			} else {
				//DEFAULT Length
				Log.w("VOLTYPE", "LENGTH");
				// Any other spinner position uses the rectangle formula, which matches the type
				// select listener's fallback.
				if (activity.poolDb.getUnitSettings().equals("0")) {
					volumeResult = (lengthValue * width1Value * poolDepth * 7.5);
				} else {
					volumeResult = (lengthValue * width1Value * poolDepth * 1000);
				}
			}
			
			try
			{
				// The cast drops the fraction, so 7537.9 becomes 7537; resultText holds only the
				// digits, without the unit suffix, and this is what the save listener stores.
				int volumeResultInt = (int)volumeResult;
				activity.resultText = String.valueOf(volumeResultInt);
				
				if (activity.poolDb.getUnitSettings().equals("0")) {
					activity.resultEdit.setText(activity.resultText + " gal.");
				} else {
					activity.resultEdit.setText(activity.resultText + " lit.");
				}
				// Save is enabled only once a result is shown, and the type select listener
				// disables it again on each shape change.
				activity.saveButton.setEnabled(true);
				Log.w("VOLCOVERTE", "PASSED");

			}
			catch (Exception e)
			{
				Log.w("VOLCOVERTE", "FAILER");
				activity.saveButton.setEnabled(false);
				activity.resultEdit.setText(String.valueOf(volumeResult));
			}
		}
	}

	final PoolsVolCalcActivity activity;
}
