/*
 * Opens ImageShowActivity when a fragment's image is tapped. It passes the fragment's current
 * index as current and its whole image list as showdata, then logs both.
 */
package com.gartetix.mmf;

import android.content.Intent;
import android.view.View;

import com.gartetix.mmf.ui.ImageShowActivity;
import com.gartetix.mmf.util.LogUtil;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
    final ImageFragment fragment;

    ImageClickListener(ImageFragment fragment)
    {
        this.fragment = fragment;
       
    }

    public final void onClick(View view)
    {
    	Intent intent = new Intent ();
    	intent.putExtra("current", fragment.currentIndex);
    	// The cast needs the fragment's list to be an ArrayList at run time, since this extra
    	// takes only that type.
    	intent.putStringArrayListExtra("showdata", (ArrayList<String>) fragment.imageList);
		intent.setClass(fragment.getActivity(), ImageShowActivity.class);
		fragment.startActivity(intent);
		LogUtil.log("llll", "contentList--" + fragment.imageList.toString() + 
				"current--" + fragment.currentIndex);
    }
}
