/*
 * Collects the values of one listing submission: type; the chosen community, region and area by
 * both id and name; size, price, layout, floors, direction and the chanquan flag; tags, user id,
 * the ifadmin flag and contact details. All twenty-two fields are String, so numbers and flags
 * travel as text. No setter checks its value or that related fields agree.
 */
package com.gartetix.mmf.pojo;

public class Upload {
	private String type;// 楼盘 租房 出售 (一般不变 后面的筛选才是一些东西)
	private String community_id;//小区id
	private String region_id;//街id
	private String area_id;//区域id
	private String square;//面积
	/**
	 * Nothing here records the unit with the value, so reading money correctly depends on also
	 * reading type.
	 */
	private String money;//价格  整租 不是单价, 而是月付 合租 都是单位是 月付 买才是 万 
	/**
	 * Required per its comment, yet this class stores whatever it is given, including null.
	 */
	private String chamber_num;//房间数量  必须
	private String hall_num;//厅的数量
	private String toilet_num;//卫生间个数
	private String total_floor;//所在楼总层数, 可不选
	/**
	 * floor and total_floor are separate text values; nothing checks that floor is within
	 * total_floor.
	 */
	private String floor;//所在层, 可不选
	private String direction;//朝向 不选一般人不选
	private String chanquan;//产权是否满五年 
	/**
	 * Stored as one string. Nothing here splits it or counts the entries, so the five-tag limit
	 * holds only if whoever builds the string keeps it.
	 */
	private String tags;//标签 选题, 最多五个,逗号隔开
	private String uid;//用户id
	/**
	 * A text flag, so code testing it compares strings.
	 */
	private String ifadmin;//1表示是 区域信息员,是的话在 tel里填写 你的微信号
	private String phone_name;//联系人姓名
	private String phone_number;//手机号码
	private String phone_sign;//电话号码
	/**
	 * The three names below sit beside the ids above. Setting an id does not update its name, so
	 * both must be set together to stay consistent.
	 */
	private String area_name;
	private String region_name;
	private String community_name;
	
	public String getArea_name() {
		return area_name;
	}
	public String getRegion_name() {
		return region_name;
	}
	public String getCommunity_name() {
		return community_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}
	public String getType() {
		return type;
	}
	public String getCommunity_id() {
		return community_id;
	}
	public String getRegion_id() {
		return region_id;
	}
	public String getArea_id() {
		return area_id;
	}
	public String getSquare() {
		return square;
	}
	public String getMoney() {
		return money;
	}
	public String getChamber_num() {
		return chamber_num;
	}
	public String getHall_num() {
		return hall_num;
	}
	public String getToilet_num() {
		return toilet_num;
	}
	public String getTotal_floor() {
		return total_floor;
	}
	public String getFloor() {
		return floor;
	}
	public String getDirection() {
		return direction;
	}
	public String getChanquan() {
		return chanquan;
	}
	public String getTags() {
		return tags;
	}
	public String getUid() {
		return uid;
	}
	public String getIfadmin() {
		return ifadmin;
	}
	public String getPhone_name() {
		return phone_name;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public String getPhone_sign() {
		return phone_sign;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}
	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	
	public void setSquare(String square) {
		this.square = square;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setChamber_num(String chamber_num) {
		this.chamber_num = chamber_num;
	}
	public void setHall_num(String hall_num) {
		this.hall_num = hall_num;
	}
	public void setToilet_num(String toilet_num) {
		this.toilet_num = toilet_num;
	}
	public void setTotal_floor(String total_floor) {
		this.total_floor = total_floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setChanquan(String chanquan) {
		this.chanquan = chanquan;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setIfadmin(String ifadmin) {
		this.ifadmin = ifadmin;
	}
	public void setPhone_name(String phone_name) {
		this.phone_name = phone_name;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
	public void setPhone_sign(String phone_sign) {
		this.phone_sign = phone_sign;
	}
	
	

}
