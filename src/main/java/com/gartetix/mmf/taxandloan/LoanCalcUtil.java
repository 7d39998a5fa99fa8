/*
 * Static loan helpers: lookupRate picks a rate field from a Loan by rate type and term in years,
 * totalInterest sums a schedule's interest, and two builders produce one RepaymentPeriod per month
 * labelled with its period number. Both builders work in whole yuan through LoanMath, rounding
 * interest half up and carrying an int balance from period to period.
 */
package com.gartetix.mmf.taxandloan;

import android.content.Context;

import com.gartetix.mmf.pojo.Loan;
import com.gartetix.mmf.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class LoanCalcUtil
{
  /**
   * rateType 1 maps year 1, years 2 to 3, years 4 to 5 and any other year, including zero or
   * negative, to getDaikuan1, 3, 5 and 10; rateType 2 uses getGongjijin10 above 5 years and
   * getGongjijin5 otherwise; any other type returns 0.0.
   */
  public static double lookupRate(int rateType, int year, Context context, Loan loan)
  {
    ArrayList rates = new ArrayList();
    String json = new PrefsHelper("TOOL_LILV", context).getString("TOOL_LILVString");
    Gson gson = new Gson();
    TypeToken typeToken = new LoanListTypeHolder();
    Type type = typeToken.getType();
    // the parsed list is not used; the rate comes from the given loan
    new Gson().fromJson(json, type);

    double rate = 0.0D;
    if (rateType == 1)
    {
      if (year == 1)
      {
        rate = loan.getDaikuan1();
        return rate;
      }
      if ((year > 1) && (year <= 3))
      {
        rate = loan.getDaikuan3();
      }
      else if ((year > 3) && (year <= 5))
      {
        rate = loan.getDaikuan5();
      }
      else
      {
        rate = loan.getDaikuan10();
      }
      return rate;
    }
    if (rateType == 2)
    {
      if (year > 5)
      {
        rate = loan.getGongjijin10();
      }
      else
      {
        rate = loan.getGongjijin5();
      }

    }
    return rate;
  }

  /**
   * Sums getInterest() over all periods into an int; an empty list gives 0.
   */
  public static int totalInterest(ArrayList<RepaymentPeriod> schedule)
  {
    int i = 0;
    Iterator iterator = schedule.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return i;
      i = ((RepaymentPeriod)iterator.next()).getInterest() + i;
    }
  }

  /**
   * Equal principal: each period repays the rounded share principal/periods plus interest on the
   * remaining balance, so payments fall over time. E.g. 500000 over 240 periods at 0.004:
   * principal part 2083, first interest 2000, first payment 4083, new balance 497917. The rounded
   * parts sum to 499920, not 500000.
   */
  public static ArrayList<RepaymentPeriod> equalPrincipalSchedule(int wandai, double lilv, int leixing)
  {
    ArrayList list = new ArrayList();
    LoanMath loanMath = new LoanMath();
    int principalPart = LoanMath.monthlyPrincipal(wandai, leixing);
    int balance = wandai;
    for (int i = 1; ; ++i)
    {
      if (i > leixing)
        return list;
      int payment = LoanMath.monthlyInterest(balance, lilv) + LoanMath.monthlyPrincipal(wandai, leixing);
      int interest = LoanMath.monthlyInterest(balance, lilv);
      balance -= LoanMath.monthlyPrincipal(wandai, leixing);
      RepaymentPeriod period = new RepaymentPeriod();
      period.setLabel("第" + String.valueOf(i) + "期");
      period.setPrincipal(principalPart);
      period.setMonthlyPayment(payment);
      period.setInterest(interest);
      list.add(period);
    }
  }

  /**
   * Equal payment: payment = P*r*g/(g-1) with g = (1+r)^n, rounded to 2 decimals; each period's
   * interest is balance*r rounded to an int, and the principal part is the truncated payment minus
   * that interest. E.g. 120000 at 0.005 over 12 periods: payment about 10328, first interest 600,
   * principal part 9728, new balance 110272.
   */
  public static ArrayList<RepaymentPeriod> equalPaymentSchedule(int principal, double monthlyRate, int leixing)
  {
    ArrayList list = new ArrayList();
    LoanMath annuityMath = new LoanMath();
    // g uses the rate rounded to 10 decimals, while the payment and interest use the unrounded
    // rate.
    double roundedRate = LoanMath.round(monthlyRate, 10);
    double growth = Math.pow(1.0D + roundedRate, leixing);
    double payment = principal * monthlyRate * growth / (growth - 1.0D);
    double monthlyPayment = LoanMath.round(payment, 2);
    int balance = principal;
    for (int i = 1; ; ++i)
    {
      if (i > leixing)
        return list;
      int principalPart = (int)monthlyPayment - LoanMath.monthlyInterest(balance, monthlyRate);
      int interest = LoanMath.monthlyInterest(balance, monthlyRate);
      // Prints each period's figures to standard output; the balance update below repeats the same
      // expression.
      String line = leixing + "月月供--" + (int)monthlyPayment + "月供本金--" + (int)((int)monthlyPayment - LoanMath.round(balance * monthlyRate, 0)) + "月供利息--" + (int)LoanMath.round(balance * monthlyRate, 0) + "剩余--" + (int)(balance - ((int)monthlyPayment - LoanMath.round(balance * monthlyRate, 0)));
      System.out.println(line);
      balance = (int)(balance - ((int)monthlyPayment - LoanMath.round(balance * monthlyRate, 0)));
      RepaymentPeriod period = new RepaymentPeriod();
      period.setLabel("第" + String.valueOf(i) + "期");
      period.setPrincipal(principalPart);
      period.setMonthlyPayment(monthlyPayment);
      period.setInterest(interest);
      list.add(period);
    }
  }
}
