/*
 * Plain holder for a name and six double values, told apart by the suffixes 1, 3, 5 and 10. The
 * setters store values with no range checks.
 */
package com.gartetix.mmf.pojo;

@SuppressWarnings("all")
public class Loan {
	private String name;
	/**
	 * Unset doubles default to 0.0, so an object whose setter was never called cannot be told
	 * apart from one holding a real zero.
	 */
	private double daikuan1;
	private double daikuan3;
	private double daikuan5;
	private double daikuan10;
	private double gongjijin5;
	private double gongjijin10;
	public String getName() {
		return name;
	}
	public double getDaikuan1() {
		return daikuan1;
	}
	public double getDaikuan3() {
		return daikuan3;
	}
	public double getDaikuan5() {
		return daikuan5;
	}
	public double getDaikuan10() {
		return daikuan10;
	}
	public double getGongjijin5() {
		return gongjijin5;
	}
	public double getGongjijin10() {
		return gongjijin10;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDaikuan1(double daikuan1) {
		this.daikuan1 = daikuan1;
	}
	public void setDaikuan3(double daikuan3) {
		this.daikuan3 = daikuan3;
	}
	public void setDaikuan5(double daikuan5) {
		this.daikuan5 = daikuan5;
	}
	public void setDaikuan10(double daikuan10) {
		this.daikuan10 = daikuan10;
	}
	public void setGongjijin5(double gongjijin5) {
		this.gongjijin5 = gongjijin5;
	}
	public void setGongjijin10(double gongjijin10) {
		this.gongjijin10 = gongjijin10;
	}
	
}
