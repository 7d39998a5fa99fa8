/*
 * Envelope of two strings: a response code, and the result body as raw text that a caller parses
 * again. Both start null.
 */
package com.gartetix.mmf.pojo;

/**
 * 为了更好地json解析, 搞出一个通用 Bean,只靠里面的result.
 * 
 */
@SuppressWarnings("all")
public class HttpResult {
	private String responsecode;
	private String result;
	public String getResponsecode() {
		return responsecode;
	}
	public String getResult() {
		return result;
	}
	public void setResponsecode(String responsecode) {
		this.responsecode = responsecode;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
}
