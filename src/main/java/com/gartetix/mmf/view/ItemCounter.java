package com.gartetix.mmf.view;

/**
 * Single-method interface reporting a count of items.
 */
public interface ItemCounter {

	/**
	 * Gets the item count.
	 * 
	 */
	int getItemCount();
}
