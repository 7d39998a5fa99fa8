/*
 * Listing record that doubles as a row type for the local xUtils table househistory, keyed by the
 * int dbid. It carries the listing's title, floor, size, layout, price, picture, link, contact
 * number, location, zhuanxiu, tuijian and tag, plus watchTime, the only field with an explicit
 * column annotation. Every field except dbid and tuijian is a String, and the setters store values
 * unchecked.
 */
package com.gartetix.mmf.pojo;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 
 * 房源列表封装类
 *
 */
@Table(name = "househistory")
public class SimpleHouse {
	
	/**
	 * Database key for the row, separate from the listing's String id field.
	 */
	@Id(column = "dbid")
	private int dbid;
	
	private String title;   //title跟题目一样
	private String floor;   //初,中,高
	private String square;  //建筑面积  多少平米
	private String area_name;   //区名字
	private String community_name;  //小区名字
	private String hall_num;		//厅的个数
	private String chamber_num; 	//房的个数
	private String toilet_num;		//厕所个数
	private String forward;		//朝向
	/**
	 * The price is text, so comparing listings by price means parsing it first.
	 */
	private String money;			//价格
	private String img_url;		//一张缩略图URL
	/**
	 * Status is text; this class defines no set of allowed values.
	 */
	private String status;      //状态
	private String url;          //房源链接
	private String id;      //房源id
	/**
	 * create_time and createTime further down are two distinct fields; setting one leaves the
	 * other unchanged.
	 */
	private String create_time;      //创建时间
	private String tel;            //电话号码
	private String region_name;     //片区名字
	private String zhuanxiu;        //装修程度
	/**
	 * An int, unlike its neighbours, so it reads 0 until set.
	 */
	private int tuijian;
	/**
	 * Backs two accessor pairs, getTag/setTag and getTags/setTags, so a value written under either
	 * name is read back under both.
	 */
	private String tag;
	private String createTime;

	
	/**
	 * Explicitly mapped to the watchTime column; the time is text, with no format fixed here.
	 */
	@Column(column = "watchTime")
	private String watchTime;
	
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getTag() {
		return tag;
	}

	public String getTags(){
		return tag;
	}
	public String getTel() {
		return tel;
	}

	public String getRegion_name() {
		return region_name;
	}

	public String getZhuanxiu() {
		return zhuanxiu;
	}

	public int getTuijian() {
		return tuijian;
	}

	public String getTitle() {
		return title;
	}

	public String getFloor() {
		return floor;
	}

	public String getSquare() {
		return square;
	}

	public String getArea_name() {
		return area_name;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public String getForward() {
		return forward;
	}

	public String getMoney() {
		return money;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Has the same effect as setTag; whichever of the two is called last wins.
	 */
	public void setTags(String tag){
		this.tag = tag;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setZhuanxiu(String zhuanxiu) {
		this.zhuanxiu = zhuanxiu;
	}

	public void setTuijian(int tuijian) {
		this.tuijian = tuijian;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setSquare(String square) {
		this.square = square;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}

	public void setForward(String forward) {
		this.forward = forward;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToilet_num() {
		return toilet_num;
	}

	public void setToilet_num(String toilet_num) {
		this.toilet_num = toilet_num;
	}

	public String getHall_num() {
		return hall_num;
	}

	public void setHall_num(String hall_num) {
		this.hall_num = hall_num;
	}

	public String getChamber_num() {
		return chamber_num;
	}

	public void setChamber_num(String chamber_num) {
		this.chamber_num = chamber_num;
	}

	public int getDbid() {
		return dbid;
	}

	/**
	 * Changes only the database key, not the listing id.
	 */
	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	public String getWatchTime() {
		return watchTime;
	}

	public void setWatchTime(String watchTime) {
		this.watchTime = watchTime;
	}



}
