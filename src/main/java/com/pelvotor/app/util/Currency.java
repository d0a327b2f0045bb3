/*
 * Turns a long amount into a short display string using a DecimalFormat that truncates rather than
 * rounds. Amounts of a billion or more are shown in billions with an " B" suffix, and amounts of a
 * million or more in millions with an " M" suffix. Smaller amounts are grouped in the default
 * locale.
 */
package com.pelvotor.app.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Currency {

    private static final int BILLION = 1000000000;
    private static final int MILLION = 1000000;

    public static String getFormattedCurrency(long currency) {
        DecimalFormat df = new DecimalFormat();
        // DOWN cuts off extra digits, so 1,999,999,999 gives "1.99 B", not "2.00 B".
        df.setRoundingMode(RoundingMode.DOWN);

        String formattedCurrency;
        if (currency >= BILLION) {
            df.applyPattern("0.00 B");
            formattedCurrency = df.format((double) currency / BILLION);
        } else if (currency >= MILLION) {
            df.applyPattern("0.00 M");
            formattedCurrency = df.format((double) currency / MILLION);
        } else {
            // Anything below a million, including negatives, is shown in full, for example
            // 999,999.
            formattedCurrency = NumberFormat.getInstance().format(currency);
        }

        return formattedCurrency;
    }
}
