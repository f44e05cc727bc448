// Stand-in for material's snackbar action click listener: runs the action, then dismisses the snackbar.
package t5;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class g_2 implements View.OnClickListener {

    private final Snackbar snackbar;
    private final View.OnClickListener action;

    public g_2(Snackbar snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onClick(v);
        snackbar.dispatchDismiss(Snackbar.EVENT_ACTION);
    }
}
