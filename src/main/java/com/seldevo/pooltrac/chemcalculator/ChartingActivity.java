/*
 * Draws line charts of stored pool chemistry readings, one reading type at a time, for either the
 * main pool or the wader/spa. onCreate opens the shared database adapter, reads eight profile
 * colors, wires the two buttons and draws the main pool PH chart; the adapter stays open until
 * onDestroy. Each loader counts rows and refuses to draw fewer than three. It then copies a cursor
 * of readings into indexed points with flat high and low limit lines, and swaps a new graph view
 * into the graph1 layout. Picker dialogs built on one shared list layout hand the tapped position
 * to listener objects constructed with this activity.
 */
package com.seldevo.pooltrac.chemcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jjoe64.graphview.LineGraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphView.LegendAlign;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewSeries.GraphViewSeriesStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Most chart loaders are static and take this activity as a parameter, so they reach the same
 * database field and graph1 layout as the instance method loadPhGraph. They can run only after
 * onCreate has set the content view and opened the database.
 */
public class ChartingActivity extends Activity
{
	/**
	 * Opened in onCreate before any chart is drawn and closed in onDestroy. Every loader, static
	 * or not, reads counts, rows and range limits through this one adapter, so a loader called
	 * outside that window has no open database to read.
	 */
	PoolTracDbAdapter database;

	/**
	 * Each picker dialog is kept here after it is shown, so other code holding this activity can
	 * reach the open dialog. Each show call overwrites the earlier reference with the newest
	 * dialog.
	 */
	AlertDialog mainPoolSelectDialog;
	AlertDialog mainPoolChartDialog;
	AlertDialog waderSpaChartDialog;

	/**
	 * Both buttons are looked up in onCreate from the charting layout. The select button's text is
	 * set there to name the chart drawn at start.
	 */
	Button selectWhatButton;
	Button closeResultsButton;
	LinearLayout mainLayout;
	/**
	 * Holds the result of requestWindowFeature. onCreate installs the custom title layout and sets
	 * its left text only when this is true.
	 */
	boolean customTitleEnabled = false;

	long chartId = -1;

	/**
	 * Set in onCreate from PoolTracDbAdapter.isLicensed on the application context, and true only
	 * when that check returns true.
	 */
	boolean isProVersion = false;

	public Resources resources = null;

	/**
	 * Each starts at -1, which as an Android color int is opaque white. onCreate replaces it with
	 * the int stored in the matching str_colors_1 to str_colors_8 column of the current color
	 * profile row.
	 */
	public int color1 = -1;
	public int color2 = -1;
	public int color3 = -1;
	public int color4 = -1;
	public int color5 = -1;
	public int color6 = -1;
	public int color7 = -1;
	public int color8 = -1;

	/**
	 * Shows a non-cancelable alert whose only button, "Close", gets a ChartExitDialogListener
	 * built on this activity, so Back does not dismiss it. Any exception while building or showing
	 * is caught and dropped. A loader that calls this on its too-few-records path therefore
	 * returns normally even if no dialog appears.
	 */
	final void showMessage(String strMessage)
	{

		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(strMessage)
					.setCancelable(false)
					.setPositiveButton("Close",
							new ChartExitDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception exMe)
		{
		}

	}

	/**
	 * Draws the PH chart for the main pool when inputMode is "MAIN", and for the wader/spa for any
	 * other value. inputType feeds only the record count, while the rows come from a fetch keyed
	 * by the mode. The caller must pass a type whose count equals the rows fetched, because the
	 * three arrays are sized by the count and written once per row. Every failure is caught at the
	 * end and logged.
	 */
	final void loadPhGraph(String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = 0;
			GraphViewData[] data;
			GraphViewData[] maxLimitData = null;
			GraphViewData[] minLimitData = null;

			// The count decides both whether anything is drawn and the length of every array.
			// onCreate passes "PH" with mode "MAIN".
			countOfRecords = this.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// At least three records are needed. With a count of 2 or less the method goes
			// straight to the apology message and draws nothing.
			if (countOfRecords > 2)
			{
				data = new GraphViewData[countOfRecords];
				maxLimitData = new GraphViewData[countOfRecords];
				minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur = null;
				// 6.9 is the bottom bound of the fixed Y axis set below, where the "N/A" label
				// sits, so a row with no PH reading is plotted on the N/A line rather than
				// dropped.
				double poolValue = 6.9;
				int i = 0;

				// Main pool rows come from fetch key "PH" and wader/spa rows from "PH2". The same
				// mode test later picks the column and the range keys, so all these choices must
				// agree.
				if (inputMode.equals("MAIN"))
				{
					cur = this.database.fetchChemByType("PH");
				} else
				{
					cur = this.database.fetchChemByType("PH2");
				}
				if (cur != null)
				{
					// The row index i becomes the x value, so points keep cursor order. The left
					// end of the axis is labelled newest, and the fetch order must match that.
					while (cur.moveToNext())
					{
						try
						{
							if (inputMode.equals("MAIN"))
							{
								// "---" marks an unset reading. The text is checked first so that
								// only a real value is read as a double.
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_ph"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_ph"));
									list.add(String.valueOf(i + 1));
								} else
								{
									// This reset is needed because poolValue is declared outside
									// the loop; without it a previous row's reading would carry
									// over to an unset row.
									poolValue = 6.9;
								}
							} else
							{
								// Wader/spa readings live in their own column of the fetched row,
								// str_ph2.
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_ph2"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_ph2"));
									list.add(String.valueOf(i + 1));
								} else
								{
									poolValue = 6.9;
								}
							}
						} catch (Exception ex)
						{
							// A missing column or a null cell makes the read throw. The row is
							// logged and plotted at 6.9 like an unset one, so one bad row does not
							// stop the chart.
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 6.9;
						}

						// Every row repeats the same stored HIGH and LOW values at its own x, so
						// both limit series draw as flat lines across the whole width. The range
						// keys are "PH1" and "PH2", which are not the same as the fetch keys.
						// Double.valueOf turns each stored range into the point's y value.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);

							maxLimitData[i] = new GraphViewData(i, Double.valueOf(this.database
									.getRangeValue("PH1", "HIGH")));

							minLimitData[i] = new GraphViewData(i, Double.valueOf(this.database
									.getRangeValue("PH1", "LOW")));

						} else
						{
							data[i] = new GraphViewData(i, poolValue);

							maxLimitData[i] = new GraphViewData(i, Double.valueOf(this.database
									.getRangeValue("PH2", "HIGH")));

							minLimitData[i] = new GraphViewData(i, Double.valueOf(this.database
									.getRangeValue("PH2", "LOW")));
						}
						// i advances for every row, valid or not. This keeps data, maxLimitData
						// and minLimitData aligned index by index, with no gaps in the x
						// positions.
						i++;
					}
				}

				// The cursor is closed only after every row has been copied. The series built next
				// read only the arrays.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				// The reading line is drawn green at width 3 and both limit lines red-orange at
				// width 1. Each limit's legend title carries its value, so a stored high of 7.6
				// shows as "MAX = 7.6".
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("PH",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 00), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ String.valueOf(this.database.getRangeValue(
									"PH1", "HIGH")), new GraphViewSeriesStyle(
							Color.rgb(200, 50, 00), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ String.valueOf(this.database.getRangeValue(
									"PH1", "LOW")), new GraphViewSeriesStyle(
							Color.rgb(200, 50, 00), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("PH",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 00), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ String.valueOf(this.database.getRangeValue(
									"PH2", "HIGH")), new GraphViewSeriesStyle(
							Color.rgb(200, 50, 00), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ String.valueOf(this.database.getRangeValue(
									"PH2", "LOW")), new GraphViewSeriesStyle(
							Color.rgb(200, 50, 00), 1), minLimitData);
				}

				// Chart
				String chartTitle = "";
				if (inputMode.equals("MAIN"))
				{
					chartTitle = "Main Pool: PH";
				} else
				{
					chartTitle = "Wader/Spa: PH";
				}
				// A new view is built on every call rather than reused, so a repeated load never
				// mixes in series from an earlier chart.
				PhGraphView graphView = new PhGraphView(
						this,
						this,
						chartTitle);
				graphView.addSeries(datalineGraph); // data

				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Twelve labels over the fixed range 8 to 6.9 leave eleven even gaps of 0.1. So
				// "8.0" through "7.0" line up with their values and "N/A" lands on 6.9, the value
				// given to unset rows. Changing the bounds or the label count breaks this match.
				graphView.setVerticalLabels(new String[]
				{ "8.0", "7.9", "7.8", "7.7", "7.6", "7.5", "7.4", "7.3",
						"7.2", "7.1", "7.0", "N/A" });
				// A manual axis fixes the scale at the bounds set next instead of fitting it to
				// the data, which keeps the labels above in step with the plotted values.
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(8, 6.9);
				// Three labels spread from left to right: newest at the left end, the record count
				// in the middle, oldest at the right.
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.BOTTOM);
				// The viewport spans x from 0 to count minus 1, exactly the indices written above;
				// with 5 records it shows x 0 to 4.
				graphView.setViewPort(0, countOfRecords - 1);
				// With scrolling off, all records are squeezed into the view's width rather than
				// paged.
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = null;
				// graph1 is the single chart slot of the charting layout. Clearing its children
				// first means the new chart replaces the old one instead of stacking beside it.
				layout = (LinearLayout) findViewById(R.id.graph1);
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				// Reached when the count is 2 or less. showMessage swallows its own errors, so
				// this path always returns quietly.
				this.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			// Any failure in counting, reading ranges, building the view or finding the layout
			// ends here and is only logged. The earlier chart stays on screen if the swap above
			// was not reached.
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadPhGraph, for chlorine: type keys "CH" and "CH2", columns str_chlorine and
	 * str_chlorine2, range keys "CH1" and "CH2". Unset or unreadable readings become 0.0 here, not
	 * the bottom of the axis.
	 */
	static void loadChlorineGraph(ChartingActivity activity, String inputMode,
			String inputType)
	{
		try
		{
			// As in the PH chart, inputType drives only this count, while the fetch key comes from
			// inputMode.
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// Three or more records are required; otherwise the message below is shown and no view
			// is built.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("CH");
				} else
				{
					cur = activity.database.fetchChemByType("CH2");
				}
				if (cur != null)
				{
					// i is scoped to the non-null cursor branch and indexes all three arrays in
					// step.
					int i = 0;
					while (cur.moveToNext())
					{
						// Declared inside the loop and set to 0.0 for each row, so an unset or
						// unreadable reading never inherits the previous row's value.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_chlorine"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_chlorine"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_chlorine2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_chlorine2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							// A read failure is logged and leaves this row at 0.0.
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// Main pool limits use range key "CH1" and wader/spa limits "CH2". The
						// same pair is read again for the legend titles, so both reads must name
						// the same key.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CH1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CH1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CH2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CH2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed after the loop, once every row has been copied into the
				// arrays.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					// Styles match the PH chart. The legend titles join the stored range value
					// straight onto "MAX = " and "MIN = " by string concatenation.
					datalineGraph = new GraphViewSeries("Chlorine",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("CH1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("CH1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Chlorine",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("CH2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("CH2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Chlorine"
						: "Wader/Spa: Chlorine";
				// Held as the LineGraphView base type, so the setup calls below are the same as
				// for the other charts; only the constructed subclass differs.
				LineGraphView graphView = new ChlorineGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Twelve labels over bounds 10 to -1 give eleven gaps of 1.0. So "10" down to "0"
				// match their values and "N/A" sits at -1, while unset rows plotted at 0.0 land on
				// the "0" line.
				graphView.setVerticalLabels(new String[]
				{ "10", "9", "8", "7", "6", "5", "4", "3", "2", "1", "0",
						"N/A" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(10.0, -1.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				// The legend sits at the bottom, as in the PH chart; every later chart in this
				// class aligns it to the top.
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.BOTTOM);
				// With 3 records the viewport runs from x 0.0 to 2, covering every index written
				// in the loop.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// Clears the single graph1 slot so the chlorine chart replaces whatever chart was
				// shown before.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			// Failures are only logged, under the same tag the PH loader uses.
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for combined chlorine: fetch keys "CHCOMB" and "CHCOMB2",
	 * columns str_ch_combine and str_ch_combine2, range keys "COMBCH1" and "COMBCH2". Unset or
	 * unreadable readings become 0.0. On this axis that is the bottom line, the same place as a
	 * real zero reading. At least three records are needed, and failures are only logged.
	 */
	static void loadCombinedChlorineGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			// The count comes from inputType, while the cursor below is chosen from inputMode; the
			// two must describe the same rows for the arrays to fit.
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("CHCOMB");
				} else
				{
					cur = activity.database.fetchChemByType("CHCOMB2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Starts at 0.0 for each row; only a non-empty, non-"---" cell replaces
						// it.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_ch_combine"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_ch_combine"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_ch_combine2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_ch_combine2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// The range values are read again for every row. They do not change
						// between rows, so the limit series are flat lines.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("COMBCH1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("COMBCH1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("COMBCH2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("COMBCH2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed before the series are built from the finished arrays.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Comb. Chlorine",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("COMBCH1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("COMBCH1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Comb. Chlorine",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("COMBCH2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("COMBCH2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Comb. Chlorine"
						: "Wader/Spa: Comb. Chlorine";
				LineGraphView graphView = new CombinedChlorineGraphView(
						activity, activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Nine labels over bounds 2.0 to 0.0 give eight gaps of 0.25, so each label
				// matches its value. There is no "N/A" label here, and the 0.00 line carries both
				// real zeros and unset rows.
				graphView.setVerticalLabels(new String[]
				{ "2.00", "1.75", "1.50", "1.25", "1.00", "0.75", "0.50",
						"0.25", "0.00" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(2.0, 0.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The x range 0 to count minus 1 matches the indices filled in the loop.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// Removing the old children before adding keeps only one chart in graph1.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for alkalinity: fetch keys "ALK" and "ALK2", columns
	 * str_alkalinity and str_alkalinity2, range keys "ALK1" and "ALK2". Unset or unreadable
	 * readings become 0.0, which lies below this chart's bottom bound of 20.
	 */
	static void loadAlkalinityGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// Fewer than three records shows the apology message instead of a chart.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("ALK");
				} else
				{
					cur = activity.database.fetchChemByType("ALK2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Reset to 0.0 for each row, so an unset row plots at 0.0 regardless of
						// earlier rows.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_alkalinity"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_alkalinity"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_alkalinity2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_alkalinity2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// Main pool limits use "ALK1" and wader/spa limits "ALK2". The same keys
						// feed the legend titles further down.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("ALK1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("ALK1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("ALK2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("ALK2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed once the arrays hold every row.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Alkalinity",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("ALK1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("ALK1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Alkalinity",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("ALK2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("ALK2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Alkalinity"
						: "Wader/Spa: Alkalinity";
				LineGraphView graphView = new AlkalinityGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Twenty labels from 400 down to 20 over bounds 400 to 20 give nineteen gaps of
				// 20, so each label matches its value. An unset row at 0.0 falls 20 below the
				// lowest label.
				graphView.setVerticalLabels(new String[]
				{ "400", "380", "360", "340", "320", "300", "280", "260",
						"240", "220", "200", "180", "160", "140", "120", "100",
						"80", "60", "40", "20" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(400.0, 20.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The viewport covers x 0 to count minus 1, one step per record.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The old chart in graph1 is removed before the alkalinity chart is added.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for calcium hardness: fetch keys "CALCIUM" and "CALCIUM2",
	 * columns str_calcium_hardness and str_calcium_hardness2, range keys "CALCIUM1" and
	 * "CALCIUM2". Unset or unreadable readings become 0.0, which is below this chart's bottom
	 * bound of 50.
	 */
	static void loadCalciumHardnessGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// Needs three or more records before any array is allocated.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("CALCIUM");
				} else
				{
					cur = activity.database.fetchChemByType("CALCIUM2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Starts each row at 0.0, the value kept when the cell holds "---" or
						// cannot be read.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_calcium_hardness"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_calcium_hardness"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_calcium_hardness2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_calcium_hardness2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// The limit lines for the main pool come from "CALCIUM1" and for the
						// wader/spa from "CALCIUM2", repeated at each x.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CALCIUM1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CALCIUM1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CALCIUM2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("CALCIUM2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed after all rows are copied.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Calcium Hardness",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("CALCIUM1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("CALCIUM1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Calcium Hardness",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("CALCIUM2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("CALCIUM2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Calcium Hardness"
						: "Wader/Spa: Calcium Hardness";
				LineGraphView graphView = new CalciumHardnessGraphView(
						activity, activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Forty-six labels from 500 down to 50 over bounds 500 to 50 give forty-five gaps
				// of 10, which keeps each label on its value. Adding or dropping one label without
				// changing the bounds shifts every label off its line.
				graphView.setVerticalLabels(new String[]
				{ "500", "490", "480", "470", "460", "450", "440", "430",
						"420", "410", "400", "390", "380", "370", "360", "350",
						"340", "330", "320", "310", "300", "290", "280", "270",
						"260", "250", "240", "230", "220", "210", "200", "190",
						"180", "170", "160", "150", "140", "130", "120", "110",
						"100", "90", "80", "70", "60", "50" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(500.0, 50.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// With 10 records the viewport runs from x 0 to 9.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// Replaces the chart in graph1 with the calcium hardness view.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for stabilizer: fetch keys "STAB" and "STAB2", columns
	 * str_stabilizer and str_stabilizer2, range keys "STABILIZER1" and "STABILIZER2". Unset or
	 * unreadable readings become 0.0, which here is the bottom bound, on the "0" line.
	 */
	static void loadStabilizerGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// Fewer than three records means no chart, only the message.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("STAB");
				} else
				{
					cur = activity.database.fetchChemByType("STAB2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Reset per row so that unset rows plot at 0.0.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_stabilizer"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_stabilizer"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_stabilizer2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_stabilizer2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// The main pool uses range key "STABILIZER1" and the wader/spa
						// "STABILIZER2" for both limit lines.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("STABILIZER1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("STABILIZER1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("STABILIZER2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("STABILIZER2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed before the series are built.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Stabilizer",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("STABILIZER1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("STABILIZER1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Stabilizer",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("STABILIZER2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("STABILIZER2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Stabilizer"
						: "Wader/Spa: Stabilizer";
				LineGraphView graphView = new StabilizerGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Sixteen labels from 150 down to 0 over bounds 150 to 0 give fifteen gaps of 10,
				// so each label matches its value.
				graphView.setVerticalLabels(new String[]
				{ "150", "140", "130", "120", "110", "100", "90", "80", "70",
						"60", "50", "40", "30", "20", "10", "0" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(150.0, 0.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The viewport spans all x indices written in the loop.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The previous chart is removed before this one is added to graph1.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for salt: fetch keys "SALT" and "SALT2", range keys "SALT1"
	 * and "SALT2". Unset or unreadable readings become 0.0, the bottom bound of this chart.
	 */
	static void loadSaltGraph(ChartingActivity activity, String inputMode,
			String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// The three-record minimum applies here as in every loader.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("SALT");
				} else
				{
					cur = activity.database.fetchChemByType("SALT2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Each row starts at 0.0 and keeps it unless a real reading is found.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								// Salt readings are read from str_extra_1 for the main pool and
								// from str_extra_12 for the wader/spa, not from a column named for
								// salt.
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_extra_1"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_extra_1"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_extra_12"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_extra_12"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// Limit lines use "SALT1" for the main pool and "SALT2" for the wader/spa,
						// one point per row.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SALT1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SALT1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SALT2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SALT2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed after every row is copied.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Salt",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("SALT1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("SALT1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Salt",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("SALT2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("SALT2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Salt"
						: "Wader/Spa: Salt";
				LineGraphView graphView = new SaltGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Fifty-one labels from 5000 down to 0 over bounds 5000 to 0 give fifty gaps of
				// 100, so each label matches its value.
				graphView.setVerticalLabels(new String[]
				{ "5000", "4900", "4800", "4700", "4600", "4500", "4400",
						"4300", "4200", "4100", "4000", "3900", "3800", "3700",
						"3600", "3500", "3400", "3300", "3200", "3100", "3000",
						"2900", "2800", "2700", "2600", "2500", "2400", "2300",
						"2200", "2100", "2000", "1900", "1800", "1700", "1600",
						"1500", "1400", "1300", "1200", "1100", "1000", "900",
						"800", "700", "600", "500", "400", "300", "200", "100",
						"0" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(5000.0, 0.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The viewport runs across x 0 to count minus 1.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The salt view replaces whatever graph1 held.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for total dissolved solids: fetch keys "TDS" and "TDS2",
	 * range keys "TDS1" and "TDS2". Unset or unreadable readings become 0.0, the bottom bound of
	 * this chart.
	 */
	static void loadTdsGraph(ChartingActivity activity, String inputMode,
			String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// The chart is drawn only for three or more records.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("TDS");
				} else
				{
					cur = activity.database.fetchChemByType("TDS2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Reset to 0.0 at the start of each row.
						double poolValue = 0.0;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								// Main pool readings come from str_extra_2 and wader/spa readings
								// from str_extra_22.
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_extra_2"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_extra_2"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_extra_22"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_extra_22"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// Limit lines use "TDS1" for the main pool and "TDS2" for the wader/spa.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("TDS1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("TDS1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("TDS2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("TDS2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed after all rows are read.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					// The reading series is titled "TDS:" with a trailing colon, as shown in the
					// legend.
					datalineGraph = new GraphViewSeries("TDS:",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("TDS1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("TDS1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("TDS:",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = "
							+ activity.database.getRangeValue("TDS2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("TDS2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Total Dissolved Solids"
						: "Wader/Spa: Total Dissolved Solids";
				LineGraphView graphView = new TdsGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Thirty-one labels from 3000 down to 0 over bounds 3000 to 0 give thirty gaps of
				// 100, so each label matches its value.
				graphView.setVerticalLabels(new String[]
				{ "3000", "2900", "2800", "2700", "2600", "2500", "2400",
						"2300", "2200", "2100", "2000", "1900", "1800", "1700",
						"1600", "1500", "1400", "1300", "1200", "1100", "1000",
						"900", "800", "700", "600", "500", "400", "300", "200",
						"100", "0" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(3000.0, 0.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The x range covers every record index.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The TDS view replaces the previous chart in graph1.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same count, fetch and placement flow as the other loaders, with fetch keys "TEMP" and
	 * "TEMP2" and columns str_pooltemp and str_pooltemp2. Only the reading series is drawn: no
	 * range keys are read and no limit lines are added. Unset or unreadable readings become 0.0,
	 * below the bottom bound of 30.
	 */
	static void loadTemperatureGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			if (countOfRecords > 2)
			{
				// Only one array is needed, because this chart has no limit series.
				GraphViewData[] data = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("TEMP");
				} else
				{
					cur = activity.database.fetchChemByType("TEMP2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Declared with no initial value. Every branch below, the catch included,
						// assigns it, which Java requires before its use in data[i].
						double poolValue;
						try
						{
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_pooltemp"))
										.equals("---"))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_pooltemp"));
									list.add(String.valueOf(i + 1));
								} else
								{
									poolValue = 0.0;
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_pooltemp2"))
									.equals("---"))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_pooltemp2"));
								list.add(String.valueOf(i + 1));
							} else
							{
								poolValue = 0.0;
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}
						// Written for every row, whatever branch set poolValue, so x stays aligned
						// with cursor order.
						data[i] = new GraphViewData(i, poolValue);
						i++;
					}
				}

				// The cursor is closed once the data array is filled.
				cur.close();
				// Both branches of the conditional build the same series; the mode changes only
				// the rows fetched and the title.
				GraphViewSeries datalineGraph = inputMode.equals("MAIN") ? new GraphViewSeries(
						"Pool Temperature", new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3),
						data) : new GraphViewSeries("Pool Temperature", new GraphViewSeriesStyle(Color.rgb(0,
						255, 0), 3), data);

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Pool Temperature"
						: "Wader/Spa: Pool Temperature";
				LineGraphView graphView = new TemperatureGraphView(activity,
						activity, chartTitle);
				graphView.addSeries(datalineGraph);
				// Nineteen labels from 120 down to 30 over bounds 120 to 30 give eighteen gaps of
				// 5, so each label matches its value.
				graphView.setVerticalLabels(new String[]
				{ "120", "115", "110", "105", "100", "95", "90", "85", "80",
						"75", "70", "65", "60", "55", "50", "45", "40", "35",
						"30" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(120.0, 30.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setLegendAlign(LegendAlign.TOP);
				// The viewport runs from 0.0 to the last record index.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The temperature view replaces the previous chart in graph1.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Same flow as loadChlorineGraph, for saturation index: fetch keys "SAT1" and "SAT2", columns
	 * str_saturation_index1 and str_saturation_index2, range keys "SATINDEX1" and "SATINDEX2".
	 * Unset or unreadable readings become 0.0, the middle of this chart's axis.
	 */
	static void loadSaturationIndexGraph(ChartingActivity activity,
			String inputMode, String inputType)
	{
		try
		{
			int countOfRecords = activity.database.countChemRecords(inputType);
			Log.i("RECORD COUNT", String.valueOf(countOfRecords));
			// As elsewhere, at least three records are required.
			if (countOfRecords > 2)
			{
				GraphViewData[] data = new GraphViewData[countOfRecords];
				GraphViewData[] maxLimitData = new GraphViewData[countOfRecords];
				GraphViewData[] minLimitData = new GraphViewData[countOfRecords];

				List<String> list = new ArrayList<String>();
				Cursor cur;
				if (inputMode.equals("MAIN"))
				{
					cur = activity.database.fetchChemByType("SAT1");
				} else
				{
					cur = activity.database.fetchChemByType("SAT2");
				}
				if (cur != null)
				{
					int i = 0;
					while (cur.moveToNext())
					{
						// Each row starts at 0.0, which is the value an empty cell leaves in
						// place.
						double poolValue = 0.0;
						try
						{
							// saturation index rows are empty rather than "---" when unset
							if (inputMode.equals("MAIN"))
							{
								if (!cur.getString(
										cur.getColumnIndexOrThrow("str_saturation_index1"))
										.equals(""))
								{
									poolValue = cur.getDouble(cur
											.getColumnIndexOrThrow("str_saturation_index1"));
									list.add(String.valueOf(i + 1));
								}
							} else if (!cur.getString(
									cur.getColumnIndexOrThrow("str_saturation_index2"))
									.equals(""))
							{
								poolValue = cur.getDouble(cur
										.getColumnIndexOrThrow("str_saturation_index2"));
								list.add(String.valueOf(i + 1));
							}
						} catch (Exception ex)
						{
							Log.i("ERROR", ex.getMessage().toString());
							poolValue = 0.0;
						}

						// Limit lines come from "SATINDEX1" for the main pool and "SATINDEX2" for
						// the wader/spa.
						if (inputMode.equals("MAIN"))
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SATINDEX1", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SATINDEX1", "LOW")));
						} else
						{
							data[i] = new GraphViewData(i, poolValue);
							maxLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SATINDEX2", "HIGH")));
							minLimitData[i] = new GraphViewData(i, Double.valueOf(activity.database
									.getRangeValue("SATINDEX2", "LOW")));
						}
						i++;
					}
				}

				// The cursor is closed before the series are built.
				cur.close();
				GraphViewSeries datalineGraph;
				GraphViewSeries limitMax;
				GraphViewSeries limitMin;
				if (inputMode.equals("MAIN"))
				{
					datalineGraph = new GraphViewSeries("Saturation Index",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					// The max title puts a "+" before the stored high, so a high of 0.3 shows as
					// "MAX = +0.3". The min title adds no sign and shows the stored low as it is.
					limitMax = new GraphViewSeries("MAX = +"
							+ activity.database.getRangeValue("SATINDEX1", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("SATINDEX1", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				} else
				{
					datalineGraph = new GraphViewSeries("Saturation Index",
							new GraphViewSeriesStyle(Color.rgb(0, 255, 0), 3), data);
					limitMax = new GraphViewSeries("MAX = +"
							+ activity.database.getRangeValue("SATINDEX2", "HIGH"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), maxLimitData);
					limitMin = new GraphViewSeries("MIN = "
							+ activity.database.getRangeValue("SATINDEX2", "LOW"),
							new GraphViewSeriesStyle(Color.rgb(200, 50, 0), 1), minLimitData);
				}

				// Chart
				String chartTitle = inputMode.equals("MAIN") ? "Main Pool: Saturation Index"
						: "Wader/Spa: Saturation Index";
				LineGraphView graphView = new SaturationIndexGraphView(
						activity, activity, chartTitle);
				graphView.addSeries(datalineGraph);
				graphView.addSeries(limitMax);
				graphView.addSeries(limitMin);
				// Twenty-one labels from +1.0 down to -1.0 over bounds 1.0 to -1.0 give twenty
				// gaps of 0.1. Unset rows at 0.0 sit on the middle "0" line, where a real index of
				// zero is also drawn.
				graphView.setVerticalLabels(new String[]
				{ "+1.0", "+0.9", "+0.8", "+0.7", "+0.6", "+0.5", "+0.4",
						"+0.3", "+0.2", "+0.1", "0", "-.1", "-.2", "-.3", "-.4",
						"-.5", "-.6", "-.7", "-.8", "-.9", "-1.0" });
				graphView.setManualYAxis(true);
				graphView.setManualYAxisBounds(1.0, -1.0);
				graphView.setHorizontalLabels(new String[]
				{ "<--- Newest",
						"Total Records: "
								+ String.valueOf(countOfRecords),
						"Oldest --->" });
				graphView.setShowLegend(true);
				graphView.setLegendAlign(LegendAlign.TOP);
				// The viewport spans every record index.
				graphView.setViewPort(0.0, countOfRecords - 1);
				graphView.setScrollable(false);

				// Link Chart View
				LinearLayout layout = (LinearLayout) activity
						.findViewById(R.id.graph1);
				// The saturation index view replaces the previous chart in graph1.
				layout.removeAllViews();
				layout.addView(graphView);
			} else
			{
				activity.showMessage("I am sorry but you do not have enough data points to display a graph.  Please add 3 or more data points to graph.");
			}
		} catch (Exception e)
		{
			Log.i("subLoadGraphPHERROR", e.getMessage().toString());
		}
	}

	/**
	 * Shows a non-cancelable two-button prompt. The positive button, labelled from
	 * R.string.alert_dialog_market, gets a ChartPlayStoreClickListener; the negative, from
	 * R.string.alert_dialog_close, gets a DismissClickListener; both are built on this activity.
	 * Unlike the other dialog builders here it has no try/catch, so a failure reaches the caller.
	 */
	public final void showProVersionDialog()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"This feature requires the Pro Version.  \nWould you like to visit the Google Play store?")
				.setCancelable(false)
				.setPositiveButton(R.string.alert_dialog_market,
						new ChartPlayStoreClickListener(this))
				.setNegativeButton(R.string.alert_dialog_close,
						new DismissClickListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds the first picker from the alert_dialog_sorting layout and fills its lv_sorting list
	 * with two entries. A ChartMenuListener built on this activity receives the tapped position: 0
	 * for "Main Pool Charts" and 1 for "Wader/Spa Charts". Reordering the array changes what each
	 * position means. The dialog is cancelable, kept in mainPoolSelectDialog, and any error is
	 * logged under "SORTING".
	 */
	protected final void showPoolSelectDialog()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.alert_dialog_sorting, null);

			ListView listView = (ListView) view.findViewById(R.id.lv_sorting);
			// This inner catch covers only filling the list. If it fails, the dialog still opens
			// with an empty list and the click listener set.
			try
			{

				String[] all_values =
				{ "Main Pool Charts", "Wader/Spa Charts" };

				ArrayAdapter<String> list_display = new ArrayAdapter<String>(
						this, android.R.layout.simple_list_item_1, all_values);

				listView.setAdapter(list_display);
			} catch (Exception e)
			{
				// empty
			}

			/* set onItemClickListener for the whole list */
			listView.setOnItemClickListener(new ChartMenuListener(this));

			builder.setIcon(R.drawable.refresh).setCancelable(true)
					.setTitle("Select Pool to View").setView(view);

			// Stored before show, so the field already points to this dialog while it is on
			// screen.
			this.mainPoolSelectDialog = builder.create();
			this.mainPoolSelectDialog.show();

		} catch (Exception e)
		{
			Log.w("SORTING", e.getMessage().toString());
		}
	}

	/**
	 * Builds the main pool chart picker the same way, with ten chart names.
	 * MainPoolChartItemClickListener, built on this activity, gets the tapped position from 0
	 * ("PH") to 9 ("Saturation Index"), so the array order fixes which position stands for which
	 * chart. The dialog is kept in mainPoolChartDialog, and errors are logged under "SORTINGName".
	 */
	protected final void showMainPoolChartDialog()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.alert_dialog_sorting, null);

			ListView listView = (ListView) view.findViewById(R.id.lv_sorting);
			try
			{
				// The ten names match the ten chart loaders in this class, in the order they are
				// declared.
				String[] all_values =
				{ "PH", "Chlorine", "Combined Chlorine", "Alkalinity",
						"Calcium Hardness", "Stabilizer", "Salt",
						"Total Dissolved Solids", "Pool Temperature",
						"Saturation Index" };

				ArrayAdapter<String> list_display = new ArrayAdapter<String>(
						this, android.R.layout.simple_list_item_1, all_values);

				// If setting the adapter fails, the empty catch below lets the dialog open without
				// entries.
				listView.setAdapter(list_display);
			} catch (Exception e)
			{
				// empty
			}

			/* set onItemClickListener for the whole list */
			listView.setOnItemClickListener(new MainPoolChartItemClickListener(
					this));

			builder.setIcon(R.drawable.refresh).setCancelable(true)
					.setTitle("Select Main Pool Chart").setView(view);

			this.mainPoolChartDialog = builder.create();
			this.mainPoolChartDialog.show();

		} catch (Exception e)
		{
			Log.w("SORTINGName", e.getMessage().toString());
		}
	}

	/**
	 * Builds the same ten-name list, in the same order as the main pool picker, and hands taps to
	 * a WaderChartItemClickListener built on this activity. The dialog is kept in
	 * waderSpaChartDialog, and errors are logged under "SORTINGName".
	 */
	protected final void showWaderSpaChartDialog()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.alert_dialog_sorting, null);

			ListView listView = (ListView) view.findViewById(R.id.lv_sorting);
			try
			{
				String[] all_values =
				{ "PH", "Chlorine", "Combined Chlorine", "Alkalinity",
						"Calcium Hardness", "Stabilizer", "Salt",
						"Total Dissolved Solids", "Pool Temperature",
						"Saturation Index" };

				ArrayAdapter<String> list_display = new ArrayAdapter<String>(
						this, android.R.layout.simple_list_item_1, all_values);
				// The positions this list reports match the main pool picker one for one, since
				// both arrays are identical.
				listView.setAdapter(list_display);
			} catch (Exception e)
			{
				// empty
			}
			/* set onItemClickListener for the whole list */
			listView.setOnItemClickListener(new WaderChartItemClickListener(
					this));

			builder.setIcon(R.drawable.refresh).setCancelable(true)
					.setTitle("Select Wader/Spa Chart").setView(view);

			this.waderSpaChartDialog = builder.create();
			this.waderSpaChartDialog.show();

		} catch (Exception e)
		{
			Log.w("SORTINGName", e.getMessage().toString());
		}
	}

	/**
	 * Ends the activity on Back; onDestroy then closes the database adapter.
	 */
	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	/**
	 * Order matters here. requestWindowFeature runs before setContentView, as Android requires.
	 * The views are looked up after the content is set. The database is opened before the color
	 * load and the default chart, and the custom title is installed last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Custom title ?
		this.customTitleEnabled = this
				.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Content
		this.setContentView(R.layout.charting);

		// Database handler
		this.database = new PoolTracDbAdapter(this);
		// Must come before getColorProfile and loadPhGraph, which both query through this adapter.
		this.database.open();

		getIntent().getExtras();

		// These lookups rely on the charting layout set above; run before setContentView, they
		// would find nothing.
		this.mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		this.closeResultsButton = (Button) findViewById(R.id.btn_closeresults);
		this.selectWhatButton = (Button) findViewById(R.id.btn_SelectWhat);

		// Load the Correct Colors
		int currentColor = this.database.getColorProfile();
		// The color row is chosen by the profile id stored in the database. moveToFirst positions
		// the cursor on that row before the eight color columns are read.
		Cursor cur1 = this.database.fetchColor(currentColor);
		if (cur1 != null)
		{
			cur1.moveToFirst();

			this.color1 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_1")));
			this.color2 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_2")));
			this.color3 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_3")));
			this.color4 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_4")));
			this.color5 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_5")));
			this.color6 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_6")));
			this.color7 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_7")));
			this.color8 = (cur1.getInt(cur1
					.getColumnIndexOrThrow("str_colors_8")));
		}
		// The color cursor is closed once the eight values are copied into the fields.
		cur1.close();
		// Set the Main Background
		this.mainLayout.setBackgroundColor(Color.BLACK);

		// isProVersion mirrors the license check: true only when isLicensed returns true, false
		// for any other result.
		if (PoolTracDbAdapter.isLicensed(this.getApplicationContext()) == true)
		{
			this.isProVersion = true;
		} else
		{
			this.isProVersion = false;
		}

		/* always set onClickListener to the buttons */
		this.selectWhatButton
				.setOnClickListener(new ChartSelectClickListener(this));
		// The listeners are attached before the default chart loads, so the buttons work even if
		// that load draws nothing.
		this.closeResultsButton
				.setOnClickListener(new ChartFinishClickListener(this));

		/* always set default chart */
		this.selectWhatButton.setText("Selected Chart Main Pool: PH");
		// The button text set just above and this call must name the same chart. Type "PH" is the
		// count key for the rows loadPhGraph fetches in "MAIN" mode.
		this.loadPhGraph("MAIN", "PH");

		// The custom title layout is installed only if the window accepted the feature.
		// titleTvLeft exists only inside that title layout, so its text is set in the same branch.
		if (this.customTitleEnabled)
		{
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.customtitle_home);
			((TextView) this.findViewById(R.id.titleTvLeft))
					.setText("Chem Calculator Results");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true after the base call but adds no menu items of its own.
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The adapter opened in onCreate is closed with the screen.
		this.database.close();
	}

	/**
	 * The switch has only a default branch, so every menu item is passed to the base handler.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		final int menuItemId = item.getItemId();

		switch (menuItemId)
		{
		default:
			return super.onMenuItemSelected(featureId, item);
		}
	}
}
