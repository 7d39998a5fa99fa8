package com.gartetix.mmf.pojo;

/**
 * 街道, region_id 为所属区域的 id
 */
public class Area {

	private String id;
	private String name;
	private String region_id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRegion_id() {
		return region_id;
	}
	/**
	 * 父区域 id, 即 region_id
	 */
	public String getPid() {
		return region_id;
	}
}
