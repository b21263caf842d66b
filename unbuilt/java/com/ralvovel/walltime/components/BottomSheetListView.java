/*
 * A ListView for use inside a bottom sheet. It takes every touch from its rows and, while scrolled
 * away from the top, stops the parent from intercepting the gesture.
 */
package com.ralvovel.walltime.Components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public final class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isListViewReachedTop = false;
        if (getChildCount() > 0) {
            // Despite its name, this is true when the list is scrolled: either the first visible
            // row is not row 0, or its top is not at 0. An empty list leaves it false, so the
            // parent may still drag.
            isListViewReachedTop = !(getFirstVisiblePosition() == 0 &&
                    getChildAt(0).getTop() == 0);
        }
        if (isListViewReachedTop) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
