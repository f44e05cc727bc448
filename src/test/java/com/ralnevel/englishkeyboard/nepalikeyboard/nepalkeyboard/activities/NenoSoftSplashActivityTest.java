/*
 * Covers app start-up: the application class, the splash screen's image, text, spinner and
 * entrance animation, its timed hand-off to the home screen with or without an app-open ad, and
 * AdMobHelper's banner and interstitial paths. Storing the premium flag turns off the app-open ad
 * request and the banner, as the tests show. Some tests pause the Choreographer so animations
 * advance only as the looper is idled, and both that pause and the static interstitial ad are
 * reset after each test.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.utils.NenoSoftNepaliKeyboard;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.billing.AdMobHelper;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftSplashActivityTest {
    /**
     * The Choreographer pause is global, so a test that left it set would freeze animations in
     * every later test.
     */
    @After
    public void resetAds() {
        AdMobHelper.staticInterstitialAd = null;
        ShadowChoreographer.setPaused(false);
    }

    /**
     * commit() writes synchronously, so the next activity built in the same test already sees the
     * flag.
     */
    private static void storePremium() {
        RuntimeEnvironment.getApplication().getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("np_keyboard_premium", true).commit();
    }

    @Test
    public void applicationCreatesTheAppOpenAdHolder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NenoSoftNepaliKeyboard);
        // Robolectric creates the application class from the manifest, and that creation must have
        // filled the static appOpenAdClass.
        assertTrue(NenoSoftNepaliKeyboard.appOpenAdClass != null);
    }

    @Test
    public void splashShowsAnimatesAndAsksForTheAppOpenAd() {
        ShadowChoreographer.setPaused(true);
        NenoSoftSplashActivity splash = Robolectric.buildActivity(NenoSoftSplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.ivSplash);
        // With frames paused, six 50 ms steps move the entrance animation only 300 ms along, so
        // the icon still has a translation and the title is still scaled below 1.
        for (int frame = 0; frame < 6; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(R.drawable.ic_splash_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Nepali Keyboard", ((TextView) splash.findViewById(R.id.tvSplash)).getText().toString());
        assertTrue(((ProgressBar) splash.findViewById(R.id.progress_splash)).getIndeterminateDrawable() instanceof com.github.ybq.android.spinkit.style.DoubleBounce);
        assertNotEquals(0f, image.getTranslationX());
        assertTrue(splash.findViewById(R.id.tvSplash).getScaleX() < 1f);
        // With no ad network reachable, the app-open ad fails to load and logs that under
        // AppOpenAdManager. Once premium is stored, no such log appears, so no load was attempted.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").get(0).msg.contains("failed to load"));

        storePremium();
        ShadowLog.clear();
        Robolectric.buildActivity(NenoSoftSplashActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").isEmpty());
    }

    @Test
    public void launcherSplashGoesHomeAfterSixSecondsWithoutAnAd() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent resolved from the manifest must point at the splash screen.
        assertEquals(NenoSoftSplashActivity.class.getName(), launch.getComponent().getClassName());
        NenoSoftSplashActivity splash = Robolectric.buildActivity(NenoSoftSplashActivity.class, launch).setup().get();
        // With no ad loaded, six seconds of looper time move the splash to home and finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NenoSoftHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class, next).setup().get();
        assertEquals("Nepali Keyboard", home.mToolbar.getTitle().toString());
        assertTrue(home.findViewById(R.id.navigationView) != null && home.cvLanguages.isShown());
    }

    @Test
    public void splashGoesHomeOnceAfterAPauseAndNotAfterTheUserLeaves() {
        ShadowChoreographer.setPaused(true);
        ActivityController<NenoSoftSplashActivity> controller = Robolectric.buildActivity(NenoSoftSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pause and resume one second in must still give exactly one start of home; the second
        // getNextStartedActivity returning null rules out a duplicate.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowActivity splash = shadowOf(controller.get());
        assertEquals(NenoSoftHomeActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
        assertNull(splash.getNextStartedActivity());
        ActivityController<NenoSoftSplashActivity> left = Robolectric.buildActivity(NenoSoftSplashActivity.class).setup();
        // A splash that is paused, stopped and destroyed before the timer fires must start
        // nothing.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void aLoadedAppOpenAdOpensHomeWhenDismissed() {
        ShadowChoreographer.setPaused(true);
        NenoSoftSplashActivity splash = Robolectric.buildActivity(NenoSoftSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With a loaded AppOpenAd in the holder before the six-second timer fires, the splash
        // shows the ad as a dialog instead of going home, and dismissing that dialog starts home.
        NenoSoftNepaliKeyboard.appOpenAdClass.appOpenAd = new AppOpenAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NenoSoftHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsLoadOnlyWhileMonetizationAppliesAndShowBeforeTheNextScreen() {
        Activity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        LinearLayout banner = home.findViewById(R.id.bannerContainer);
        // The banner container gets an AdView as its first child, the static interstitial is still
        // null right after setup, and idling produces one AdMobHelper log.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNull(AdMobHelper.staticInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AdMobHelper").size());

        shadowOf(home).clearNextStartedActivities();
        Intent fonts = new Intent(home, NenoSoftFontStylesActivity.class);
        // Given an ad, callForAdBeforeNewActivity shows it and holds the intent until the ad's
        // dialog is dismissed, which adds a second log. Given null, it starts the intent at once.
        AdMobHelper.callForAdBeforeNewActivity(home, new InterstitialAd(), fonts);
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fonts, shadowOf(home).getNextStartedActivity());
        assertEquals(2, ShadowLog.getLogsForTag("AdMobHelper").size());
        AdMobHelper.callForAdBeforeNewActivity(home, null, fonts);
        assertEquals(fonts, shadowOf(home).getNextStartedActivity());

        storePremium();
        banner.removeAllViews();
        // With premium stored, loading the banner adds nothing to the emptied container.
        AdMobHelper.loadAppAdMobBanner(home, banner);
        assertEquals(0, banner.getChildCount());
    }
}
