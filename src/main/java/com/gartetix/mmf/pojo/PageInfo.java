/*
 * Generic page of results: five int counters plus the list of items on this page. Nothing derives
 * one counter from another, so TotalPage and CurrPageNum hold whatever was set, not values
 * computed from the other fields or the list size.
 */
package com.gartetix.mmf.pojo;

import java.util.List;

@SuppressWarnings("all")
public class PageInfo<T> {
	private int TotalRec;//总共有多少个房源
	private int CurrPageIndex;//当前是第几页
	private int PageSize;//一页有多少条
	private int TotalPage;//总共多少页
	private int CurrPageNum;//当前页面的数量
	private List<T> list;//房源结果List<SimpleHouse>
	public int getTotalRec() {
		return TotalRec;
	}
	public int getCurrPageIndex() {
		return CurrPageIndex;
	}
	public int getPageSize() {
		return PageSize;
	}
	public int getTotalPage() {
		return TotalPage;
	}
	public int getCurrPageNum() {
		return CurrPageNum;
	}
	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<T> getList() {
		return list;
	}
	public void setTotalRec(int totalRec) {
		TotalRec = totalRec;
	}
	public void setCurrPageIndex(int currPageIndex) {
		CurrPageIndex = currPageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public void setTotalPage(int totalPage) {
		TotalPage = totalPage;
	}
	public void setCurrPageNum(int currPageNum) {
		CurrPageNum = currPageNum;
	}
	public void setList(List<T> list) {
		this.list = list;
	}
	
	
}
