/*
 * Shows a toast whose view is a centered, padded white TextView on a background of the caller's
 * color. Callers fill the public fields, then call show().
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {
    /**
     * A toast showing message on a background of color. A duration of -1 means the short one.
     */
    public static class ToastBuilder {
        private final Context context;
        public String message;
        public int duration;
        public int color;

        public ToastBuilder(Context context) {
            this.context = context;
        }

        public Toast show() {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(0xFFFFFFFF);
            text.setBackgroundColor(color);
            text.setGravity(Gravity.CENTER);
            // Padding is in pixels, so its size varies with screen density.
            text.setPadding(32, 16, 32, 16);
            Toast toast = new Toast(context);
            toast.setView(text);
            // Any value other than -1 goes to Toast unchanged; the field's default of 0 equals
            // LENGTH_SHORT.
            toast.setDuration(duration == -1 ? Toast.LENGTH_SHORT : duration);
            toast.show();
            return toast;
        }
    }
}
