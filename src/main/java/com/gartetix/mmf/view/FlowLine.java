/*
 * Holds the views of one line of a FlowLayout and tracks their span along the main axis, from
 * lineStart to lineEnd and capped by maxLength. It also tracks the line's cross-axis height and
 * its largest top spacing. A caller checks canFit before adding a view. setLineStart and
 * setLineHeight later move or grow the line without changing the span's length or the gap between
 * height and top margin.
 */
package com.gartetix.mmf.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class FlowLine {
    private final LayoutConfiguration layoutConfig;
    private int spacing = 0;
    private int padding = 0;
    private int lineStart;
    private int lineEnd;
    private int maxTopMargin;
    private int lineHeight;
    private final List<View> views = new ArrayList<View>();
    private final int maxLength;

    public FlowLine(int maxLength, LayoutConfiguration layoutConfig) {
        this.maxLength = maxLength;
        this.layoutConfig = layoutConfig;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setLineHeight(int targetHeight) {
        // Keeps the gap between line height and top margin: height 40 and margin 10, set to 60,
        // gives margin 30.
        int oldDistanceBetweenLineHeightAndTopMargin = lineHeight - maxTopMargin;
        this.lineHeight = targetHeight;
        this.maxTopMargin = lineHeight - oldDistanceBetweenLineHeightAndTopMargin;
    }

    public final void insertView(int position, View view) {
        final FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) view.getLayoutParams();
        views.add(position, view);
        // Each insert extends the span at its end by the view's spacing plus length, whatever the
        // list position. For example, end 100, spacing 8 and length 50 give start 108 and end 158.
        lineStart = lineEnd + layoutParams.getSpacingLength();
        lineEnd = lineStart + layoutParams.getLength();
        lineHeight = Math.max(lineHeight, layoutParams.getSpacingThickness() + layoutParams.getThickness());
        maxTopMargin = Math.max(maxTopMargin, layoutParams.getSpacingThickness());
    }

    public final void addView(View view) {
        insertView(views.size(), view);
    }

    public final int getLineHeight() {
        return lineHeight;
    }

    public final void setLineStart(int start) {
        // Moves the span while keeping its length: start 108 and end 158, moved to 0, give end 50.
        int oldLength = lineEnd - lineStart;
        lineStart = start;
        lineEnd = lineStart + oldLength;
    }

    public final boolean canFit(View view) {
        // Orientation 0 measures width, any other value measures height; a view ending exactly at
        // maxLength still fits.
        int viewLength = layoutConfig.getOrientation() == 0
                ? view.getMeasuredWidth() : view.getMeasuredHeight();
        return this.lineEnd + viewLength <= maxLength;
    }

    public final int getLineStart() {
        return lineStart;
    }

    public final void addSpacing(int additionalSpacing) {
        this.spacing += additionalSpacing;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final void addPadding(int additionalPadding) {
        this.padding += additionalPadding;
    }

    public final List<View> getViews() {
        return views;
    }
}
