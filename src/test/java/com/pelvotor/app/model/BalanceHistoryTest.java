/*
 * Builds BalanceHistory objects from JSON with Gson and checks the graph points it derives for the
 * week, month, year and all-time views. Every map key is a date string computed from today's
 * clock, so the expected values hold on any day the tests run. The tests cover three rules: a
 * period with no entry repeats the last total seen, the series starts at zero when nothing
 * precedes it, and labels are formatted from the point's date.
 */
package com.pelvotor.app.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BalanceHistoryTest {

    /**
     * Shifts today by the given Calendar field and formats it, e.g. key("yyyy-MM-dd", DAY_OF_YEAR,
     * -5) gives the date five days ago; Locale.US keeps the day and month names in English for the
     * label checks.
     */
    private static String key(String pattern, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * Each argument is the body of one JSON map, so an empty string yields an empty map for that
     * period.
     */
    private static BalanceHistory history(String sevenDays, String thirtyDays, String twelveMonths, String allMonths) {
        return new Gson().fromJson("{\"sevenDayGains\":{" + sevenDays + "},\"thirtyDayGains\":{" + thirtyDays
                + "},\"twelveMonthGains\":{" + twelveMonths + "},\"allMonthlyGains\":{" + allMonths + "}}", BalanceHistory.class);
    }

    /**
     * Reduces points to their int values so a whole series can be compared with one list.
     */
    private static List<Integer> values(List<GraphPoint> points) {
        List<Integer> values = new ArrayList<>();
        for (GraphPoint point : points) {
            values.add(point.getValue().intValue());
        }
        return values;
    }

    @Test
    public void daysWithoutAnEntryRepeatThePreviousTotalFromZero() {
        String day = "yyyy-MM-dd";
        // Entries five and two days ago. The week runs from six days ago through today: day -6 has
        // nothing before it and shows 0, days -5 to -3 carry 100, and days -2 to 0 carry 300.
        BalanceHistory history = history("\"" + key(day, Calendar.DAY_OF_YEAR, -5) + "\":100,\"" + key(day, Calendar.DAY_OF_YEAR, -2) + "\":300",
                "\"" + key(day, Calendar.DAY_OF_YEAR, -30) + "\":50", "", "");
        List<GraphPoint> week = history.getWeekGraphPoints();
        assertEquals(java.util.Arrays.asList(0, 100, 100, 100, 300, 300, 300), values(week));
        // The last point is today, labeled with its upper-cased short weekday name.
        assertEquals(key("EEE", Calendar.DAY_OF_YEAR, 0).toUpperCase(), week.get(6).getLabel());

        List<GraphPoint> month = history.getMonthGraphPoints();
        // The month view spans thirty days back through today, 31 points, and the one entry on its
        // first day is carried through to the last point.
        assertEquals(31, month.size());
        assertEquals(50, month.get(0).getValue().intValue());
        assertEquals(50, month.get(30).getValue().intValue());
        assertEquals(key("MM/dd", Calendar.DAY_OF_YEAR, -30), month.get(0).getLabel());
    }

    @Test
    public void monthsAreLookedUpByYearAndMonth() {
        // Entries twelve months back and in the current month give 13 points: months -12 to -1
        // carry 700 and the current month shows 900.
        BalanceHistory history = history("", "", "\"" + key("yyyy-MM", Calendar.MONTH, -12) + "\":700,\"" + key("yyyy-MM", Calendar.MONTH, 0) + "\":900", "");
        List<GraphPoint> year = history.getYearGraphPoints();
        assertEquals(13, year.size());
        assertEquals(700, year.get(0).getValue().intValue());
        assertEquals(700, year.get(11).getValue().intValue());
        assertEquals(900, year.get(12).getValue().intValue());
        assertEquals(key("MMM", Calendar.MONTH, -12).toUpperCase(), year.get(0).getLabel());
    }

    @Test
    public void allTimeStartsOneMonthBeforeTheEarliestMonth() {
        String month = "yyyy-MM";
        // The earliest entry is three months back, so the series starts at -4 with 0; months -3
        // and -2 show 500, and -1 and the current month show 800.
        BalanceHistory history = history("", "", "", "\"" + key(month, Calendar.MONTH, -1) + "\":800,\"" + key(month, Calendar.MONTH, -3) + "\":500");
        List<GraphPoint> all = history.getAllTimeGraphPoints();
        assertEquals(java.util.Arrays.asList(0, 500, 500, 800, 800), values(all));
        // The first label is the month before the earliest entry, with a quoted apostrophe in the
        // pattern before the two-digit year.
        assertEquals(key("MMM ''yy", Calendar.MONTH, -4).toUpperCase(), all.get(0).getLabel());
    }
}
