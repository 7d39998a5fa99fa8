package com.gartetix.mmf.pojo;

/**
 * 经纪人管理的房源; string 为状态或原因说明, tag 为逗号分隔的标签
 */
public class AdminHouse {

	private String id;
	private String title;
	private String house_type;
	private String floor;
	private String square;
	private String money;
	private String string;
	private String tag;
	private String img_url;

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getHouse_type() {
		return house_type;
	}
	public String getFloor() {
		return floor;
	}
	public String getSquare() {
		return square;
	}
	public String getMoney() {
		return money;
	}
	public String getString() {
		return string;
	}
	public String getTag() {
		return tag;
	}
	public String getImg_url() {
		return img_url;
	}
}
