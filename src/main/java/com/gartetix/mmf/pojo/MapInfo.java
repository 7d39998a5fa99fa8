package com.gartetix.mmf.pojo;

import java.io.Serializable;

/**
 * 地图周边检索结果
 */
@SuppressWarnings("serial")
public class MapInfo implements Serializable {

	private String name;
	private String address;
	private String city;
	private double latitude;
	private double longitude;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
