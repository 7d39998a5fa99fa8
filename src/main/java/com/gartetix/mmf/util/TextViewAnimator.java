/*
 * Toggles a TextView between 4 lines and unlimited lines, animating the change through a
 * transition on its parent when that parent is a ViewGroup.
 */
package com.gartetix.mmf.util;

import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 展开/收起 TextView: 收起时显示 4 行, 展开时显示全部
 */
public final class TextViewAnimator {

    private static final int COLLAPSED_LINES = 4;

    public static void animate(TextView textView) {
        if (textView.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
        }
        // Any limit above 4 collapses to 4, and 4 or fewer expands; for example, a view set to 2
        // lines expands on the first call.
        if (textView.getMaxLines() > COLLAPSED_LINES) {
            textView.setMaxLines(COLLAPSED_LINES);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
