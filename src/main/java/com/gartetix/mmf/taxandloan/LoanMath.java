package com.gartetix.mmf.taxandloan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class LoanMath
{
  private static double roundToInt(double value)
  {
    BigDecimal bigDecimal = new BigDecimal(value);
    // Rounding mode 4 is ROUND_HALF_UP, so 2.5 gives 3.
    double result = bigDecimal.setScale(0, 4).doubleValue();
    return result;
  }

  public static double round(double value, int scale)
  {
    BigDecimal bigDecimal = new BigDecimal(value);
    return bigDecimal.setScale(scale, RoundingMode.HALF_UP).doubleValue();
  }

  public static int monthlyInterest(int bj, double yl)
  {
    double x = bj * yl;
    double y = roundToInt(x);
    return (int)y;

  }

  /**
   * Integer division by zero periods gives Infinity or NaN before the cast.
   */
  public static int monthlyPrincipal(int uCdouble, int uCint)
  {
    double bigDecimal = (double) uCdouble / uCint;
    double result = roundToInt(bigDecimal);
    return (int)result;
  }
}
