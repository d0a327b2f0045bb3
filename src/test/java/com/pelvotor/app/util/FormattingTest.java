/*
 * Tests the countdown text of Time.getFormattedTimeTill, including negative output when past times
 * are allowed, and the grouped or truncated text of Currency.getFormattedCurrency.
 */
package com.pelvotor.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;
import java.util.Locale;

public class FormattingTest {

    private static final long MINUTE = 60 * 1000L;

    @Test
    public void timeTillShowsDaysHoursAndMinutesAndAtLeastOneMinute() {
        long now = new Date().getTime();
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second. The extra 30 s keeps the minute
        // count from dropping as real time passes between reading now and the call.
        assertEquals("1D 1H 1M", Time.getFormattedTimeTill(now + 90061000L + 30000));
        assertEquals("1D 0H 0M", Time.getFormattedTimeTill(now + 24 * 60 * MINUTE + 30000));
        assertEquals("2H 5M", Time.getFormattedTimeTill(now + 125 * MINUTE + 30000));
        // A target 20 s ahead still shows "1M", the shortest text produced.
        assertEquals("1M", Time.getFormattedTimeTill(now + 20000));
    }

    @Test
    public void timeTillMarksPastTimesWhenAllowed() {
        long now = new Date().getTime();
        // With true, a target 3 hours past shows a leading minus: "-3H 0M".
        assertEquals("-3H 0M", Time.getFormattedTimeTill(now - 3 * 60 * MINUTE - 30000, true));
        assertEquals("-2D 1H 0M", Time.getFormattedTimeTill(now - 49 * 60 * MINUTE - 30000, true));
    }

    @Test
    public void currencyTruncatesMillionsAndBillionsAndGroupsTheRest() {
        // Sets the US locale so that the group separator is a comma and the decimal point a dot.
        Locale.setDefault(Locale.US);
        assertEquals("999,999", Currency.getFormattedCurrency(999999));
        assertEquals("1.00 M", Currency.getFormattedCurrency(1000000));
        // 1,999,999 gives "1.99 M" rather than "2.00 M", so the digits are cut off, not rounded.
        assertEquals("1.99 M", Currency.getFormattedCurrency(1999999));
        assertEquals("2.50 B", Currency.getFormattedCurrency(2509999999L));
        assertEquals("-1,500", Currency.getFormattedCurrency(-1500));
    }
}
