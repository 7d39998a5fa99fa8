/*
 * Display states: showing content, loading, empty, or an error.
 */
package com.gartetix.mmf.view;

public enum ViewState { 

	CONTENT, LOADING, EMPTY, ERROR;
}
