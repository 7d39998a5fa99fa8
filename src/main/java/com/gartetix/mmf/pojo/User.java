/*
 * Carries one user's account fields as nine Strings with plain getters and setters and no checks.
 * Unlike UploadHouse, it carries no table or column annotations.
 */
package com.gartetix.mmf.pojo;

public class User {
	
	private String get_news;
	
	/**
	 * ifadmin is text rather than a boolean, so any admin test has to compare its String value.
	 */
	private String ifadmin;
	
	private String live;
	
	private String name;
	
	private String regtime;
	
	private String type;
	
	/**
	 * uid and username are separate fields; nothing here ties one to the other.
	 */
	private String uid;
	
	private String username;
	
	private String weixin;

	public String getGet_news() {
		return get_news;
	}

	public String getIfadmin() {
		return ifadmin;
	}

	public String getLive() {
		return live;
	}

	public String getName() {
		return name;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setGet_news(String get_news) {
		this.get_news = get_news;
	}

	public void setIfadmin(String ifadmin) {
		this.ifadmin = ifadmin;
	}

	public void setLive(String live) {
		this.live = live;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
}
