/*
 * Schedules from LoanCalcUtil are lists of these periods. For combined loans, DetailListActivity
 * sums two periods field by field and then sets remainingBalance on each period once the schedule
 * is complete.
 */
package com.gartetix.mmf.taxandloan;

/**
 * One month of a schedule; amounts are whole ints except monthlyPayment, which keeps its fraction until
 * display.
 */
public final class RepaymentPeriod{
    private String label;
    private double monthlyPayment;
    /**
     * remainingBalance is 0 until setRemainingBalance is called.
     */
    private int principal, interest, remainingBalance;

    public final int getRemainingBalance() {
		return remainingBalance;
	}
	
	public final void setMonthlyPayment(double monthlyPayment) {
		this.monthlyPayment = monthlyPayment;
	}
	
	public final void setRemainingBalance(int remainingBalance) {
		this.remainingBalance = remainingBalance;
	}
	
	public final void setLabel(String label) {
		this.label = label;
	}
    
    public final String getLabel(){
        return label;
    }
    
    public final void setInterest(int interest){
    	this.interest = interest;
    }
    
    /**
     * Returns the unrounded value; callers cast it to int when subtracting it from the balance or
     * showing it.
     */
    public final double getMonthlyPayment(){
        return monthlyPayment;
    }
    
    public final void setPrincipal(int principal){
		this.principal = principal;
	}
    
    public final int getInterest(){
        return interest;
    }
    
    public final int getPrincipal(){
        return principal;
    }
}
