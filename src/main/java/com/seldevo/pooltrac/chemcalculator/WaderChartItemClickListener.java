/*
 * Handles a pick in the wader/spa chart list. It toasts the chosen row's text, loads the matching
 * graph for the "WADER" pool with a chart code ending in 2, and sets the label on
 * selectWhatButton. It then closes the wader/spa chart dialog. Every step acts on the
 * ChartingActivity given at construction.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

final class WaderChartItemClickListener implements AdapterView.OnItemClickListener 
{
	WaderChartItemClickListener(final ChartingActivity argChartingActivity) 
	{
		this.chartingActivity = argChartingActivity;
	}

	@Override
	public final void onItemClick(final AdapterView argParent, final View argView, final int argPosition,
			final long argId) 
	{
		// The clicked row must be a TextView, since its text feeds the toast. Any other view type
		// would throw a ClassCastException.
		final TextView tv = (TextView) argView;
		Toast.makeText(chartingActivity.getApplicationContext(), "Sorting by " + tv.getText(), Toast.LENGTH_SHORT)
				.show();

		// Charts are chosen by argId, with ids 0 to 9 mapping to ten charts in order. For example,
		// id 5 loads the stabilizer graph with the code "STAB2". The PH loader is an instance
		// method, while the other loaders are static and receive the activity as their first
		// argument.
		if (argId == 0) 
		{
			chartingActivity.loadPhGraph("WADER", "PH2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: PH");
		} 
		else if (argId == 1) 
		{
			ChartingActivity.loadChlorineGraph(chartingActivity, "WADER", "CH2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Chlorine");
		}
		else if (argId == 2) 
		{
			ChartingActivity.loadCombinedChlorineGraph(chartingActivity, "WADER", "CHCOMB2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Comb. Chlorine");
		} 
		else if (argId == 3) 
		{
			ChartingActivity.loadAlkalinityGraph(chartingActivity, "WADER", "ALK2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Alkalinity");
		}
		else if (argId == 4) 
		{
			ChartingActivity.loadCalciumHardnessGraph(chartingActivity, "WADER", "CALCIUM2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Calcium Hardness");
		}
		else if (argId == 5) 
		{
			ChartingActivity.loadStabilizerGraph(chartingActivity, "WADER", "STAB2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Stabilizer");
		}
		else if (argId == 6) 
		{
			ChartingActivity.loadSaltGraph(chartingActivity, "WADER", "SALT2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader Pool: Salt");
		}
		else if (argId == 7) 
		{
			ChartingActivity.loadTdsGraph(chartingActivity, "WADER", "TDS2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader Pool: TDS");
		}
		else if (argId == 8) 
		{
			ChartingActivity.loadTemperatureGraph(chartingActivity, "WADER", "TEMP2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Pool Temp.");
		}
		else if (argId == 9) 
		{
			ChartingActivity.loadSaturationIndexGraph(chartingActivity, "WADER", "SAT2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: Sat. Index");
		}
		else
		{
			// Any other id falls back to the PH chart.
			chartingActivity.loadPhGraph("WADER", "PH2");
			chartingActivity.selectWhatButton.setText("Selected Chart Wader/Spa: PH");
		}
		
		// The dialog is cancelled only after the chosen graph and label are set, so it also closes
		// on the fallback path.
		chartingActivity.waderSpaChartDialog.cancel();
	}

	private final ChartingActivity chartingActivity;
}
