/*
 * Checks that the Languages screen shows its title with the up arrow enabled, and that selecting
 * the home item finishes each of four screens.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftLanguagesActivityTest {
    @Test
    public void opensWithItsTitleAndUpGoesBack() {
        NenoSoftLanguagesActivity languages = Robolectric.buildActivity(NenoSoftLanguagesActivity.class).setup().get();
        assertEquals("Languages", languages.getMToolbar().getTitle().toString());
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is masked out rather than
        // compared to the whole value.
        assertTrue((languages.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        Class<?>[] screens = {NenoSoftLanguagesActivity.class, NenoSoftPremiumActivity.class,
                NenoSoftFamilyAppsActivity.class, NenoSoftFontStylesActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            // The failure message names the screen class, so a failing round shows which screen
            // did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
