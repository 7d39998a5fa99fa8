/*
 * Carries one saved custom request: bounds for floor, size and price, location names, room counts,
 * orientation, a creation time, a contact handle and free content. All seventeen fields are
 * String, the numeric ones included, so any comparison or arithmetic needs parsing by the caller.
 * Each setter stores its argument as given.
 */
package com.gartetix.mmf.pojo;

@SuppressWarnings("all")
public class MyCustom {
	private String id;
	private String type;// 定制类型
	/**
	 * The floor bounds are stored separately, and nothing here checks that min_floor is not above
	 * max_floor, so a reversed pair is kept as given.
	 */
	private String max_floor;//渴望最高楼层
	private String min_floor;//渴望最小楼层
	private String min_size;//最小面积
	private String max_size;//最大面积
	/**
	 * Price is declared max before min, the reverse of the size pair; field order has no effect on
	 * the getters and setters.
	 */
	private String max_price;//最高价格
	private String min_price;//最小价格
	private String area_name;//区域名字
	private String hall_num;//厅个数
	private String community_name;//小区名字
	private String toilet_num;//最大厕所个数
	private String forward;//朝向
	private String region_name;//片区名字
	/**
	 * The time is held as text, with no format fixed by this class.
	 */
	private String create_time;//定制开始的时间
	private String weixin;//微信号
	private String content;//定制内容
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMax_floor() {
		return max_floor;
	}
	public String getMin_floor() {
		return min_floor;
	}
	public String getMin_size() {
		return min_size;
	}
	public String getMax_size() {
		return max_size;
	}
	public String getMax_price() {
		return max_price;
	}
	public String getMin_price() {
		return min_price;
	}
	public String getArea_name() {
		return area_name;
	}
	public String getHall_num() {
		return hall_num;
	}
	public String getCommunity_name() {
		return community_name;
	}
	public String getToilet_num() {
		return toilet_num;
	}
	public String getForward() {
		return forward;
	}
	public String getRegion_name() {
		return region_name;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getWeixin() {
		return weixin;
	}
	public String getContent() {
		return content;
	}
	public void setMax_floor(String max_floor) {
		this.max_floor = max_floor;
	}
	public void setMin_floor(String min_floor) {
		this.min_floor = min_floor;
	}
	public void setMin_size(String min_size) {
		this.min_size = min_size;
	}
	public void setMax_size(String max_size) {
		this.max_size = max_size;
	}
	public void setMax_price(String max_price) {
		this.max_price = max_price;
	}
	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public void setHall_num(String hall_num) {
		this.hall_num = hall_num;
	}
	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}
	public void setToilet_num(String toilet_num) {
		this.toilet_num = toilet_num;
	}
	public void setForward(String forward) {
		this.forward = forward;
	}
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * The accessors for type sit at the end but read and write the field declared second.
	 */
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
