/*
 * Named TypeToken subclass capturing ArrayList<Loan> so Gson can read the generic list.
 */
package com.gartetix.mmf.taxandloan;

import com.gartetix.mmf.pojo.Loan;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LoanListTypeHolder extends TypeToken<ArrayList<Loan>>
{
}
