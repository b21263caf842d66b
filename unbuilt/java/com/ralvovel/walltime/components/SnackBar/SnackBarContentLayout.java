/*
 * Plain `LinearLayout` that the snackbar uses both as its content view and as its content
 * callback.
 */
package com.ralvovel.walltime.Components.SnackBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class SnackBarContentLayout extends LinearLayout implements BaseSnackBar.ContentViewCallback {
    public SnackBarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
