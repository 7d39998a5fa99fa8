package com.gartetix.mmf.pojo;

/**
 * 筛选条件项: name 显示, value 提交
 */
public class ChooseItem {

	private String name;
	private String value;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
