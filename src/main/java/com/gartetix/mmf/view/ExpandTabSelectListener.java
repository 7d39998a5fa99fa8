/*
 * Callback that receives the int position of a selected tab.
 */
package com.gartetix.mmf.view;

/**  
 * @ClassName: ExpandTabSelectListener
 */
public interface ExpandTabSelectListener {

    void onSelected(int position);
}
