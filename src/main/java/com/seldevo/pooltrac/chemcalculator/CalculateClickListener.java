/*
 * Turns a pool volume typed into the calculator screen, plus spinner selections, into a chemical
 * amount and writes it as text into the screen's result field. On each click the listener checks
 * the volume first. It then branches on the activity's calcType string and checks the spinner
 * positions that branch needs. Last, it reads the unit setting from the activity's dbHelper: "0"
 * gives pounds and ounces, or gallons and fluid ounces. Any other value treats the volume as
 * litres and gives kilograms and grams, or litres and millilitres. Every prompt and result goes
 * through the activity's fields, so the listener keeps no state beyond its one reference.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.Toast;

/**
 * On each click the listener reads calcType, the volume field, the spinners and dbHelper from its
 * activity, so all of them must be set before the first click can reach them.
 */
final class CalculateClickListener implements View.OnClickListener {
	/**
	 * Final, so every click works against the same activity instance and its views.
	 */
	final FAQCalculatorActivity activity;
	
	CalculateClickListener(FAQCalculatorActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Validates in a fixed order, volume first and then the branch's spinners, and returns after
	 * the first failed check with a long toast. On any failure the result field keeps its previous
	 * text.
	 */
	@Override
	public final void onClick(View v) {
		// trim() makes input of only spaces count as empty. requestFocus puts the cursor back in
		// the volume field so the user can type at once.
		if (activity.secondDataInput2.getText().toString().trim().equals("")) {
		Toast.makeText(activity.getApplicationContext(),
				"Please enter a Volume First.",
				Toast.LENGTH_LONG).show();
				activity.secondDataInput2.requestFocus();
		} else {
			// Declared once and assigned per branch; each branch reads the unit setting only after
			// its own checks pass.
			String unitSetting;
			int product;
			int desired;
			// Blank text is rejected above, and text that is not a number here. Double.valueOf
			// itself ignores surrounding whitespace, and in metric mode the value is read as litres.
			double gallon_vol;
			try {
				gallon_vol = Double.valueOf(activity.secondDataInput2.getText().toString());
			} catch (NumberFormatException e) {
				// The same prompt covers text that is not blank but still not a number, such as
				// "12a". The return is required because gallon_vol has no value on this path.
				Toast.makeText(activity.getApplicationContext(),
						"Please enter a Volume First.",
						Toast.LENGTH_LONG).show();
				activity.secondDataInput2.requestFocus();
				return;
			}
      		// calcType is matched as an exact, case-sensitive string. Each chemical accepts three
      		// spellings, with UP, with DOWN or with neither, and all three run the same formula.
      		if (activity.calcType.equals("PHUP") || activity.calcType.equals("PHDOWN") || activity.calcType.equals("PH")) {
      			// The drop count is the third spinner; the second one is the product.
      			if (activity.secondSpinner3.getSelectedItemPosition()==0) {
      				Toast.makeText(activity.getApplicationContext(),
							"Please select a Drop Count First.",
							Toast.LENGTH_LONG).show();
      				return;
      			}
      			// The product is checked only after the drop count, so when both are unset the
      			// drop-count prompt is the one shown.
      			product = activity.secondSpinner.getSelectedItemPosition();
      			if (product==0) {
      				Toast.makeText(activity.getApplicationContext(),
							"Please select a Chlorine to Use First.",
							Toast.LENGTH_LONG).show();
      				return;
      			} else if (product==1) {
      				// Only the first selection is calculated, using the third spinner's position
      				desired = activity.secondSpinner3.getSelectedItemPosition();
					// Unit setting "0" selects imperial output; any other value selects metric.
					if (activity.dbHelper.getUnitSettings().equals("0")) {
						// With 10000 gal at position 10: 10000*14.5*10 = 1450000, /453.59237 ≈
						// 3196.7, /1000 ≈ 3.197 lbs.
						double results = ((((gallon_vol*14.5)*desired)/453.59237)/1000);
						try {
							// The result is rounded to two decimals through formatNumber and
							// parsed back, then whole pounds are split from the fraction. The
							// fraction times 16 becomes ounces, so 3.20 shows as 3 lbs. and about
							// 3 oz.
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						// Metric: litres to US gallons, then pounds to kilograms
						double gallons = (0.2641721 * gallon_vol);
						// For 1000 L: 0.2641721*1000 ≈ 264.17 gal, then the pound formula, then
						// *0.4535924 to kilograms.
						double results = (((((gallons*14.5)*desired)/453.59237)/1000)*0.4535924);
						try {
							// Three decimals here, so the fraction times 1000 gives whole grams;
							// 1.234 kg shows as 1 kg. and 234 g.
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
      			}
      		} else if (activity.calcType.equals("ALKUP") || activity.calcType.equals("ALKDOWN") || activity.calcType.equals("ALK")) {
      			// In this branch the first spinner is the dose and position 0 is rejected; no
      			// product spinner is consulted.
      			if (activity.secondSpinner.getSelectedItemPosition()==0) {
      				Toast.makeText(activity.getApplicationContext(),
							"Please select a Drop Count First.",
							Toast.LENGTH_LONG).show();
      				return;
      			} else {
      				desired = activity.secondSpinner.getSelectedItemPosition();
      			}
      			if (activity.dbHelper.getUnitSettings().equals("0")) {
  					// With 10000 gal at position 10: 10000*63.502*10/453.59237/1000 ≈ 14.0 lbs.
  					double results = ((((gallon_vol*63.502)*desired)/453.59237)/1000);
					try {
						double pounds = Double.valueOf(activity.formatNumber(results,2));
						long wholePounds = (long) pounds;
						activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
					}
      			} else {
					double gallons = (0.2641721 * gallon_vol);
  					// Same formula on the volume converted from litres, with the pound result
  					// times 0.4535924 giving kilograms.
  					double results = (((((gallons*63.502)*desired)/453.59237)/1000)*0.4535924);
					try {
						double kilograms = Double.valueOf(activity.formatNumber(results,3));
						long wholeKilograms = (long) kilograms;
						activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
					}
      			}
      		} else if (activity.calcType.equals("CALCIUMUP") || activity.calcType.equals("CALCIUMDOWN") || activity.calcType.equals("CALCIUM")) {
      			if (activity.secondSpinner.getSelectedItemPosition()==0) {
      				Toast.makeText(activity.getApplicationContext(),
							"Please select a Drop Count First.",
							Toast.LENGTH_LONG).show();
      				return;
      			} else {
      				desired = activity.secondSpinner.getSelectedItemPosition();
      			}
				unitSetting = activity.dbHelper.getUnitSettings();
				if (unitSetting.equals("0")) {
					// Same flow as alkalinity with the factor 54.431; 10000 gal at position 10
					// gives ≈ 12.0 lbs.
					double results = ((((gallon_vol*54.431)*desired)/453.59237)/1000);
					try {
						double pounds = Double.valueOf(activity.formatNumber(results,2));
						long wholePounds = (long) pounds;
						activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
					}
				} else {
					double gallons = (0.2641721 * gallon_vol);
					double results = (((((gallons*54.431)*desired)/453.59237)/1000)*0.4535924);
					try {
						double kilograms = Double.valueOf(activity.formatNumber(results,3));
						long wholeKilograms = (long) kilograms;
						activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
					}
				}
      		} else if (activity.calcType.equals("CHUP") || activity.calcType.equals("CHDOWN") || activity.calcType.equals("CH")) {
      			// The second spinner selects the chlorine product, the third one the dose
      			product = activity.secondSpinner.getSelectedItemPosition();
				// Position 0 is rejected, and positions 1 to 8 each have their own divisor. Any
				// other position leaves the result field unchanged. The dose spinner has no
				// position-0 check here, so dose 0 makes the result zero.
				if (product==0) {
					Toast.makeText(activity.getApplicationContext(),
							"Please select a Chlorine to Use First.",
							Toast.LENGTH_LONG).show();
					return;
				} else if (product==1) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// The dose scales linearly: 10000 gal at position 5 gives 10000/108000*5 ≈
						// 0.463 lbs, shown as 0 lbs. and about 7 oz.
						double results = ((((gallon_vol) / 108000))*desired);
						try {
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						// The volume is converted from litres first; the pound amount times
						// 0.4535924 then gives kilograms.
						double results = ((((gallons) / 108000))*desired)*0.4535924;
						try {
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
				} else if (product==2) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					// Computed before the unit check. The metric branch overwrites results with
					// its own formula, so this value feeds only the imperial display.
					double results = ((((gallon_vol) / 78000))*desired);
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						try {
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						results = ((((gallons) / 78000))*desired)*0.4535924;
						try {
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
				} else if (product==3) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// 10000 gal at position 5 gives 10000/67200*5 ≈ 0.744 lbs, shown as 0 lbs.
						// and about 12 oz.
						double results = ((((gallon_vol) / 67200))*desired);
						try {
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						double results = ((((gallons) / 67200))*desired)*0.4535924;
						try {
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
				} else if (product==4) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// 10000 gal at position 5 gives 10000/74400*5 ≈ 0.672 lbs.
						double results = ((((gallon_vol) / 74400))*desired);
						try {
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						double results = ((((gallons) / 74400))*desired)*0.4535924;
						try {
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
				} else if (product==5) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// 10000 gal at position 5 gives 10000/42000*5 ≈ 1.19 lbs, shown as 1 lbs.
						// and about 3 oz.
						double results = ((((gallon_vol) / 42000))*desired);
						try {
							double pounds = Double.valueOf(activity.formatNumber(results,2));
							long wholePounds = (long) pounds;
							activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						double results = ((((gallons) / 42000))*desired)*0.4535924;
						try {
							double kilograms = Double.valueOf(activity.formatNumber(results,3));
							long wholeKilograms = (long) kilograms;
							activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
						}
					}
				} else if (product==6) {
					// Liquid product: gallons and fluid ounces, or litres and millilitres
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// 10000 gal at position 5 gives 10000/120000*5 ≈ 0.417 gal. The fraction
						// times 128 fluid ounces per gallon then gives about 54 oz.
						double results = ((((gallon_vol) / 120000))*desired);
						try {
							double gallons = Double.valueOf(activity.formatNumber(results,2));
							long gallon = (long) gallons;
							activity.secondCalcInput.setText(String.valueOf(gallon) + " gal., " + String.valueOf(activity.formatNumber((gallons - gallon)*128,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " gal.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						// The gallon amount times 3.7854118 gives litres; three decimals make the
						// fraction times 1000 whole millilitres.
						double results = ((((gallons) / 120000))*desired)*3.7854118;
						try {
							double liters = Double.valueOf(activity.formatNumber(results,3));
							long liter = (long) liters;
							activity.secondCalcInput.setText(String.valueOf(liter) + " lit., " + String.valueOf(activity.formatNumber((liters - liter)*1000,0)) + " ml.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lit.");
						}
					}
				} else if (product==7) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// The *(6) and / 6 cancel, so this is gallon_vol*desired/482.202/128 in
						// gallons. 10000 gal at position 5 gives ≈ 0.81 gal, shown as 0 gal. and
						// about 104 oz.
						double results = (((((gallon_vol/482.202)*(6)) / 6) * desired)/128);
						try {
							double gallons = Double.valueOf(activity.formatNumber(results,2));
							long gallon = (long) gallons;
							activity.secondCalcInput.setText(String.valueOf(gallon) + " gal., " + String.valueOf(activity.formatNumber((gallons - gallon)*128,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " gal.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol);
						// Same gallon formula on the converted volume, then *3.7854118 to litres.
						double results = (((((gallons/482.202)*(6)) / 6) * desired)/128)*3.7854118;
						try {
							double liters = Double.valueOf(activity.formatNumber(results,3));
							long liter = (long) liters;
							activity.secondCalcInput.setText(String.valueOf(liter) + " lit., " + String.valueOf(activity.formatNumber((liters - liter)*1000,0)) + " ml.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lit.");
						}
					}
				} else if (product==8) {
					desired = activity.secondSpinner3.getSelectedItemPosition();
					unitSetting = activity.dbHelper.getUnitSettings();
					if (unitSetting.equals("0")) {
						// Same as product 7 except for / 4 in place of / 6, so every result is 1.5
						// times product 7's; the same input gives ≈ 1.22 gal.
						double results = (((((gallon_vol/482.202)*(6)) / 4) * desired)/128);
						try {
							double gallons = Double.valueOf(activity.formatNumber(results,2));
							long gallon = (long) gallons;
							activity.secondCalcInput.setText(String.valueOf(gallon) + " gal., " + String.valueOf(activity.formatNumber((gallons - gallon)*128,0)) + " oz.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " gal.");
						}
					} else {
						double gallons = (0.2641721 * gallon_vol); 
						// Metric form of the product 8 formula: converted volume in, litres out.
						double results = (((((gallons/482.202)*(6)) / 4) * desired)/128)*3.7854118;
						try {
							double liters = Double.valueOf(activity.formatNumber(results,3));
							long liter = (long) liters;
							activity.secondCalcInput.setText(String.valueOf(liter) + " lit., " + String.valueOf(activity.formatNumber((liters - liter)*1000,0)) + " ml.");
						} catch (Exception e) {
							activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lit.");
						}
					}
				}
      		} else if (activity.calcType.equals("STABILIZERUP") || activity.calcType.equals("STABILIZERDOWN") || activity.calcType.equals("STABILIZER")) {
      			// The position is used as is, with no position-0 check, so position 0 makes the
      			// result zero.
      			desired = activity.secondSpinner.getSelectedItemPosition();
      			if (activity.dbHelper.getUnitSettings().equals("0")) {
  					// Dividing by 100000.0 keeps the division in floating point. An integer
  					// divisor would truncate desired/100000 to zero. For example, 10000 gal at
  					// position 30 gives 10000*8.35*0.0003 = 25.05, which displays as about "25
  					// lbs., 1 oz.".
  					double results = (((gallon_vol*8.35)*(desired/100000.0)));
					try {
						double pounds = Double.valueOf(activity.formatNumber(results,2));
						long wholePounds = (long) pounds;
						activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
					}
      			} else {
					double gallons = (0.2641721 * gallon_vol); 
  					// Same formula on the volume converted from litres, then pounds to kilograms.
  					double results = (((gallons*8.35)*(desired/100000.0)))*0.4535924;
					try {
						double kilograms = Double.valueOf(activity.formatNumber(results,3));
						long wholeKilograms = (long) kilograms;
						activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
					}
      			}
      		} else if (activity.calcType.equals("SALTUP") || activity.calcType.equals("SALTDOWN") || activity.calcType.equals("SALT")) {
  				// The selected item starts with the numeric amount, followed by a space
  				double desiredPpm = Double.valueOf(activity.secondSpinner.getSelectedItem().toString().split(" ")[0]);
  				// Salt uses the item's text rather than its position, so list order does not
  				// change the amount. The text before the first space must parse as a number for
  				// Double.valueOf to succeed.
  				unitSetting = activity.dbHelper.getUnitSettings();
				if (unitSetting.equals("0")) {
					// 10000 gal at 500: 5000000/7468.64 ≈ 669.47, /16 ≈ 41.84 lbs, shown as 41
					// lbs. and about 13 oz.
					double results = ((gallon_vol*desiredPpm)/7468.64)/16;
					try {
						double pounds = Double.valueOf(activity.formatNumber(results,2));
						long wholePounds = (long) pounds;
						activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
					}
				} else {
					double gallons = (0.2641721 * gallon_vol);
					// Converted volume in, the same salt formula, then *0.4535924 for kilograms.
					double results = (((gallons*desiredPpm)/7468.64)/16)*0.4535924;
					try {
						double kilograms = Double.valueOf(activity.formatNumber(results,3));
						long wholeKilograms = (long) kilograms;
						activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
					}
				}
          	} else if (activity.calcType.equals("OTHER")) {
      			// nothing to calculate
      			return;
			} else {
      			// Any calcType not named above lands here. It takes its dose from the first
      			// spinner, with a position-0 check, and uses the 14.5 factor from the PH branch.
      			if (activity.secondSpinner.getSelectedItemPosition()==0) {
      				Toast.makeText(activity.getApplicationContext(),
							"Please select a Drop Count First.",
							Toast.LENGTH_LONG).show();
      				return;
      			} else {
      				desired = activity.secondSpinner.getSelectedItemPosition();
      			}
				if (activity.dbHelper.getUnitSettings().equals("0")) {
					// With 10000 gal at position 10 this gives ≈ 3.197 lbs, the same figure as the
					// PH branch for the same inputs.
					double results = ((((gallon_vol*14.5)*desired)/453.59237)/1000);
					try {
						double pounds = Double.valueOf(activity.formatNumber(results,2));
						long wholePounds = (long) pounds;
						activity.secondCalcInput.setText(String.valueOf(wholePounds) + " lbs., " + String.valueOf(activity.formatNumber((pounds - wholePounds)*16,0)) + " oz.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " lbs.");
					}
				} else {
					double gallons = (0.2641721 * gallon_vol);
					// Converted volume in, the same formula, then pounds to kilograms with
					// three-decimal grams below.
					double results = (((((gallons*14.5)*desired)/453.59237)/1000)*0.4535924);
					try {
						double kilograms = Double.valueOf(activity.formatNumber(results,3));
						long wholeKilograms = (long) kilograms;
						activity.secondCalcInput.setText(String.valueOf(wholeKilograms) + " kg., " + String.valueOf(activity.formatNumber((kilograms - wholeKilograms)*1000,0)) + " g.");
					} catch (Exception e) {
						activity.secondCalcInput.setText(String.valueOf(activity.formatNumber(results,2)) + " kg.");
					}
				}
			}
		}
    }
}
