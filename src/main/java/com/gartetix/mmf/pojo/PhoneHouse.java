/*
 * Plain holder, with no table annotations, for one listing together with its contact number,
 * title, price, link, picture, creation time, size, layout and location. All fourteen fields are
 * String, counts and price included, and each setter stores its argument unchanged.
 */
package com.gartetix.mmf.pojo;

@SuppressWarnings("all")
public class PhoneHouse {
	private String id;//id
	private String title;//名字
	/**
	 * The call-history row type keeps a number in its own phoneNumber field; nothing here copies
	 * one to the other.
	 */
	private String tel;//电话
	/**
	 * The price is text, so a caller that compares or sums prices must parse it and handle null.
	 */
	private String money;//钱
	private String url;//url
	private String img_url;//图片
	/**
	 * The creation time is text, with no format fixed by this class.
	 */
	private String create_time;//创建时间
	private String square;//建筑面积
	private String community_name;//小区名
	private String hall_num;//厅个数
	private String chamber_num;//房间个数
	/**
	 * The toilet count exists here but has no column in the call-history table type.
	 */
	private String toilet_num;//厕所
	private String region_name;//片区
	private String area_name;//区域
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getTel() {
		return tel;
	}
	public String getMoney() {
		return money;
	}
	public String getUrl() {
		return url;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getSquare() {
		return square;
	}
	public String getCommunity_name() {
		return community_name;
	}
	public String getHall_num() {
		return hall_num;
	}
	public String getChamber_num() {
		return chamber_num;
	}
	public String getToilet_num() {
		return toilet_num;
	}
	public String getRegion_name() {
		return region_name;
	}
	public String getArea_name() {
		return area_name;
	}
	public void setSquare(String square) {
		this.square = square;
	}
	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}
	public void setHall_num(String hall_num) {
		this.hall_num = hall_num;
	}
	public void setChamber_num(String chamber_num) {
		this.chamber_num = chamber_num;
	}
	public void setToilet_num(String toilet_num) {
		this.toilet_num = toilet_num;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	
	
}
