/*
 * Marker interface with no methods; implementers take on nothing.
 */
package com.gartetix.mmf.view;

public interface ViewStateListener {
}
