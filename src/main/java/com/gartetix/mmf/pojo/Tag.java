package com.gartetix.mmf.pojo;

/**
 * 房源标签
 */
public class Tag {

	private String name;

	public String getName() {
		return name;
	}
}
