/*
 * Stand-in for MPAndroidChart, which no registry here serves: only what HistoryGraphView calls.
 * It draws the filled line through the entries, the x labels below it, the left axis's labels
 * inside it through their formatter and, until data is set, the no-data text. It takes no touch
 * input.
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

import java.util.List;

public class LineChart extends View {
    public static final int PAINT_INFO = 7;

    private Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private String noDataText = "No chart data available.";
    private final RectF offsets = new RectF();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12));
    }

    /**
     * PAINT_INFO, the no-data text's paint, is the only paint kept.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : null;
    }

    public void setPaint(Paint p, int which) {
        if (which == PAINT_INFO) {
            infoPaint = p;
        }
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * HistoryGraphView sets an empty description, and this stand-in draws none, so these two change
     * nothing.
     */
    public void setDescription(String description) {
    }

    public void setDescriptionColor(int color) {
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

    /**
     * HistoryGraphView switches the right axis off, and this stand-in never draws it.
     */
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
        drawYAxis(canvas, content);
        drawXAxis(canvas, content);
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
    }

    private void drawYAxis(Canvas canvas, RectF content) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        for (float value : axisLeft.getLabelValues()) {
            canvas.drawText(axisLeft.getFormattedLabel(value), content.left + dp(4), yFor(value, content) - dp(3), paint);
        }
    }

    /**
     * Draws each label from its point's x down and to the right, turned by the rotation angle.
     * With avoidFirstLastClipping a label that would cross the view's left or right edge is moved
     * inside it. A label closer than one text height (measured across the turned text) to the one
     * drawn before it, or to the last label, which is always drawn, is left out.
     */
    private void drawXAxis(Canvas canvas, RectF content) {
        List<String> labels = data.getXVals();
        if (labels.isEmpty()) {
            return;
        }
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        float needed = (metrics.descent - metrics.ascent) / sin;
        float y = content.bottom - metrics.ascent * cos + dp(2);
        int last = labels.size() - 1;
        float lastX = labelX(last, labels.get(last), content, metrics, sin, cos);
        float drawnX = -Float.MAX_VALUE;
        for (int i = 0; i <= last; i++) {
            float x = labelX(i, labels.get(i), content, metrics, sin, cos);
            if (i == last || (x - drawnX >= needed && lastX - x >= needed)) {
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(labels.get(i), x, y, paint);
                canvas.restore();
                drawnX = x;
            }
        }
    }

    /**
     * Where the label starts. Turned, the text reaches from descent * sin left of that point to
     * its width * cos - ascent * sin right of it.
     */
    private float labelX(int index, String label, RectF content, Paint.FontMetrics metrics, float sin, float cos) {
        float x = xFor(index, content);
        if (xAxis.isAvoidFirstLastClippingEnabled()) {
            x = Math.min(x, getWidth() - (paint.measureText(label) * cos - metrics.ascent * sin));
            x = Math.max(x, metrics.descent * sin);
        }
        return x;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
