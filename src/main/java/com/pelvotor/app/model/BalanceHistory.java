/*
 * Turns four maps of date-keyed gain values into labelled graph points for week, month, year and
 * all-time charts. Each public method walks a range of dates and asks getValueAtDate to format
 * each date as a day key (yyyy-MM-dd) or month key (yyyy-MM) and look it up in that chart's own
 * map. A date with no entry repeats the last value found, starting from 0, so gaps plot as a flat
 * line instead of dropping out. The all-time range starts one month before the earliest month key
 * in allMonthlyGains and runs up to now.
 */
package com.pelvotor.app.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BalanceHistory {

	private Map<String, Number> sevenDayGains;
	private Map<String, Number> thirtyDayGains;
	private Map<String, Number> twelveMonthGains;
	private Map<String, Number> allMonthlyGains;

	//Public

	public List<GraphPoint> getWeekGraphPoints() {
		List<GraphPoint> points = new ArrayList<>();
		DateFormat format = new SimpleDateFormat("EEE", Locale.US);
		Number lastValue = 0;
		// Seven points, from six days ago through today; if today is a Friday the labels run SAT
		// through FRI.
		for (int offset = 6; offset >= 0; offset--) {
			// A fresh calendar on each pass keeps every offset measured from now rather than
			// adding up across passes.
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.DAY_OF_YEAR, -offset);
			Date date = calendar.getTime();
			Number value = getValueAtDate(date, sevenDayGains, DateType.DAY);
			if (value == null) {
				value = lastValue;
			} else {
				lastValue = value;
			}
			points.add(new GraphPoint(format.format(date).toUpperCase(), value));
		}
		return points;
	}

	public List<GraphPoint> getMonthGraphPoints() {
		List<GraphPoint> points = new ArrayList<>();
		DateFormat format = new SimpleDateFormat("MM/dd", Locale.US);
		Number lastValue = 0;
		// Thirty-one points, from 30 days ago through today, labelled in MM/dd form.
		for (int offset = 30; offset >= 0; offset--) {
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.DAY_OF_YEAR, -offset);
			Date date = calendar.getTime();
			Number value = getValueAtDate(date, thirtyDayGains, DateType.DAY);
			if (value == null) {
				value = lastValue;
			} else {
				lastValue = value;
			}
			points.add(new GraphPoint(format.format(date), value));
		}
		return points;
	}

	public List<GraphPoint> getYearGraphPoints() {
		List<GraphPoint> points = new ArrayList<>();
		DateFormat format = new SimpleDateFormat("MMM", Locale.US);
		Number lastValue = 0;
		// Thirteen points, from the same month a year ago through the current month, so both ends
		// carry the same month name.
		for (int offset = 12; offset >= 0; offset--) {
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.MONTH, -offset);
			Date date = calendar.getTime();
			Number value = getValueAtDate(date, twelveMonthGains, DateType.MONTH);
			if (value == null) {
				value = lastValue;
			} else {
				lastValue = value;
			}
			points.add(new GraphPoint(format.format(date).toUpperCase(), value));
		}
		return points;
	}

	public List<GraphPoint> getAllTimeGraphPoints() {
		List<GraphPoint> points = new ArrayList<>();
		DateFormat format = new SimpleDateFormat("MMM ''yy", Locale.US);
		Date date = getAllTimeStartDate();
		Date now = new Date();
		Number lastValue = 0;
		// The do-while emits at least one point, then steps forward a month at a time until the
		// date reaches now; since the start is one month before the earliest key, the first point
		// normally reads 0 and gives the chart a baseline.
		do {
			Number value = getValueAtDate(date, allMonthlyGains, DateType.MONTH);
			if (value == null) {
				value = lastValue;
			} else {
				lastValue = value;
			}
			points.add(new GraphPoint(format.format(date).toUpperCase(), value));
			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.MONTH, 1);
			date = calendar.getTime();
		} while (date.compareTo(now) < 0);
		return points;
	}

	//Private

	private Date getAllTimeStartDate() {
		DateFormat format = new SimpleDateFormat("yyyy-MM", Locale.US);
		String earliestDateString = "";
		Date allTimeStartDate = new Date();
		// Keys in yyyy-MM form sort by text in date order, so the smallest string is the earliest
		// month; the empty string marks that none has been seen yet.
		for (Map.Entry<String, Number> entry : allMonthlyGains.entrySet()) {
			if (earliestDateString.isEmpty() || earliestDateString.compareTo(entry.getKey()) > 0) {
				earliestDateString = entry.getKey();
			}
		}

		// With an empty map the empty string fails to parse, the stack trace is printed and the
		// current date is used instead.
		try {
			allTimeStartDate = format.parse(earliestDateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar c = GregorianCalendar.getInstance();
		c.setTime(allTimeStartDate);
		c.add(Calendar.MONTH, -1);

		return c.getTime();
	}

	private Number getValueAtDate(Date date, Map<String, Number> map, DateType type) {
		DateFormat format;
		if (type == DateType.DAY) {
			format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		} else {
			format = new SimpleDateFormat("yyyy-MM", Locale.US);
		}
		String search = format.format(date);
		// Linear scan with exact string matching; a key in another format, such as a month key in
		// a day map, does not match and yields null.
		for (Map.Entry<String, Number> entry : map.entrySet()) {
			if (entry.getKey().equals(search)) {
				return entry.getValue();
			}
		}
		return null;
	}

	private enum DateType {
		DAY,
		MONTH
	}

}
