/*
 * Keeps the generic type ArrayList<Loan> so Gson can rebuild LoanFragmentThree's stored loan list
 * with its element type.
 */
package com.gartetix.mmf.taxandloan;

import com.gartetix.mmf.pojo.Loan;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LoanFragmentThreeListType extends TypeToken<ArrayList<Loan>> 
{
	LoanFragmentThreeListType(LoanFragmentThree loanfragmentthree)
	{
		fragment = loanfragmentthree;
	}

	final LoanFragmentThree fragment;
}
