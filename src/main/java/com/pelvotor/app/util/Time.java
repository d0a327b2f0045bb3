/*
 * Builds a countdown label in days, hours and minutes from the gap between a target
 * epoch-millisecond time and now. It optionally prefixes past times with "-".
 */
package com.pelvotor.app.util;

import java.util.Date;

public class Time {

    private static final int DAY = 1000 * 60 * 60 * 24;
    private static final int HOUR = 1000 * 60 * 60;
    private static final int MINUTE = 1000 * 60;

    public static String getFormattedTimeTill(long endTime, boolean allowNegative) {
        StringBuilder timeLeft = new StringBuilder("");
        long currentTime = new Date().getTime();

        long difference = endTime - currentTime;
        // Only when negatives are allowed is the gap made positive and marked with "-". Otherwise
        // a past time goes into the division as a negative gap.
        if (allowNegative && difference < 0) {
            difference = Math.abs(difference);
            timeLeft.append("-");
        }

        // For example, a gap of 90,061,000 ms gives 1 day, 25 % 24 = 1 hour and 1501 % 60 = 1
        // minute, so "1D 1H 1M".
        long days = difference / DAY;
        long hours = difference / HOUR % 24;
        long minutes = difference / MINUTE % 60;

        if (days > 0) {
            timeLeft.append(days);
            timeLeft.append("D ");
        }

        // Hours are shown whenever days are, even when zero, as in "2D 0H 5M".
        if (hours > 0 || days > 0) {
            timeLeft.append(hours);
            timeLeft.append("H ");
        }

        // A gap under one minute shows "1M" instead of "0M".
        if (days == 0 && hours == 0 && minutes < 1) {
            minutes = 1;
        }

        timeLeft.append(minutes);
        timeLeft.append("M");

        return timeLeft.toString();
    }

    public static String getFormattedTimeTill(long endTime) {
        return getFormattedTimeTill(endTime, false);
    }
}
