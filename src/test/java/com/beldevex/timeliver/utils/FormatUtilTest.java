/*
 * Checks that formatDefault drops trailing zeros and a whole number's point, rounds to two
 * decimals and keeps the minus sign.
 */
package com.beldevex.timeliver.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void moneyKeepsAtMostTwoDecimals() {
        assertEquals("5", FormatUtil.formatDefault(5.0));
        assertEquals("3.1", FormatUtil.formatDefault(3.10));
        // Three decimals round to 1234.57.
        assertEquals("1234.57", FormatUtil.formatDefault(1234.567));
        assertEquals("-0.5", FormatUtil.formatDefault(-0.5));
    }
}
