/*
 * Drives NenoSoftHomeActivity under Robolectric and checks what a user sees and sets off on the
 * home screen: the toolbar, drawer and cards, the drawer's slide-and-scale of the content, the
 * intents each card and drawer item starts, the back-press exit dialog, and the microphone
 * permission and result toasts. Each test builds its own activity with setup(), so the full
 * create, start and resume sequence has run before any click. The microphone permission is granted
 * before every test, and two static fields are cleared after each one because statics outlive the
 * activity and would carry into the next test.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftHomeActivityTest {
    private static final String PKG = "com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard";

    /**
     * With RECORD_AUDIO already held, creating the home screen makes no permission request, as the
     * last test confirms; the one test that needs a request denies the permission again first.
     */
    @Before
    public void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The progress dialog is static, so a dialog left over from one test's loading delay would be
     * seen by the next test's isShowing checks; both statics go back to null.
     */
    @After
    public void resetStatics() {
        NenoSoftHomeActivity.progressDialog = null;
        z5.d_2.a = null;
    }

    @Test
    public void layoutShowsToolbarDrawerMenuAndCards() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        assertEquals("Nepali Keyboard", home.mToolbar.getTitle().toString());
        assertEquals("Open navigation drawer", home.mToolbar.getNavigationContentDescription().toString());
        ViewGroup nav = home.findViewById(R.id.navigationView);
        // The drawer must hold exactly seven children, indexed 0 to 6, and
        // drawerItemsDoWhatTheirBranchesSay relies on that order; the last one is the More Apps
        // entry.
        assertEquals(7, nav.getChildCount());
        assertEquals("More Apps", ((TextView) nav.getChildAt(6)).getText().toString());
        assertTrue(home.holderFmLayout.isShown());
        // Each of the eleven cards must be visible, and its first child must be a TextView with
        // non-empty text, so a card that puts anything other than a label first fails the cast.
        for (View card : new View[]{home.cvLanguages, home.cvSettings, home.cvThemes, home.cvFonts, home.cvSounds,
                home.cvDictionary, home.cvPremium, home.cvFeedback, home.cvShareApp, home.cvRateApp, home.cvFamilyApps}) {
            assertTrue(card.isShown());
            assertTrue(((TextView) ((ViewGroup) card).getChildAt(0)).getText().length() > 0);
        }
        assertTrue(home.lyAppMultiLanguageKeyboard.isShown());
        assertNotNull(home.findViewById(R.id.bannerContainer));
        assertNotNull(home.findViewById(R.id.snackLayout));
    }

    @Test
    public void toggleSlidesDrawerAndContentAndItemClosesIt() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View nav = home.findViewById(R.id.navigationView);
        ArrayList<View> toggle = new ArrayList<>();
        // The toolbar's navigation button is found by its content description; the description
        // later changes to "Close navigation drawer", but the same view object is reused for every
        // later click.
        home.mToolbar.findViewsWithText(toggle, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // The drawer slides on the main looper; idling it lets the motion finish so the final
        // translation and scale can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START) && nav.isShown());
        assertTrue(nav.getWidth() > 0);
        // While the drawer is open, the content holder is shifted right by the full drawer width
        // and shrunk to 0.9 on both axes; closing must bring translation back to 0 and scale back
        // to 1.
        assertEquals(nav.getWidth(), home.holderFmLayout.getTranslationX(), 0.01f);
        assertEquals(0.9f, home.holderFmLayout.getScaleX(), 0.001f);
        assertEquals(0.9f, home.holderFmLayout.getScaleY(), 0.001f);
        assertEquals("Close navigation drawer", home.mToolbar.getNavigationContentDescription().toString());
        toggle.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START) || nav.isShown());
        assertEquals(0f, home.holderFmLayout.getTranslationX(), 0.01f);
        assertEquals(1f, home.holderFmLayout.getScaleX(), 0.001f);
        // Reopen the drawer and click its third child (index 2); an item click must also close the
        // drawer.
        toggle.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) nav).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START) || nav.isShown());
    }

    @Test
    public void featureCardsOpenTheirScreensEveryEighthAfterLoading() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        View[] cards = {home.cvLanguages, home.cvSettings, home.cvThemes, home.cvFonts, home.cvSounds, home.cvDictionary};
        Class<?>[] screens = {NenoSoftLanguagesActivity.class, NenoSoftSettingsActivity.class, NenoSoftThemesActivity.class,
                NenoSoftFontStylesActivity.class, NenoSoftSoundSettingsActivity.class, NenoSoftDictionaryActivity.class};
        String[] titles = {"Languages", "Settings", "Themes", null, "Sound Settings", "Dictionary"};
        // Nine taps cycle the six cards through tap % 6, so taps 6 to 8 hit Languages, Settings
        // and Themes a second time. Only taps 0 and 8 satisfy tap % 8 == 0; those show the
        // progress dialog and hold back the start, while every other tap starts its screen at
        // once.
        for (int tap = 0; tap < 9; tap++) {
            cards[tap % 6].performClick();
            if (tap % 8 == 0) {
                assertTrue(NenoSoftHomeActivity.progressDialog.isShowing());
                // While the loading dialog shows, no activity has started yet; one second of
                // looper time runs the delayed start and dismisses the dialog.
                assertNull(shadow.getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertFalse(NenoSoftHomeActivity.progressDialog.isShowing());
            }
            Intent next = shadow.getNextStartedActivity();
            assertEquals(screens[tap % 6].getName(), next.getComponent().getClassName());
            // Only the first round of six builds the target screen, and Font Styles is skipped
            // because its expected title is null. Each screen that is built must finish when the
            // home (up) menu item is selected.
            if (tap < 6 && titles[tap] != null) {
                Activity screen = Robolectric.buildActivity(screens[tap].asSubclass(Activity.class), next).setup().get();
                assertEquals(titles[tap], screen.getTitle().toString());
                assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
                assertTrue(screen.isFinishing());
            }
        }
    }

    @Test
    public void otherCardsAndBannerSendTheirIntents() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        home.cvPremium.performClick();
        assertEquals(NenoSoftPremiumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.cvFamilyApps.performClick();
        assertEquals(NenoSoftFamilyAppsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.cvFeedback.performClick();
        // Feedback and share go through a chooser whose real intent sits in EXTRA_INTENT, so the
        // assertions read that inner intent. The subject is the app name followed by a version
        // string, and the body must carry the SDK level the test runs on.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Nepali Keyboard1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("System Version:35"));
        home.cvShareApp.performClick();
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.link_txt) + "\nhttps://play.google.com/store/apps/details?id=" + PKG,
                share.getStringExtra(Intent.EXTRA_TEXT));
        home.cvRateApp.performClick();
        // Rate opens a market: URI built from the package name.
        assertEquals("market://details?id=" + PKG, shadow.getNextStartedActivity().getDataString());
        home.lyAppMultiLanguageKeyboard.performClick();
        assertEquals(home.getString(R.string.link_multi_keyboard), shadow.getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity throw when nothing resolves the intent; after
        // that, the rate and multi-language clicks must not let the exception escape and must
        // start nothing.
        shadowOf(home.getApplication()).checkActivities(true);
        home.cvRateApp.performClick();
        home.lyAppMultiLanguageKeyboard.performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void drawerItemsDoWhatTheirBranchesSay() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        ViewGroup nav = home.findViewById(R.id.navigationView);
        // The expected values follow drawer order, and each is read from the started intent: the
        // chooser's inner MIME type when there is one, else the explicit component's class, else
        // the data URI. A null entry means the item starts no activity, as for index 1.
        String[] expected = {NenoSoftPremiumActivity.class.getName(), null, "https://example.com/privacy",
                "message/rfc822", "text/plain", "market://details?id=" + PKG,
                "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"};
        for (int i = 0; i < 7; i++) {
            nav.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            Intent inner = next == null ? null : next.getParcelableExtra(Intent.EXTRA_INTENT);
            String got = next == null ? null : inner != null ? inner.getType()
                    : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
            assertEquals(expected[i], got);
        }
    }

    @Test
    public void backClosesDrawerThenAsksBeforeExit() {
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // With the drawer open, back only closes it and shows no dialog.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        // The next two back presses each show the exit dialog; the first round taps Cancel and the
        // second taps Exit, and only Exit leaves the activity finishing.
        for (String tap : new String[]{"Cancel", "Exit"}) {
            home.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is not cancelable, so only its buttons can close it.
            assertFalse(shadowOf(dialog).isCancelable());
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, tap, View.FIND_VIEWS_WITH_TEXT);
            // The text search matches by substring, so "Exit" also hits the "Exit?" title; the
            // last match is taken as the button.
            Button button = (Button) found.get(found.size() - 1);
            // The layout is expected as root, then button bar, then button; the root's child 0 is
            // a header holding the splash icon on the primary color, and child 1 is the "Exit?"
            // text.
            ViewGroup root = (ViewGroup) button.getParent().getParent();
            ViewGroup header = (ViewGroup) root.getChildAt(0);
            assertEquals("Exit?", ((TextView) root.getChildAt(1)).getText().toString());
            assertEquals(home.getColor(R.color.colorPrimary), ((ColorDrawable) header.getBackground()).getColor());
            assertEquals(R.drawable.ic_splash_icon, shadowOf(((ImageView) header.getChildAt(0)).getDrawable()).getCreatedFromResId());
            button.performClick();
            assertFalse(dialog.isShowing());
            assertEquals(tap.equals("Exit"), home.isFinishing());
        }
    }

    @Test
    public void asksForMicrophoneAndToastsPermissionAndUpdateResults() {
        // Denying the permission before creation makes the activity request RECORD_AUDIO with
        // request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Neither a denied result nor an empty result, which Android delivers when the request is
        // interrupted, may show a toast; only a granted result toasts.
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(0, ShadowToast.shownToastCount());
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions are granted!", ShadowToast.getTextOfLatestToast());
        // Request code 1 with RESULT_OK and code 2 with RESULT_CANCELED each get their own toast;
        // these are the codes the update flows use in NenoSoftHomeUpdateTest.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("App is updated successfully.", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals("App Update failed\nTry again later.", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, a newly created home screen makes no request.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NenoSoftHomeActivity again = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }
}
