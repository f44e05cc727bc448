// Stand-in for the drawerlayout library's DrawerLayout: a FrameLayout whose START-gravity child slides in and out.
package androidx.drawerlayout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's DrawerLayout, a ViewGroup that also lets the user drag a drawer in from the
 * edge, this stub is a FrameLayout whose START or LEFT child moves only through openDrawer and
 * closeDrawer.
 */
public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public List<DrawerListener> mListeners;
    private boolean open;
    private float offset;
    private ValueAnimator animator;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setClickable(true); // taps on the drawer do not fall through to the content
            child.setVisibility(open ? VISIBLE : GONE);
        }
    }

    /** Opens the drawer (the START/LEFT child; the gravity argument is not otherwise used). */
    public void openDrawer(int gravity) {
        // Here and in closeDrawer, the gravity is ignored and a missing drawer returns quietly;
        // the library throws IllegalArgumentException when no drawer has that gravity.
        View drawer = findDrawer();
        if (drawer == null || open) {
            return;
        }
        open = true;
        drawer.bringToFront();
        if (drawer.getVisibility() != VISIBLE) {
            drawer.setTranslationX(-getWidth()); // stays off screen until it has been laid out
            drawer.setVisibility(VISIBLE);
        }
        slide(drawer, 1f);
    }

    /** Closes the drawer. */
    public void closeDrawer(int gravity) {
        View drawer = findDrawer();
        if (drawer == null || !open) {
            return;
        }
        open = false;
        slide(drawer, 0f);
    }

    /** Whether the drawer is open or opening. */
    public boolean isDrawerOpen(int gravity) {
        return open;
    }

    private void slide(View drawer, float target) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration((long) (250 * Math.abs(target - offset)));
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            int width = drawer.getWidth() > 0 ? drawer.getWidth() : getWidth();
            drawer.setTranslationX(-(1 - offset) * width);
            for (DrawerListener l : listeners()) {
                l.onDrawerSlide(drawer, offset);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animator = null;
                if (target == 0f) {
                    drawer.setVisibility(GONE);
                }
                for (DrawerListener l : listeners()) {
                    if (target == 0f) {
                        l.onDrawerClosed(drawer);
                    } else {
                        l.onDrawerOpened(drawer);
                    }
                }
            }
        });
        animator.start();
    }

    private List<DrawerListener> listeners() {
        return mListeners == null ? new ArrayList<>() : new ArrayList<>(mListeners);
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isDrawer(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int g = ((FrameLayout.LayoutParams) lp).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.START || g == Gravity.LEFT;
    }
}
