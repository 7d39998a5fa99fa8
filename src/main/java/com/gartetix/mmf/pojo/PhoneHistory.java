/*
 * Row type for the local xUtils table phonehistory. It records a call about a listing: when the
 * call was placed, a phone number, and the listing's title, size, price, layout, picture and
 * location. Each field maps to a column of the same name, and dbid is the primary key, kept apart
 * from the listing's own String id. All listing values are stored as text.
 */
package com.gartetix.mmf.pojo;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@SuppressWarnings("all")
@Table(name = "phonehistory")
public class PhoneHistory {
	/**
	 * Database key for the row: an int, kept separate from the String id column below.
	 */
	@Id(column = "dbid")
	private int dbid;
	
	/**
	 * The call time is stored as text, with no format fixed by this class.
	 */
	@Column(column = "callTime")
	private String callTime;// 拨打电话的时间
	@Column(column = "chamber_num")
	private String chamber_num;// 房的个数
	@Column(column = "community_name")
	private String community_name;// 小区名字
	@Column(column = "hall_num")
	private String hall_num;// 厅的个数
	/**
	 * The listing's identifier as text; it is not the primary key.
	 */
	@Column(column = "id")
	private String id;
	@Column(column = "img_url")
	private String img_url;// 整租的买卖的缩略图
	@Column(column = "money")
	private String money;// 租金
	@Column(column = "square")
	private String square;// 建筑面积
	@Column(column = "title")
	private String title;// 房源的名字
	/**
	 * Has no inline description; like the other columns it is a String and starts null.
	 */
	@Column(column = "phoneNumber")
	private String phoneNumber;
	@Column(column = "area_name")
	private String area_name;//区
	@Column(column = "region_name")
	private String region_name;//片
	
	public String getArea_name() {
		return area_name;
	}
	public String getRegion_name() {
		return region_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public String getCallTime() {
		return callTime;
	}
	public String getChamber_num() {
		return chamber_num;
	}
	public String getCommunity_name() {
		return community_name;
	}
	public String getHall_num() {
		return hall_num;
	}
	public String getId() {
		return id;
	}
	public String getImg_url() {
		return img_url;
	}
	public String getMoney() {
		return money;
	}
	public String getSquare() {
		return square;
	}
	public String getTitle() {
		return title;
	}
	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}
	public void setChamber_num(String chamber_num) {
		this.chamber_num = chamber_num;
	}
	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}
	public void setHall_num(String hall_num) {
		this.hall_num = hall_num;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setSquare(String square) {
		this.square = square;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public int getDbid() {
		return dbid;
	}
	public void setDbid(int dbid) {
		this.dbid = dbid;
	}
	
}
