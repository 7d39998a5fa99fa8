/*
 * Mutable holder for the string values that describe one page of listing results: type, region,
 * area, size, page size, page number, keyword and price. Every field starts as null, and each
 * setter stores its argument unchanged with no parsing or checks.
 */
package com.gartetix.mmf.pojo;

/**
 * 一页中的所有的URL相关的信息,用于生成重新的URL
 * 
 */
@SuppressWarnings("all")
public class ChooseHttp {
	private String type;// 楼盘 租房 出售 (一般不变 后面的筛选才是一些东西)
	private String region;// 天河区 等等 默认无需筛选 广州的 如果在搜点东西
	private String area;// 选第二项 各区一些点
	private String square;// 平方
	private String pagenum;// 每页显示最多多少条
	/**
	 * The page number is text, so a caller that steps to the next page must parse it and cope with
	 * null.
	 */
	private String page;// 页数
	private String keyword;// 关键词
	
	private String price;
	public String getType() {
		return type;
	}
	public String getRegion() {
		return region;
	}
	public String getArea() {
		return area;
	}
	public String getSquare() {
		return square;
	}
	public String getPagenum() {
		return pagenum;
	}
	public String getPage() {
		return page;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setSquare(String square) {
		this.square = square;
	}
	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	
}
