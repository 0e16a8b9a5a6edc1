/*
 * Saves the settings screen when its dialog button is clicked, but only while proVersion is false
 * and only if every range validity flag on SettingsActivity is true. Those flags are updated by
 * the range spinner listeners as the user changes spinners. On success it writes the general
 * settings and eighteen range rows through chemDatabase, stores the range-warning choice in shared
 * preferences, shows a toast and finishes the activity. Otherwise it only shows a message dialog
 * and writes nothing.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The which argument is never read, so the same save runs for whichever dialog button this
 * listener is attached to.
 */
final class SaveSettingsListener implements DialogInterface.OnClickListener
{

    /** The activity. */
    final SettingsActivity activity;


    /**
     * Listener for ok option.
     */
    SaveSettingsListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handles on click.
     * @param dialog the dialog
     * @param which the which
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        // With proVersion true the whole body is skipped: no check, no write and no message.
        if (!activity.proVersion)
        {
            // Twenty-four flags are required: low and high, for main and wader pools, across pH,
            // CH, combined CH, alkalinity, calcium and stabilizer. If, say, the main CH high
            // spinner sits at the same position as its low one, mainChHighOk is false and nothing
            // below runs. Saturation index, salt and TDS have no flag here, so their ranges are
            // saved unchecked.
            if (activity.mainPhLowOk && activity.mainPhHighOk && activity.waderPhLowOk && activity.waderPhHighOk && activity.mainChLowOk && activity.mainChHighOk && activity.waderChLowOk && activity.waderChHighOk && activity.mainCombChLowOk && activity.mainCombChHighOk && activity.waderCombChLowOk && activity.waderCombChHighOk && activity.mainAlkLowValid && activity.mainAlkHighValid && activity.waderAlkLowValid && activity.waderAlkHighValid && activity.mainCalciumLowValid && activity.mainCalciumHighValid && activity.waderCalciumLowValid && activity.waderCalciumHighValid && activity.mainStabLowValid && activity.mainStabHighValid && activity.waderStabLowValid && activity.waderStabHighValid)
            {
                // General settings go first in a single positional call; the nine arguments must
                // stay in the order saveGeneralSettings expects.
                activity.chemDatabase.saveGeneralSettings(activity.splashFlag, activity.splashTimeValue, activity.timeFormatValue, activity.colorThemeId,
                    activity.showAllDataFlag, activity.requireCameraFlag, activity.requireGpsFlag, activity.showContactFlag,
                    activity.unitFlag);
                
                // The warning preference is stored as the text "TRUE" or "FALSE" under key
                // rangehide, in the private preference file RANGEHIDE. Readers must
                // compare strings, not booleans.
                if(activity.hideRangeWarningCheck.isChecked() == false)
                {
                    // commit writes synchronously, so the preference is stored before the range
                    // rows and before finish closes the activity.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("RANGEHIDE", Context.MODE_PRIVATE).edit();
                    editor.putString("rangehide", "FALSE");
                    editor.commit();
                }
                else
                {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("RANGEHIDE", Context.MODE_PRIVATE).edit();
                    editor.putString("rangehide", "TRUE");
                    editor.commit();
                } 
                // Each saveRange call takes a key, the low and high positions as text, then the
                // low and high shown items as text. Key suffix 1 is the main pool spinners and 2
                // the wader/spa ones, matching the pairs the range listeners compare. For pH the
                // item text is stored exactly as shown.
                activity.chemDatabase.saveRange("PH1", String.valueOf(activity.lowPh1Spinner.getSelectedItemPosition()), String.valueOf(activity.highPh1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowPh1Spinner.getSelectedItem()), String.valueOf(activity.highPh1Spinner.getSelectedItem()));
                activity.chemDatabase.saveRange("PH2", String.valueOf(activity.lowPh2Spinner.getSelectedItemPosition()), String.valueOf(activity.highPh2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowPh2Spinner.getSelectedItem()), String.valueOf(activity.highPh2Spinner.getSelectedItem()));
                // For CH the " ppm" suffix is stripped from the item text, so an item shown as "3
                // ppm" is stored as "3" while its position is stored unchanged.
                activity.chemDatabase.saveRange("CH1", String.valueOf(activity.lowCh1Spinner.getSelectedItemPosition()), String.valueOf(activity.highCh1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCh1Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highCh1Spinner.getSelectedItem().toString().replace(" ppm", "")));
                activity.chemDatabase.saveRange("CH2", String.valueOf(activity.lowCh2Spinner.getSelectedItemPosition()), String.valueOf(activity.highCh2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCh2Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highCh2Spinner.getSelectedItem().toString().replace(" ppm", "")));
                // Combined CH strips " ppm" the same way as CH.
                activity.chemDatabase.saveRange("COMBCH1", String.valueOf(activity.lowCombCh1Spinner.getSelectedItemPosition()), String.valueOf(activity.highCombCh1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCombCh1Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highCombCh1Spinner.getSelectedItem().toString().replace(" ppm", "")));
                activity.chemDatabase.saveRange("COMBCH2", String.valueOf(activity.lowCombCh2Spinner.getSelectedItemPosition()), String.valueOf(activity.highCombCh2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCombCh2Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highCombCh2Spinner.getSelectedItem().toString().replace(" ppm", "")));
                // Alkalinity, like calcium below, stores the item text with nothing removed.
                activity.chemDatabase.saveRange("ALK1", String.valueOf(activity.lowAlk1Spinner.getSelectedItemPosition()), String.valueOf(activity.highAlk1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowAlk1Spinner.getSelectedItem()), String.valueOf(activity.highAlk1Spinner.getSelectedItem()));
                activity.chemDatabase.saveRange("ALK2", String.valueOf(activity.lowAlk2Spinner.getSelectedItemPosition()), String.valueOf(activity.highAlk2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowAlk2Spinner.getSelectedItem()), String.valueOf(activity.highAlk2Spinner.getSelectedItem()));
                activity.chemDatabase.saveRange("CALCIUM1", String.valueOf(activity.lowCalcium1Spinner.getSelectedItemPosition()), String.valueOf(activity.highCalcium1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCalcium1Spinner.getSelectedItem()), String.valueOf(activity.highCalcium1Spinner.getSelectedItem()));
                activity.chemDatabase.saveRange("CALCIUM2", String.valueOf(activity.lowCalcium2Spinner.getSelectedItemPosition()), String.valueOf(activity.highCalcium2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowCalcium2Spinner.getSelectedItem()), String.valueOf(activity.highCalcium2Spinner.getSelectedItem()));
                // Stabilizer values drop " ppm" like CH.
                activity.chemDatabase.saveRange("STABILIZER1", String.valueOf(activity.lowStabilizer1Spinner.getSelectedItemPosition()), String.valueOf(activity.highStabilizer1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowStabilizer1Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highStabilizer1Spinner.getSelectedItem().toString().replace(" ppm", "")));
                activity.chemDatabase.saveRange("STABILIZER2", String.valueOf(activity.lowStabilizer2Spinner.getSelectedItemPosition()), String.valueOf(activity.highStabilizer2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowStabilizer2Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highStabilizer2Spinner.getSelectedItem().toString().replace(" ppm", "")));
                // Saturation index items are stored as shown, and no validity flag guards them.
                activity.chemDatabase.saveRange("SATINDEX1", String.valueOf(activity.lowSatIndex1Spinner.getSelectedItemPosition()), String.valueOf(activity.highSatIndex1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowSatIndex1Spinner.getSelectedItem()), String.valueOf(activity.highSatIndex1Spinner.getSelectedItem()));
                activity.chemDatabase.saveRange("SATINDEX2", String.valueOf(activity.lowSatIndex2Spinner.getSelectedItemPosition()), String.valueOf(activity.highSatIndex2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowSatIndex2Spinner.getSelectedItem()), String.valueOf(activity.highSatIndex2Spinner.getSelectedItem()));
                // Salt strips " ppm"; its ranges are saved without a flag check.
                activity.chemDatabase.saveRange("SALT1", String.valueOf(activity.lowSalt1Spinner.getSelectedItemPosition()), String.valueOf(activity.highSalt1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowSalt1Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highSalt1Spinner.getSelectedItem().toString().replace(" ppm", "")));
                activity.chemDatabase.saveRange("SALT2", String.valueOf(activity.lowSalt2Spinner.getSelectedItemPosition()), String.valueOf(activity.highSalt2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowSalt2Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highSalt2Spinner.getSelectedItem().toString().replace(" ppm", "")));
                // TDS is handled like salt: " ppm" stripped, no flag checked.
                activity.chemDatabase.saveRange("TDS1", String.valueOf(activity.lowTds1Spinner.getSelectedItemPosition()), String.valueOf(activity.highTds1Spinner.getSelectedItemPosition()), String.valueOf(activity.lowTds1Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highTds1Spinner.getSelectedItem().toString().replace(" ppm", "")));
                activity.chemDatabase.saveRange("TDS2", String.valueOf(activity.lowTds2Spinner.getSelectedItemPosition()), String.valueOf(activity.highTds2Spinner.getSelectedItemPosition()), String.valueOf(activity.lowTds2Spinner.getSelectedItem().toString().replace(" ppm", "")), String.valueOf(activity.highTds2Spinner.getSelectedItem().toString().replace(" ppm", "")));
                

                // The toast is built from the application context, so it stays on screen after
                // finish ends the activity on the next line.
                Toast.makeText(activity.getApplicationContext(), "Settings saved to Database!", Toast.LENGTH_SHORT).show();
                // finish comes last so every write above is done before the settings screen
                // closes.
                activity.finish();
            }
            else
            {
                // A failed check writes nothing, not even the general settings or the warning
                // preference, and leaves the activity open so the spinners can be revised.
                activity.showMessageDialog("One of your Ranges is either to Low or to High.  Please revise.");
            }
        }
    }
}
