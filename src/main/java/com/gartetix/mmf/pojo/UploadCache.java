/*
 * Holds draft values for an upload: a sign, a list of strings, a tag string, a phone, a name and a
 * description. Each is stored as given and is null until set.
 */
package com.gartetix.mmf.pojo;

import java.util.ArrayList;

public class UploadCache {
	private String sign;
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	private ArrayList<String> mUploadList;
	private String tagString;
	private String phone;
	private String name;
	private String des;
	public String getTagString() {
		return tagString;
	}
	public void setTagString(String tagString) {
		this.tagString = tagString;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	/**
	 * Returns the stored ArrayList itself, so adding to it changes the list this object holds.
	 */
	public ArrayList<String> getmUploadList() {
		return mUploadList;
	}
	public void setmUploadList(ArrayList<String> mUploadList) {
		this.mUploadList = mUploadList;
	}
		

}
