/*
 * Checks the Play Core paths the home screen takes on creation and from the drawer. These are the
 * in-app review flow, which needs a Play Store package installed, the update flows chosen by the
 * update manager's availability and by the task held in inAppUpdateInfoTask, and the restart
 * snackbar shown once the install status reaches 11. Tests set fields on the update manager and on
 * the activity directly between lifecycle steps. After each test a static field is cleared and
 * SnackbarManager's current and next snackbar are dropped, because that singleton would otherwise
 * carry one test's snackbar into the next.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NenoSoftHomeUpdateTest {
    @After
    public void resetStandIns() {
        z5.d_2.a = null;
        com.google.android.material.snackbar.SnackbarManager.getInstance().currentSnackbar = null;
        com.google.android.material.snackbar.SnackbarManager.getInstance().nextSnackbar = null;
    }

    @Test
    public void reviewFailsWithoutStoreAndRunsThroughWrapperWithIt() {
        // Without a com.android.vending package installed, creating the home screen logs "Review
        // object Failed" as the first entry under the AppTranslator: tag.
        Robolectric.buildActivity(NenoSoftHomeActivity.class).setup();
        assertEquals("Review object Failed", ShadowLog.getLogsForTag("AppTranslator:").get(0).msg);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package with the store's name lets the review request go ahead; after
        // idling, the activity starts PlayCoreDialogWrapperActivity with a confirmation_intent
        // extra.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent wrapper = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertTrue(wrapper.hasExtra("confirmation_intent"));
        // Running the wrapper activity lets the review task complete, which is logged as the
        // second entry under the same tag.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, wrapper).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Review Task Done", ShadowLog.getLogsForTag("AppTranslator:").get(1).msg);
    }

    @Test
    public void updateFlowsStartOnlyWhenAnUpdateIsAvailable() {
        // Drawer child 1 is the update item; with the default update info, clicking it makes no
        // intent sender request.
        NenoSoftHomeActivity home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigationView)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getLastIntentSenderRequest());
        // The store may allow only the flexible flow: the drawer item still starts it.
        k6.l_2<AppUpdateInfo> flexibleOnly = new k6.l_2<>();
        flexibleOnly.setResult(new AppUpdateInfo(2, 0, PendingIntent.getActivity(home, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE), null));
        // Swapping in this task makes the next drawer click see its info, created with arguments 2
        // and 0 and an empty PendingIntent, and request the sender with code 2.
        home.inAppUpdateInfoTask = flexibleOnly;
        ((NavigationView) home.findViewById(R.id.navigationView)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(home).getLastIntentSenderRequest().requestCode);
        // Availability set through the first activity's manager also holds for the activity built
        // next, so that activity launches a flow on its own with code 1, while the drawer item
        // still uses code 2.
        home.inAppUpdateManager.availability = 2;
        home = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup().get();
        assertEquals(1, shadowOf(home).getLastIntentSenderRequest().requestCode);
        ((NavigationView) home.findViewById(R.id.navigationView)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(home).getLastIntentSenderRequest().requestCode);
        home.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("App is updated successfully.", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals("App Update failed\nTry again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbarOnResume() {
        ActivityController<NenoSoftHomeActivity> controller = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup();
        NenoSoftHomeActivity home = controller.get();
        ViewGroup snackLayout = home.findViewById(R.id.snackLayout);
        // The child count is taken first so the snackbar can be found as the view added after
        // those children.
        int views = snackLayout.getChildCount();
        // The status is set while the activity is resumed; it is only checked at the next resume,
        // so the test pauses and resumes to trigger the snackbar.
        home.inAppUpdateManager.installStatus = 11;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = (ViewGroup) snackLayout.getChildAt(views);
        SnackbarContentLayout content = (SnackbarContentLayout) bar.getChildAt(0);
        assertEquals("An update has just been downloaded.", content.getMessageView().getText().toString());
        TextView restart = content.getActionView();
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(home.getColor(R.color.colorPrimary), restart.getCurrentTextColor());
        // Tapping RESTART moves the install status to 4 and removes the snackbar's view from the
        // layout, bringing the child count back to what it was.
        restart.performClick();
        assertEquals(4, home.inAppUpdateManager.installStatus);
        assertEquals(views, snackLayout.getChildCount());
    }

    @Test
    public void downloadStateChangeAfterAPausePopsSnackbar() {
        ActivityController<NenoSoftHomeActivity> controller = Robolectric.buildActivity(NenoSoftHomeActivity.class).setup();
        // After a pause and resume, a later change to 11 through setInstallStatus adds the
        // snackbar straight away, with no further resume.
        NenoSoftHomeActivity home = controller.pause().resume().get();
        ViewGroup snackLayout = home.findViewById(R.id.snackLayout);
        int views = snackLayout.getChildCount();
        home.inAppUpdateManager.setInstallStatus(11);
        assertEquals(views + 1, snackLayout.getChildCount());
    }
}
