package com.taobao.selvodor.view;

import java.math.BigDecimal;

/**
 * Display forms of values.
 */
public class UiHelper {

    /** A price in yuan without trailing zeros: "12.50" gives "12.5", "12.00" gives "12". */
    public static String formatPriceWithoutZero(String price) {
        if (price == null) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
