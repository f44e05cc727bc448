/*
 * Clicks every family app card on NenoSoftFamilyAppsActivity and checks that each starts an
 * ACTION_VIEW for its own store link. Ids and strings are found by reflection from the language
 * name: "Nepali" maps to R.id.cvAppNepali and R.string.link_nepali.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftFamilyAppsActivityTest {
    @Test
    public void eachCardOpensItsStoreLink() throws Exception {
        NenoSoftFamilyAppsActivity activity = Robolectric.buildActivity(NenoSoftFamilyAppsActivity.class).setup().get();
        String[] languages = {"Afghan", "Arabic", "Assamese", "Bulgarian", "Croatian", "Czech", "Danish", "Dutch",
                "French", "Georgian", "German", "Greek", "Hebrew", "Hindi", "Hungarian", "Kazakh", "Korean", "Laos",
                "Mongolian", "Myanmar", "Nepali", "Norwegian", "Persian", "Punjabi", "Russian", "Serbian", "Spanish",
                "Swedish", "Thai", "Uzbek"};
        for (String language : languages) {
            // getField throws when a card or link resource is missing or renamed, which fails the
            // test at that name.
            View card = activity.findViewById(R.id.class.getField("cvApp" + language).getInt(null));
            card.performClick();
            int link = R.string.class.getField("link_" + language.toLowerCase()).getInt(null);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(link), intent.getDataString());
        }
        // The multi-language card's names don't follow the pattern, so it is checked on its own.
        activity.findViewById(R.id.cvAppMultiLanKeyboard).performClick();
        assertEquals(activity.getString(R.string.link_multi_keyboard),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
