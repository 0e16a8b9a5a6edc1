package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphView.LegendAlign;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line chart: draws the title, the labels, each series' points
 * joined by lines in its colour and thickness within the y bounds and the view port, and the
 * legend.
 */
public class LineGraphView extends GraphView {
    private final String title;
    private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
    private String[] verticalLabels = new String[0];
    private String[] horizontalLabels = new String[0];
    private boolean manualYAxis;
    private double maxY;
    private double minY;
    private boolean showLegend;
    private LegendAlign legendAlign = LegendAlign.MIDDLE;
    private double viewportStart;
    private double viewportSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context);
        this.title = title;
    }

    /** Adds a series. */
    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }

    public void setVerticalLabels(String[] labels) {
        verticalLabels = labels;
    }

    public void setHorizontalLabels(String[] labels) {
        horizontalLabels = labels;
    }

    public void setManualYAxis(boolean manual) {
        manualYAxis = manual;
    }

    public void setManualYAxisBounds(double max, double min) {
        maxY = max;
        minY = min;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setLegendAlign(LegendAlign align) {
        legendAlign = align;
    }

    public void setViewPort(double start, double size) {
        viewportStart = start;
        viewportSize = size;
    }

    /**
     * The body is empty here, so the argument is ignored and the chart never scrolls; in the chart
     * library this call lets the user scroll the view port.
     */
    public void setScrollable(boolean scrollable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float text = 12 * density, left = 48 * density, top = 2 * text, right = getWidth() - 8 * density;
        float bottom = getHeight() - 2 * text;
        double low = minY, high = maxY, start = viewportStart, size = viewportSize;
        if (!manualYAxis || high <= low) {
            low = Double.MAX_VALUE;
            high = -Double.MAX_VALUE;
            for (GraphViewSeries s : series) {
                for (GraphViewData p : s.values) {
                    if (p != null) {
                        low = Math.min(low, p.y);
                        high = Math.max(high, p.y);
                    }
                }
            }
            if (high <= low) {
                high = low + 1;
            }
        }
        if (size <= 0) {
            size = 1;
        }
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, getWidth() / 2f, text, paint);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < verticalLabels.length; i++) {
            float y = top + (verticalLabels.length == 1 ? 0 : (bottom - top) * i / (verticalLabels.length - 1));
            canvas.drawText(verticalLabels[i], left - 4 * density, y + text / 3, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < horizontalLabels.length; i++) {
            float x = left + (horizontalLabels.length == 1 ? 0 : (right - left) * i / (horizontalLabels.length - 1));
            canvas.drawText(horizontalLabels[i], x, bottom + text * 1.5f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (GraphViewSeries s : series) {
            paint.setColor(s.style.color);
            paint.setStrokeWidth(s.style.thickness * density);
            GraphViewData last = null;
            for (GraphViewData p : s.values) {
                if (p == null) {
                    continue;
                }
                if (last != null) {
                    canvas.drawLine(x(last, start, size, left, right), y(last, low, high, top, bottom),
                            x(p, start, size, left, right), y(p, low, high, top, bottom), paint);
                }
                last = p;
            }
        }
        if (showLegend) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            float y = legendAlign == LegendAlign.TOP ? top + text : legendAlign == LegendAlign.BOTTOM
                    ? bottom - text * series.size() : (top + bottom) / 2;
            for (GraphViewSeries s : series) {
                paint.setColor(s.style.color);
                canvas.drawRect(right - 120 * density, y - text / 2, right - 110 * density, y, paint);
                canvas.drawText(s.name, right - 106 * density, y, paint);
                y += text;
            }
        }
    }

    private static float x(GraphViewData p, double start, double size, float left, float right) {
        return (float) (left + (p.x - start) / size * (right - left));
    }

    private static float y(GraphViewData p, double low, double high, float top, float bottom) {
        double v = Math.max(low, Math.min(high, p.y));
        return (float) (bottom - (v - low) / (high - low) * (bottom - top));
    }
}
