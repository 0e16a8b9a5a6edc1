/*
 * Handles a pick in the main pool chart list. It toasts the chosen row's text, then loads the
 * matching graph for the "MAIN" pool. The label on selectWhatButton is updated to name the chart,
 * and the chart dialog is closed. All work runs against the ChartingActivity passed in at
 * construction.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

final class MainPoolChartItemClickListener implements AdapterView.OnItemClickListener {
	MainPoolChartItemClickListener(final ChartingActivity argChartingActivity) {
		this.chartingActivity = argChartingActivity;
	}

	@Override
	public final void onItemClick(final AdapterView argParent, final View argView, final int argPosition,
			final long argId) {
		// The row view must be a TextView, because its text is used in the toast. Any other row
		// view type would throw a ClassCastException here.
		final TextView tv = (TextView) argView;
		Toast.makeText(chartingActivity.getApplicationContext(), "Sorting by " + tv.getText(), Toast.LENGTH_SHORT)
				.show();

		// The dispatch runs on argId, not argPosition, and ids 0 to 9 map to ten charts in order.
		// For example, id 3 loads the alkalinity graph with the code "ALK". The PH loader is
		// called on the instance, while every other loader is static and takes the activity as its
		// first argument.
		if (argId == 0) {
			chartingActivity.loadPhGraph("MAIN", "PH");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: PH");
		} else if (argId == 1) {
			ChartingActivity.loadChlorineGraph(chartingActivity, "MAIN", "CH");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Chlorine");
		} else if (argId == 2) {
			ChartingActivity.loadCombinedChlorineGraph(chartingActivity, "MAIN", "CHCOMB");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Comb. Chlorine");
		} else if (argId == 3) {
			ChartingActivity.loadAlkalinityGraph(chartingActivity, "MAIN", "ALK");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Alkalinity");
		} else if (argId == 4) {
			ChartingActivity.loadCalciumHardnessGraph(chartingActivity, "MAIN", "CALCIUM");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Calcium Hardness");
		} else if (argId == 5) {
			ChartingActivity.loadStabilizerGraph(chartingActivity, "MAIN", "STAB");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Stabilizer");
		} else if (argId == 6) {
			ChartingActivity.loadSaltGraph(chartingActivity, "MAIN", "SALT");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Salt");
		} else if (argId == 7) {
			ChartingActivity.loadTdsGraph(chartingActivity, "MAIN", "TDS");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: TDS");
		} else if (argId == 8) {
			ChartingActivity.loadTemperatureGraph(chartingActivity, "MAIN", "TEMP");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Pool Temp.");

		} else if (argId == 9) {
			ChartingActivity.loadSaturationIndexGraph(chartingActivity, "MAIN", "SAT1");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: Sat. Index");

		} else {
			// Any other id falls back to the PH chart.
			chartingActivity.loadPhGraph("MAIN", "PH");
			chartingActivity.selectWhatButton.setText("Selected Chart Main Pool: PH");
		}

		// The chart dialog is cancelled only after the graph and label are set, including on the
		// fallback path.
		chartingActivity.mainPoolChartDialog.cancel();
	}

	private final ChartingActivity chartingActivity;
}
