package com.beldevex.timeliver.utils;

import java.math.BigDecimal;

/**
 * Budget and progress figures. A null amount counts as 0.
 */
public class MathUtil {

    private static double value(Double d) {
        return d == null ? 0d : d;
    }

    /**
     * @return part as a percentage of total (0-100 when part is within total), 0 when total is 0
     */
    public static float getPercent(Double total, Double part) {
        double t = value(total);
        return t == 0 ? 0f : (float) (value(part) / t * 100);
    }

    /**
     * @return what is left of the budget after the spending (negative when overspent)
     */
    public static double getRemainingBudget(Double budgetNum, Double spending) {
        return BigDecimal.valueOf(value(budgetNum)).subtract(BigDecimal.valueOf(value(spending))).doubleValue();
    }

    /**
     * @return the part of the budget still left, as a percentage 0-100 (0 when overspent or no budget)
     */
    public static float remainingPercent(Double budgetNum, Double spending) {
        if (value(budgetNum) <= 0) {
            return 0f;
        }
        return Math.max(0f, getPercent(budgetNum, getRemainingBudget(budgetNum, spending)));
    }
}
