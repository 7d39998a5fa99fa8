/*
 * Row type for the local xUtils table searchcommunity, keeping one community entry: its quyu,
 * jiequ and mingcheng texts, three ids, a time and a dbcontain value. Each field maps to a column
 * of the same name, and dbid is the int primary key.
 */
package com.gartetix.mmf.pojo;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@SuppressWarnings("all")
@Table(name = "searchcommunity")
public class SearchCommunity {
	
	@Id(column = "dbid")
	private int dbid;
	
	@Column(column = "quyu")
	private String quyu;// 区域
	@Column(column = "jiequ")
	private String jiequ;// 中文街区
	@Column(column = "mingcheng")
	private String mingcheng;// 中文名字
	/**
	 * The ids are stored as text, so matching them against numeric ids needs a conversion by the
	 * caller.
	 */
	@Column(column = "community_id")
	private String community_id;// 小区的id
	@Column(column = "region_id")
	private String region_id;//街区的片区的id
	@Column(column = "area_id")
	private String area_id;//小区的街区的id
	/**
	 * The time is text, with no format fixed here.
	 */
	@Column(column = "time")
	private String time;
	/**
	 * Has no description in the code; it is a String column like the others.
	 */
	@Column(column = "dbcontain")
	private String dbcontain;
	
	
	public int getDbid() {
		return dbid;
	}
	public void setDbid(int dbid) {
		this.dbid = dbid;
	}
	public String getQuyu() {
		return quyu;
	}
	public String getJiequ() {
		return jiequ;
	}
	public String getMingcheng() {
		return mingcheng;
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
	public String getTime() {
		return time;
	}
	public void setQuyu(String quyu) {
		this.quyu = quyu;
	}
	public void setJiequ(String jiequ) {
		this.jiequ = jiequ;
	}
	public void setMingcheng(String mingcheng) {
		this.mingcheng = mingcheng;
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
	public void setTime(String time) {
		this.time = time;
	}
	public String getDbcontain() {
		return dbcontain;
	}
	public void setDbcontain(String dbcontain) {
		this.dbcontain = dbcontain;
	}
	
	
	
}
