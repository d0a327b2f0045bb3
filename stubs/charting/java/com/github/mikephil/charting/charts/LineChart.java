/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 * It draws the filled line through the entries, the x labels, the y-axis labels through their
 * formatter and, until data is set, the no-data text. It takes no touch input.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.NumberFormat;
import java.util.List;

public class LineChart extends View {
    public static final int PAINT_INFO = 7;
    public static final int PAINT_DESCRIPTION = 11;

    private Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private final RectF offsets = new RectF();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12));
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(dp(9));
    }

    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : which == PAINT_DESCRIPTION ? descPaint : null;
    }

    public void setPaint(Paint p, int which) {
        if (which == PAINT_INFO) {
            infoPaint = p;
        } else if (which == PAINT_DESCRIPTION) {
            descPaint = p;
        }
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descPaint.setColor(color);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * This stand-in takes no touch input, so the three touch settings change nothing.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Offsets of the drawing area from the view's edges, in pixels.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets.set(left, top, right, bottom);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Recomputes the y range from the entries as they are now.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry entry : data.getDataSet().getEntries()) {
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        if (min > max) {
            min = 0;
            max = 0;
        }
        axisLeft.calculate(min, max);
        axisRight.calculate(min, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        RectF content = new RectF(offsets.left, offsets.top, getWidth() - offsets.right, getHeight() - offsets.bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(content, paint);

        drawLine(canvas, content);
        drawYAxis(canvas, content, axisLeft, true);
        drawYAxis(canvas, content, axisRight, false);
        drawXAxis(canvas, content);

        if (!description.isEmpty()) {
            canvas.drawText(description, content.right - dp(4), content.bottom - dp(4), descPaint);
        }
    }

    private float xFor(int index, RectF content) {
        int count = data.getXVals().size();
        return count > 1 ? content.left + content.width() * index / (count - 1) : content.centerX();
    }

    private float yFor(float value, RectF content) {
        return content.bottom - (value - axisLeft.mAxisMinimum) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) * content.height();
    }

    private void drawLine(Canvas canvas, RectF content) {
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = xFor(entry.getXIndex(), content);
            float y = yFor(entry.getVal(), content);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(line);
            fill.lineTo(xFor(entries.get(entries.size() - 1).getXIndex(), content), content.bottom);
            fill.lineTo(xFor(entries.get(0).getXIndex(), content), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry entry : entries) {
            float x = xFor(entry.getXIndex(), content);
            float y = yFor(entry.getVal(), content);
            if (set.isDrawCircles()) {
                canvas.drawCircle(x, y, dp(3), paint);
            }
            if (set.isDrawValues()) {
                canvas.drawText(NumberFormat.getInstance().format(entry.getVal()), x, y - dp(5), paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(axis.getTextColor());
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = left == inside ? (left ? content.left : content.right) + dp(4) : (left ? content.left : content.right) - dp(4);
        for (float value : axis.getLabelValues()) {
            float y = yFor(value, content);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(value), x, y - dp(3), paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        List<String> labels = data.getXVals();
        if (!xAxis.isEnabled() || labels.isEmpty()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        paint.setColor(xAxis.getTextColor());
        paint.setStrokeWidth(1f);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float textHeight = paint.getFontSpacing();
        // Labels closer than one rotated text height would overlap, so only every step-th is drawn.
        float spacing = labels.size() > 1 ? content.width() / (labels.size() - 1) : content.width();
        float needed = Math.sin(angle) > 0.1 ? (float) (textHeight / Math.sin(angle)) : paint.measureText("MMMMMM");
        int step = Math.max(1, (int) Math.ceil(needed / spacing));
        for (int i = 0; i < labels.size(); i += step) {
            float x = xFor(i, content);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            float reach = (float) (paint.measureText(labels.get(i)) * Math.cos(angle));
            if (xAxis.isAvoidFirstLastClippingEnabled() && x + reach > getWidth()) {
                x = getWidth() - reach;
            }
            float y = bottom ? axisY + textHeight : axisY - dp(4);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(labels.get(i), x, y, paint);
            canvas.restore();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
