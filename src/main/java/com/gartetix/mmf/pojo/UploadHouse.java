/*
 * Maps one house listing onto the "uploadhouse" table through xUtils DbUtils annotations: each
 * field carries the column name it is stored under, and every listing value is kept as a String
 * with a plain getter and setter. The int dbid is the table key and is separate from the String
 * id. Only dbid has no setter, so code outside this class cannot assign it.
 */
package com.gartetix.mmf.pojo;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "uploadhouse")
public class UploadHouse {

	@Id(column = "dbid")
	private int dbid;
	
	/**
	 * Text identifier kept apart from the dbid key; nothing in this class checks it for uniqueness
	 * or null.
	 */
	@Column(column="id")
	private String id;
	
	
	/**
	 * Held as text, so any ordering on this column in SQL compares strings, not times.
	 */
	@Column(column="uploadTime")
	private String uploadTime;
	
	@Column(column="img_url")
	private String img_url;
	
	@Column(column="url")
	private String url;
	
	@Column(column="title")
	private String title;
	
	@Column(column="area_name")
	private String area_name;
	
	/**
	 * money, square, chamber_num and hall_num are all Strings, so callers must parse them before
	 * doing any arithmetic.
	 */
	@Column(column="money")
	private String money;
	
	@Column(column="region_name")
	private String region_name;
	
	@Column(column="community_name")
	private String community_name;
	
	@Column(column="chamber_num")
	private String chamber_num;
	
	@Column(column="hall_num")
	private String hall_num;
	
	@Column(column="square")
	private String square;

	public String getArea_name() {
		return area_name;
	}

	public String getChamber_num() {
		return chamber_num;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public int getDbid() {
		return dbid;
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

	public String getRegion_name() {
		return region_name;
	}

	public String getSquare() {
		return square;
	}

	public String getTitle() {
		return title;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public String getUrl() {
		return url;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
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

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setSquare(String square) {
		this.square = square;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
}
