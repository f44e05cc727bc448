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
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

    /** The snackbar's own layout; child 0 is the content. */
    public final ViewGroup view;
    /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int duration = 0;
    /** Whether the snackbar has an action. */
    public boolean hasAction;
    /** The callback the manager shows and dismisses this snackbar through. */
    public final SnackbarManager.Callback managerCallback;

    private final ViewGroup parent;

    /**
     * @param contentCallback the content's show/hide animation callback; the stand-in plays no animation
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        managerCallback = new SnackbarManager.Callback() {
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
    public int getDuration() {
        return duration;
    }

    /** Dismisses this snackbar through the manager, for the event. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    private void attach() {
        if (view.getParent() != null) {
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
        parent.addView(view, params);
    }

    private void detach() {
        ViewParent current = view.getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(view);
        }
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}
