/*
 * Rounds half up through BigDecimal.valueOf, which takes the double's shortest decimal text, so
 * 2.55 rounds as 2.55 and not as its binary value.
 */
package base.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Rounds half up to the given number of decimal digits, e.g. format(2.55, 1) is 2.6.
     */
    public static double format(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }
}
