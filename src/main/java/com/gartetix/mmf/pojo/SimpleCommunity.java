/*
 * Plain holder, without table annotations, for one community summary: id, mingcheng, junjia, quyu,
 * jiequ, house_num, a thumbnail URL and dizhi. All eight fields are String, and each setter stores
 * its argument as given.
 */
package com.gartetix.mmf.pojo;

@SuppressWarnings("all")
public class SimpleCommunity {
	private String id;//楼盘id
	private String mingcheng;//名字
	/**
	 * junjia and house_num are text, so arithmetic or sorting by value needs parsing by the
	 * caller.
	 */
	private String junjia;//均价
	private String quyu;//区域
	private String jiequ;//中文街道
	private String house_num;//房源数量
	private String thumb_image;//缩略图
	private String dizhi;//地址
	
	public String getId() {
		return id;
	}
	public String getMingcheng() {
		return mingcheng;
	}
	public String getJunjia() {
		return junjia;
	}
	public String getQuyu() {
		return quyu;
	}
	public String getJiequ() {
		return jiequ;
	}
	public String getHouse_num() {
		return house_num;
	}
	public String getThumb_image() {
		return thumb_image;
	}
	public String getDizhi() {
		return dizhi;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMingcheng(String mingcheng) {
		this.mingcheng = mingcheng;
	}
	public void setJunjia(String junjia) {
		this.junjia = junjia;
	}
	public void setQuyu(String quyu) {
		this.quyu = quyu;
	}
	public void setJiequ(String jiequ) {
		this.jiequ = jiequ;
	}
	public void setHouse_num(String house_num) {
		this.house_num = house_num;
	}
	public void setThumb_image(String thumb_image) {
		this.thumb_image = thumb_image;
	}
	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}
	
	
}
