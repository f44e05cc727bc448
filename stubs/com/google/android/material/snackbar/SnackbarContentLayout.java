// Stand-in for material's snackbar content layout: a row of the message and the action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The message view, child 0. */
    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }

    /** The action view, child 1. */
    public TextView getActionView() {
        return (TextView) getChildAt(1);
    }
}
