/*
 * Shows a filled line chart of a BalanceHistory, with four buttons choosing whether all-time,
 * year, month or week points are plotted. init inflates the layout, binds the views, selects the
 * first bound button and then styles the chart. Nothing is plotted until setBalanceHistory
 * supplies data, because updateChart does nothing while the history is null. After that, each
 * button click or new history makes updateChart refill the shared label and entry lists from the
 * chosen period, and renderChart passes them to the chart.
 */
package com.pelvotor.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.pelvotor.app.R;
import com.pelvotor.app.model.BalanceHistory;
import com.pelvotor.app.model.GraphPoint;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HistoryGraphView extends LinearLayout{

    @Bind(R.id.chart) LineChart chart;

    @Bind({R.id.all_button, R.id.year_button, R.id.month_button, R.id.week_button}) List<View> timeButtons;

    /**
     * Built once in setupChart over dataPoints; updateChart clears and refills that same list
     * rather than replacing it.
     */
    private LineDataSet dataSet;

    /**
     * Holds one label per x index: xVals.get(i) labels the entry in dataPoints whose x index is i.
     */
    private List<String> xVals = new ArrayList<>();
    private ArrayList<Entry> dataPoints = new ArrayList<>();

    private BalanceHistory balanceHistory;
    private View selectedTimeButton;

    public HistoryGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HistoryGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void setBalanceHistory(BalanceHistory balanceHistory) {
        this.balanceHistory = balanceHistory;
        updateChart();
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_history_graph, this);
        ButterKnife.bind(this, this);
        // Runs before setupChart, so the updateChart call it makes has to stay a no-op:
        // balanceHistory is still null here and dataSet has not been created yet.
        onTimeButtonClick(timeButtons.get(0));
        setupChart();
    }


    private void setupChart() {
        float xPaddingInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        Paint chartPaint = chart.getPaint(LineChart.PAINT_INFO);
        chartPaint.setColor(Color.WHITE);
        chart.setPaint(chartPaint, LineChart.PAINT_INFO);
        chart.setGridBackgroundColor(getResources().getColor(R.color.menu_background));
        chart.setDescription("");
        chart.setNoDataText("Loading...");
        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // Leaves 40dp, converted to pixels for this screen's density, below the plot area, where
        // the bottom x-axis labels are drawn.
        chart.setViewPortOffsets(0, 0, 0, xPaddingInPx);
        chart.setTouchEnabled(false);
        chart.setDescriptionColor(getResources().getColor(R.color.white));

        XAxis xAxis = chart.getXAxis();

        YAxis yAxis = chart.getAxisLeft();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setValueFormatter(new ZetaAxisValueFormatter());
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(45);
        xAxis.setTextSize(10);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.accent_active));
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setTextColor(getResources().getColor(R.color.text_light));
        // Forces exactly five evenly spaced y labels; together with the zero start, the lowest
        // label sits at zero, and the formatter blanks it.
        yAxis.setLabelCount(5, true);
        yAxis.setStartAtZero(true);

        dataSet = new LineDataSet(dataPoints, "");
        dataSet.setColor(getResources().getColor(R.color.accent_active));
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(255);
        dataSet.setFillColor(getResources().getColor(R.color.accent_active));
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
    }


    private void renderChart() {
        // Builds a new LineData on each render to pair the current labels with dataSet;
        // notifyDataSetChanged then invalidate make the chart recalculate and redraw.
        LineData data = new LineData(xVals, dataSet);
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void updateChart() {
        if (balanceHistory != null) {
            // For example, three points labelled "Mon", "Tue" and "Wed" give xVals of those three
            // labels and entries at x indexes 0, 1 and 2, each holding its point's value as a
            // float.
            List<GraphPoint> history = getBalanceHistory(selectedTimeButton.getId());
            xVals.clear();
            dataPoints.clear();
            int index = 0;

            for (GraphPoint point : history) {
                xVals.add(point.getLabel());
                dataPoints.add(new Entry(point.getValue().floatValue(), index));
                index++;
            }
            renderChart();
        }
    }

    private List<GraphPoint> getBalanceHistory(int buttonId) {
        List<GraphPoint> history;
        switch(buttonId) {
            case R.id.all_button:
                history = balanceHistory.getAllTimeGraphPoints();
                break;
            case R.id.year_button:
                history = balanceHistory.getYearGraphPoints();
                break;
            case R.id.month_button:
                history = balanceHistory.getMonthGraphPoints();
                break;
            // Covers week_button and any other id.
            default:
                history = balanceHistory.getWeekGraphPoints();
        }
        return history;
    }

    @OnClick({R.id.all_button, R.id.year_button, R.id.month_button, R.id.week_button})
    void onTimeButtonClick(View button) {
        // Keeps only one button highlighted: the previous one loses its background before the
        // clicked one gets it.
        if (selectedTimeButton != null) {
            selectedTimeButton.setBackground(null);
        }
        button.setBackgroundResource(R.drawable.graph_time_button_background);
        selectedTimeButton = button;
        updateChart();
    }



    /**
     * Hides the labels at zero and at the axis maximum and shows every other label rounded to the
     * nearest whole number with the default locale's grouping. For example, 1234.6 becomes 1235
     * and prints as "1,235" in an English locale.
     */
    private class ZetaAxisValueFormatter implements YAxisValueFormatter {

        private DecimalFormat formatter;

        public ZetaAxisValueFormatter() {
            formatter = new DecimalFormat();
            formatter.setRoundingMode(RoundingMode.DOWN);
        }
        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            String text;
            if (value == 0 || value == yAxis.mAxisMaximum) {
                text = "";
            } else {
                value = Math.round(value);
                text = NumberFormat.getInstance().format(value);
            }
            return text;
        }
    }
}
