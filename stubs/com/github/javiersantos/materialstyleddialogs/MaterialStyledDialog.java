// Stand-in for the styled dialog library's dialog: coloured icon header, title, text and two buttons.
package com.github.javiersantos.materialstyleddialogs;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builds its whole layout in code from Builder fields that callers assign directly, where the
 * library's Builder fills them through methods such as setTitle, setHeaderColor and onPositive.
 */
public class MaterialStyledDialog extends MaterialDialog {
    public static class Builder {
        private final Context context;
        private int icon;
        private boolean cancelable = true;
        public int headerColor;
        public boolean isIconAnimation;
        public CharSequence title;
        public CharSequence description;
        public CharSequence positive;
        public CharSequence negative;
        public MaterialDialog.SingleButtonCallback positiveCallback;
        public MaterialDialog.SingleButtonCallback negativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int drawableRes) {
            icon = drawableRes;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable == null || cancelable;
            return this;
        }
    }

    public MaterialStyledDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(builder.headerColor);
        header.setPadding(0, dp(20), 0, dp(20));
        ImageView icon = new ImageView(context);
        if (builder.icon != 0) {
            icon.setImageResource(builder.icon);
        }
        header.addView(icon, new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER));
        if (builder.isIconAnimation) {
            Animation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(700);
            pulse.setRepeatCount(Animation.INFINITE);
            pulse.setRepeatMode(Animation.REVERSE);
            icon.startAnimation(pulse);
        }
        root.addView(header);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(dp(24), dp(16), dp(24), dp(4));
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(builder.description);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(dp(24), dp(4), dp(24), dp(8));
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp(8), 0, dp(8), dp(8));
        buttons.addView(button(builder.negative, builder.negativeCallback, DialogAction.NEGATIVE));
        buttons.addView(button(builder.positive, builder.positiveCallback, DialogAction.POSITIVE));
        root.addView(buttons);

        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private Button button(CharSequence label, MaterialDialog.SingleButtonCallback callback, DialogAction which) {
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
