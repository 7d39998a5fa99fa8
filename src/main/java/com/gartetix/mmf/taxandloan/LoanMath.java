/*
 * Rounding helpers for the schedule builders, all rounding half up through BigDecimal.
 */
package com.gartetix.mmf.taxandloan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class LoanMath
{
  private static double roundToInt(double value)
  {
    BigDecimal bigDecimal = new BigDecimal(value);
    // Rounds half up, so 2.5 gives 3.
    double result = bigDecimal.setScale(0, RoundingMode.HALF_UP).doubleValue();
    return result;
  }

  public static double round(double value, int scale)
  {
    BigDecimal bigDecimal = new BigDecimal(value);
    return bigDecimal.setScale(scale, RoundingMode.HALF_UP).doubleValue();
  }

  /**
   * Interest for one period rounded to whole yuan, e.g. 500000 at 0.004 gives 2000.
   */
  public static int monthlyInterest(int bj, double yl)
  {
    double x = bj * yl;
    double y = roundToInt(x);
    return (int)y;

  }

  /**
   * Dividing by zero periods gives Infinity or NaN before the cast.
   */
  public static int monthlyPrincipal(int principal, int periods)
  {
    // E.g. 500000 over 240 gives 2083.33, rounded to 2083; an Infinity or NaN value makes new
    // BigDecimal throw NumberFormatException.
    double principalPart = (double) principal / periods;
    double result = roundToInt(principalPart);
    return (int)result;
  }
}
