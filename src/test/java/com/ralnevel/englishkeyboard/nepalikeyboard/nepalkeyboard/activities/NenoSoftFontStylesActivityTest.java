/*
 * Checks NenoSoftFontStylesActivity in two ways. Four of its samples must be drawn in typefaces
 * other than the default and differ from their neighbours. Tapping a sample must save its asset
 * path under font_name in the FontPrefs file that FontPreferences uses, and show a toast with the
 * toast_fonts_update text on the toast_color background.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftFontStylesActivityTest {
    @Test
    public void everySampleIsDrawnInItsOwnFont() {
        NenoSoftFontStylesActivity activity = Robolectric.buildActivity(NenoSoftFontStylesActivity.class).setup().get();
        TextView[] samples = {activity.tvFont1, activity.tvFont2, activity.tvFont34, activity.tvFont35};
        for (TextView sample : samples) {
            // assertNotSame compares object identity, so a sample left on Typeface.DEFAULT fails.
            assertNotSame(Typeface.DEFAULT, sample.getTypeface());
        }
        assertNotSame(activity.tvFont1.getTypeface(), activity.tvFont2.getTypeface());
        assertNotSame(activity.tvFont34.getTypeface(), activity.tvFont35.getTypeface());
    }

    @Test
    public void tappingASampleStoresItsFontAndShowsTheToast() {
        NenoSoftFontStylesActivity activity = Robolectric.buildActivity(NenoSoftFontStylesActivity.class).setup().get();
        activity.tvFont1.performClick();
        assertEquals("fonts/angelina.TTF", activity.getSharedPreferences("FontPrefs", Context.MODE_PRIVATE)
                .getString("font_name", null));
        // The casts hold only while the toast's view is a TextView with a color background, as
        // ToastHelper.ToastBuilder.show builds it.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.toast_fonts_update), toast.getText().toString());
        assertEquals(activity.getColor(R.color.toast_color), ((ColorDrawable) toast.getBackground()).getColor());

        // A second tap overwrites the stored name with the new sample's path.
        activity.tvFont35.performClick();
        assertEquals("fonts/to_the_point_regular.ttf", activity.getSharedPreferences("FontPrefs", Context.MODE_PRIVATE)
                .getString("font_name", null));
    }
}
