// Stand-in for the minified styled dialog library: coloured icon header, title, text and two buttons.
package g3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b_2 extends c2.g_2 {
    public static class a_2 {
        private final Context context;
        private int icon;
        private boolean cancelable = true;
        public int g;
        public boolean c;
        public CharSequence h;
        public CharSequence i;
        public CharSequence k;
        public CharSequence l;
        public c2.g_2.d_2 m;
        public c2.g_2.d_2 n;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(int drawableRes) {
            icon = drawableRes;
            return this;
        }

        public a_2 a(Boolean cancelable) {
            this.cancelable = cancelable == null || cancelable;
            return this;
        }
    }

    public b_2(a_2 builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(builder.g);
        header.setPadding(0, dp(20), 0, dp(20));
        ImageView icon = new ImageView(context);
        if (builder.icon != 0) {
            icon.setImageResource(builder.icon);
        }
        header.addView(icon, new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER));
        if (builder.c) {
            Animation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(700);
            pulse.setRepeatCount(Animation.INFINITE);
            pulse.setRepeatMode(Animation.REVERSE);
            icon.startAnimation(pulse);
        }
        root.addView(header);

        TextView title = new TextView(context);
        title.setText(builder.h);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(dp(24), dp(16), dp(24), dp(4));
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(builder.i);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(dp(24), dp(4), dp(24), dp(8));
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp(8), 0, dp(8), dp(8));
        buttons.addView(button(builder.l, builder.n, c2.b_2.NEGATIVE));
        buttons.addView(button(builder.k, builder.m, c2.b_2.POSITIVE));
        root.addView(buttons);

        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private Button button(CharSequence label, c2.g_2.d_2 callback, c2.b_2 which) {
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        button.setVisibility(label == null ? android.view.View.GONE : android.view.View.VISIBLE);
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onClick(this, which);
            }
        });
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
