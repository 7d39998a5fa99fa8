package com.gartetix.mmf.taxandloan;

/**
 * One month of a schedule; amounts are whole ints except interest, which keeps its fraction until
 * display.
 */
public final class RepaymentPeriod{
    private String label;
    private double interest;
    /**
     * remainingBalance is filled in after the schedule is built, not by the calculator.
     */
    private int monthlyPayment, principal, remainingBalance;

    public final int getRemainingBalance() {
		return remainingBalance;
	}
	
	public final void setInterest(double interest) {
		this.interest = interest;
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
    
    public final void setPrincipal(int principal){
    	this.principal = principal;
    }
    
    public final double getInterest(){
        return interest;
    }
    
    public final void setMonthlyPayment(int monthlyPayment){
		this.monthlyPayment = monthlyPayment;
	}
    
    public final int getPrincipal(){
        return principal;
    }
    
    public final int getMonthlyPayment(){
        return monthlyPayment;
    }
}
