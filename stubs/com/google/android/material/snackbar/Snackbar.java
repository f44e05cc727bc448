// Stand-in for material's Snackbar: a bar at the bottom of its parent, shown through the manager.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {

    /** Dismiss event of a tapped action. */
    public static final int EVENT_ACTION = 1;

    /** Theme attributes that pick the content layout. */
    public static final int[] s = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

    /** The snackbar's own layout; child 0 is the content. */
    public final ViewGroup c;
    /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int e = 0;
    /** Whether the snackbar has an action. */
    public boolean r;
    /** The callback the manager shows and dismisses this snackbar through. */
    public final i_2.b_2 m;

    private final ViewGroup parent;

    /**
     * @param contentCallback the content's show/hide animation callback; the stand-in plays no animation
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        c = new FrameLayout(context);
        c.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        m = new i_2.b_2() {
            @Override
            public void show() {
                attach();
            }

            @Override
            public void dismiss(int event) {
                detach();
            }
        };
    }

    /** The duration. */
    public int i() {
        return e;
    }

    /** Dismisses this snackbar through the manager, for the event. */
    public void b(int event) {
        i_2.b().e(m, event);
    }

    private void attach() {
        if (c.getParent() != null) {
            return;
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams bottom = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottom.gravity = Gravity.BOTTOM;
            params = bottom;
        } else {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }
        parent.addView(c, params);
    }

    private void detach() {
        ViewParent current = c.getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(c);
        }
        i_2.b().f(m);
    }
}
