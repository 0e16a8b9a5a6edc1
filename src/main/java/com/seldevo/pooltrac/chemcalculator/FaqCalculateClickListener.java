/*
 * Turns the volume typed on the calculator screen and the first spinner's position into a chemical
 * amount, and writes it to the result field as whole units plus a smaller unit. The activity's
 * calcType chooses the formula. The pH types and any unlisted type share one drop-count formula,
 * the "CH" types use a per-pound formula, and the alkalinity types use a desired-change formula.
 * Each formula has an English form, chosen when the database unit setting is "0", and a metric
 * form for any other setting. All state is read from and written to the owning activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

final class FaqCalculateClickListener implements View.OnClickListener {
	
	final FAQCalculatorActivity faqCalculatorActivity;
	
	FaqCalculateClickListener(FAQCalculatorActivity activity) {
		this.faqCalculatorActivity = activity;
	}	
	
	@Override
	public final void onClick(View view) {
		
		// Blank or spaces-only volume stops here with a prompt and focus on the field.
		if (faqCalculatorActivity.firstDataInput2.getText().toString().trim().equals("")) {
			
			Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please enter a Volume First.", Toast.LENGTH_LONG).show();
	    	faqCalculatorActivity.firstDataInput2.requestFocus();			
			
		} else {
			
			// Volume is read as gallons under English units and as litres under metric. The metric
			// formulas convert it at 0.2641721 gallons per litre. Text that is not a number gets
			// the same prompt as a blank volume.
			final double volume;
			try {
				volume = Double.valueOf(faqCalculatorActivity.firstDataInput2.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please enter a Volume First.", Toast.LENGTH_LONG).show();
				faqCalculatorActivity.firstDataInput2.requestFocus();
				return;
			}
			
			// PHUP AND PHDOWN
			
			if (faqCalculatorActivity.calcType.equals("PHUP") || faqCalculatorActivity.calcType.equals("PHDOWN") || faqCalculatorActivity.calcType.equals("PH")) {
				
				// Position 0 counts as no selection and gives a prompt. Any other position is used
				// directly as the multiplier, so position 5 means a dose five times that of
				// position 1.
				if (faqCalculatorActivity.firstSpinner.getSelectedItemPosition() == 0) {
					
					Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please select a Drop Count First.", Toast.LENGTH_LONG).show();
					
				} else {
					
					// DROP COUNT
					final double desired = Double.valueOf(faqCalculatorActivity.firstSpinner.getSelectedItemPosition());
					
					// ENGLISH
					if (faqCalculatorActivity.dbHelper.getUnitSettings().equals("0")) {
						
						// Example: 10,000 gallons at 5 drops gives 10000 × 27.1 × 5 / 3785.41178 /
						// 1000 ≈ 0.358 gallons of chemical.
						final double results = (volume * 27.1 * desired) / 3785.41178 / 1000;
						
						  try {
							    
							   // formatNumber returns text that Double.valueOf parses back. If
							   // that text is not a plain number, the parse throws, and the catch
							   // below shows the formatted total with no split.
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 2));
							   // The cast truncates toward zero, so mainInt holds the whole
							   // gallons and prep - mainInt holds the fraction left over.
							   final long mainInt = (long)prep;
							   // 128 is the number of fluid ounces in a US gallon. A formatted
							   // value of 1.25 gives mainInt 1 and 0.25 × 128 = 32, shown as 1
							   // gal. and 32 oz.
							   final double decimalsLong = (prep - mainInt) * 128;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));		
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " gal., " +  decimalsText + " oz.");
							
						} catch (Exception e) {
							
							// Fallback used when the split fails: only the total gallons are
							// shown.
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " gal.");	
							
						}						
						
					// METRIC
					} else {		
						
						// Litres are converted to gallons, the English dose is applied, and the
						// result is converted back to litres. The factors 0.2641721 and 3.7854118
						// multiply to about 1, so 10,000 litres at 5 drops gives about 0.358
						// litres.
						final double results = (volume * 0.2641721 * 27.1 * desired) / 3785.41178 / 1000 * 3.7854118;
						
						  try {
							    
							   // Three decimals are kept here so that the fraction × 1000 comes
							   // out as millilitres. The "CH" and alkalinity metric branches split
							   // the same way, into grams per kilogram and millilitres per litre.
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 3));
							   final long mainInt = (long)prep;	
							   final double decimalsLong = (prep - mainInt) * 1000;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " lit., " +  decimalsText + " ml.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " lit.");	
							
						}						

					}						
					
				}
				
			// CHUP AND CHDOWN	
				
			} else if (faqCalculatorActivity.calcType.equals("CHUP") || faqCalculatorActivity.calcType.equals("CHDOWN") || faqCalculatorActivity.calcType.equals("CH")) {
				
				if (faqCalculatorActivity.firstSpinner.getSelectedItemPosition() == 0) {
					
					// Same no-selection rule as the pH branch. The position again acts as the drop
					// count.
					Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please select a Drop Count First.", Toast.LENGTH_LONG).show();
					
				} else {
					
					// DROP COUNT
					
					final double desired = Double.valueOf(faqCalculatorActivity.firstSpinner.getSelectedItemPosition());
					
					// ENGLISH
					if (faqCalculatorActivity.dbHelper.getUnitSettings().equals("0")) {					
					
						// Result is in pounds. Example: 10,000 gallons at 3 drops gives 10000 /
						// 117600 × 3 ≈ 0.255 lbs.
						final double results = volume/117600 * desired;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 2));
							   final long mainInt = (long)prep;
							   // 16 is the number of ounces in a pound, so 0.25 lbs splits into 0
							   // lbs. and 4 oz.
							   final double decimalsLong = (prep - mainInt) * 16;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));	
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " lbs., " +  decimalsText + " oz.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " lbs.");	
							
						}						

					// METRIC
					} else {	
						
						
						// Litres become gallons for the pound formula, then 0.4535924 converts
						// pounds to kilograms. Example: 10,000 litres at 3 gives about 0.0306 kg,
						// or roughly 31 g.
						final double results = (volume * 0.2641721)/117600 * desired * 0.4535924;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 3));
							   final long mainInt = (long)prep;
							   final double decimalsLong = (prep - mainInt) * 1000;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));	
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " kg., " +  decimalsText + " g.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " kg.");	
							
						}						

					}					
					
				}
				
				
			// ALKUP AND ALKDOWN		
				
			} else if (faqCalculatorActivity.calcType.equals("ALKUP") || faqCalculatorActivity.calcType.equals("ALKDOWN") || faqCalculatorActivity.calcType.equals("ALK")) {
				
				if (faqCalculatorActivity.firstSpinner.getSelectedItemPosition() == 0) {
					
					// For the alkalinity types, the spinner position is the desired change rather
					// than a drop count, so the prompt names that instead.
					Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please select a Desired Change First.", Toast.LENGTH_LONG).show();
					
				} else {
					
					// DESIRED CHANGE
					final double desired = Double.valueOf(faqCalculatorActivity.firstSpinner.getSelectedItemPosition());
					
					// ENGLISH
					if (faqCalculatorActivity.dbHelper.getUnitSettings().equals("0")) {						
						
						// Same shape as the pH formula, but with 75.71 in place of 27.1. Example:
						// 10,000 gallons with a change of 2 gives 1,514,200 / 3785.41178 / 1000 ≈
						// 0.400 gallons.
						final double results = (volume * 75.71 * desired) / 3785.41178 / 1000;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 2));
							   final long mainInt = (long)prep;
							   final double decimalsLong = (prep - mainInt) * 128;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));			
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " gal., " +  decimalsText + " oz.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " gal.");	
							
						}						

					// METRIC
					} else {	
						
						
						// Same litre-to-gallon-and-back pair as the pH metric formula, so the
						// litre result tracks the gallon result for the same number.
						final double results = (volume * 0.2641721) * 75.71 * desired / 3785.41178 / 1000 * 3.7854118;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 3));
							   final long mainInt = (long)prep;
							   final double decimalsLong = (prep - mainInt) * 1000;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " lit., " +  decimalsText + " ml.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " lit.");	
							
						}						

					}					
					
				}			
			

			// CALCIUM, STABILIZER AND OTHER GIVE NO RESULT; ANY REMAINING TYPE USES THE DROP COUNT FORMULA
				
			} else if (!faqCalculatorActivity.calcType.equals("CALCIUMUP") && !faqCalculatorActivity.calcType.equals("CALCIUMDOWN")
							&& !faqCalculatorActivity.calcType.equals("CALCIUM") && !faqCalculatorActivity.calcType.equals("STABILIZERUP")
							&& !faqCalculatorActivity.calcType.equals("STABILIZERDOWN") && !faqCalculatorActivity.calcType.equals("STABILIZER")
							&& !faqCalculatorActivity.calcType.equals("OTHER")) {
				
				// The formulas in this branch repeat the pH branch's constants exactly. Types
				// excluded by the condition above leave the result field as it was.
				if (faqCalculatorActivity.firstSpinner.getSelectedItemPosition() == 0) {
					
					Toast.makeText(faqCalculatorActivity.getApplicationContext(), "Please select a Drop Count First.", Toast.LENGTH_LONG).show();
					
				} else {
					
					// DROP COUNT
					final double desired = Double.valueOf(faqCalculatorActivity.firstSpinner.getSelectedItemPosition());
					
					// ENGLISH
					if (faqCalculatorActivity.dbHelper.getUnitSettings().equals("0")) {					
						
						final double results = (volume * 27.1 * desired) / 3785.41178 / 1000;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 2));
							   final long mainInt = (long)prep;
							   final double decimalsLong = (prep - mainInt) * 128;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " gal., " +  decimalsText + " oz.");	   					
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " gal.");	
							
						}						

					// METRIC
					} else {		
						
						
						final double results = (volume * 0.2641721 * 27.1 * desired) / 3785.41178 / 1000 * 3.7854118;
						
						  try {
							    
							   final double prep = Double.valueOf(faqCalculatorActivity.formatNumber(results, 3));
							   final long mainInt = (long)prep;
							   final double decimalsLong = (prep - mainInt) * 1000;
							   final String decimalsText = String.valueOf(faqCalculatorActivity.formatNumber(decimalsLong, 0));				   					   
							   
							   faqCalculatorActivity.firstCalcInput.setText(String.valueOf(mainInt) + " lit., " +  decimalsText + " ml.");
							
						} catch (Exception e) {
							
							faqCalculatorActivity.firstCalcInput.setText(String.valueOf(faqCalculatorActivity.formatNumber(results, 2)) + " lit.");	
							
						}						

					}					
					
				}											
				
			}
		}
	}
}
