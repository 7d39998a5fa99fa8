package com.gartetix.mmf.pojo;

@SuppressWarnings("all")
public class Community {
	/**
	 * Community has no getters or setters, so its fields can only be set or read by reflection,
	 * such as a JSON binder.
	 */
	private int id;//楼盘id
	private String community_name;// 楼盘名称
	private int square;// 建筑面积  单位平方米
	private int money;// 价格  单位 万
	private int hall_num;// 厅的个数
	private int chamber_num;// 房的个数
	private int toilet_num;// 卫生间个数

}
