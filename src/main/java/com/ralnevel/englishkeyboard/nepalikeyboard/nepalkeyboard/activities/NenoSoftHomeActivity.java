/*
 * Runs the home screen of a keyboard app. It binds a grid of cards and a navigation drawer, and
 * each one opens another screen of the app, a store page, or a share or e-mail chooser. onCreate
 * gets the Play update manager and one app-update-info task, starts the in-app review request,
 * attaches the immediate-update check to that task, and loads the banner and full-screen ads.
 * Between onResume and onPause the activity is the install-state listener, and a downloaded update
 * (status 11) raises an indefinite snackbar whose RESTART action calls completeUpdate. Six cards
 * share adDisplayCounter to decide when a click goes through the loading dialog and the ad helper
 * instead of starting its screen directly.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R;

import app.billing.AdMobHelper;

import f2.p_2;

import f6.v_2;

import h4.j2_2;

import h6.i_2;

import java.util.ArrayList;

import k6.l_2;

/**
 * The activity is both the drawer's item listener and the Play install-state listener. The
 * install-state listener is registered only in onResume and removed in onPause.
 */
public class NenoSoftHomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, InstallStateUpdatedListener {

    /**
     * This is shared across all activities and keeps the last activity passed to showLoading until
     * it is replaced or a Home screen is destroyed.
     */
    public static ProgressDialog progressDialog;
    /**
     * Holds the builder of the exit confirmation most recently built by onBackPressed.
     */
    public MaterialStyledDialog.Builder backDialog;

    public Toolbar mToolbar;
    /**
     * This is the content container that onDrawerSlide shifts sideways and shrinks while the
     * drawer opens.
     */
    public FrameLayout holderFmLayout;
    public CardView cvLanguages,cvSettings,cvThemes,cvFonts,cvSounds,cvDictionary,cvPremium,cvFeedback,cvShareApp,cvRateApp,cvFamilyApps;
    public LinearLayout lyAppMultiLanguageKeyboard;

    /**
     * Fetched once in onCreate. requestImmediateAppUpdate and requestFlexibleAppUpdate both attach
     * success listeners to this same task, so the drawer's update item acts on the info fetched at
     * creation. onResume fetches a separate task of its own.
     */
    public Task<AppUpdateInfo> inAppUpdateInfoTask;
    /**
     * Set when the review request succeeds and reset to null when it fails.
     */
    private ReviewInfo inAppReviewInfo;
    public AppUpdateManager inAppUpdateManager;
    public ReviewManager inAppReviewManager;

    /**
     * Each ad-gated card click replaces this handler. onDestroy clears the pending delayed launch
     * of the handler stored last.
     */
    private Handler handler;
    /**
     * Read and then incremented by six card clicks (languages, settings, themes, fonts, sounds,
     * dictionary). Only the values 0, 8, 16 and so on take the ad path. Example: the first click
     * sees 0 and shows the ad path, clicks two to eight start their screens directly, and the
     * ninth click sees 8 and takes the ad path again.
     */
    private int adDisplayCounter = 0;

    /**
     * Requests the in-app review flow
     */
    private void callForInAppReview() {
        // The application context is preferred, and the activity is used only when that context is
        // null.
        Context context = getApplicationContext();
        if(context == null)context = NenoSoftHomeActivity.this;
        // The cast on the next line depends on the review manager being built as this concrete
        // type here.
        inAppReviewManager = new h6.e_2(new i_2(context));

        i_2 reviewService = ((h6.e_2) inAppReviewManager).a;
        p_2 logger = i_2.c;
        logger.d("requestInAppReview (%s)", reviewService.b);
        Task requestTask;
        // The request task is obtained in one of two ways. When the service's field a is null, the
        // unavailable-store message is logged and a task is built without contacting the service.
        // Otherwise a task source is handed to the service and its task is the one awaited.
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            requestTask = u.c_2.b(new a6.a_2(-1, 2));
        } else {
            k6.i_2 taskSource = new k6.i_2();
            reviewService.a.b(new h6.g_2(reviewService, taskSource, taskSource), taskSource);
            requestTask = taskSource.a;
        }
        // onReviewInfoReady runs on completion whether or not the task succeeded, and it checks
        // isSuccessful itself.
        requestTask.addOnCompleteListener(task -> onReviewInfoReady(task));
    }
    /**
     * After showing review result/normally onSuccess continue your flow
     * @param requestTask task that delivered the review info
     * @param reviewTask completed review flow task
     */
    private static void onReviewFlowComplete(Task requestTask, Task reviewTask) {
        // Only the outcome of reviewTask is examined. Both branches just log, so nothing else on
        // the screen depends on the review flow.
        if (reviewTask.isSuccessful()) {
            Log.d("AppTranslator:", "Review Task Done");
        }
        else {
            // There was some problem, continue regardless of the result.
            Log.d("AppTranslator:", "Review Task Failed");
        }
    }
    /**
     * Processing reviewInfo after complete
     * @param requestTask task that delivered the review info
     */
    private void onReviewInfoReady(Task requestTask) {
        // On failure no flow is started and only a log line is written.
        if (requestTask.isSuccessful()) {
            inAppReviewInfo = (ReviewInfo) requestTask.getResult();
            h6.e_2 reviewManager = (h6.e_2) inAppReviewManager;
            l_2 flowTask;
            // When the info's l() is true, no UI is launched and a task already completed with a
            // null result serves as the flow task.
            if (inAppReviewInfo.l()) {
                flowTask = new l_2<>();
                flowTask.setResult(null);
            } else {
                // Otherwise the confirmation intent from the review info is started through the
                // Play Core wrapper activity. The intent carries the current system UI visibility
                // flags and a result receiver bound to a fresh task source, and the flow task
                // completes through that receiver.
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", inAppReviewInfo.h());
                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                k6.i_2 taskSource = new k6.i_2();
                intent.putExtra("result_receiver", new h6.d_2(reviewManager.b, taskSource));
                startActivity(intent);
                flowTask = taskSource.a;
            }
            // The completion handler logs whether the review flow itself succeeded.
            flowTask.addOnCompleteListener(reviewTask -> onReviewFlowComplete(requestTask, reviewTask));
        }else {
            // There was some problem, continue regardless of the result.
            Log.d("AppTranslator:", "Review object Failed");
            // Reset here so the field never keeps info from an earlier successful request.
            inAppReviewInfo = null;
        }
    }

    /**
     * Only attaches the immediate-update check to the task fetched in onCreate. The review request
     * runs separately and does not wait for it.
     */
    private void callForInAppUpdate() {
        requestImmediateAppUpdate();
    }

    /**
     * Checks the same status 11 that onStateUpdate checks, so a download that finished while the
     * screen was paused still raises the restart snackbar on resume.
     */
    private void onResumeUpdateInfo(AppUpdateInfo updateInfo) {
        if (updateInfo.installStatus() == 11) {
            // If the update is downloaded but not installed,
            // notify the user to complete the update.
            popupSnackbarForCompleteUpdate();
        }
    }

    /**
     * Bound to the snackbar's RESTART action. completeUpdate asks the update manager to install
     * the already downloaded update.
     */
    private void onRestartClicked(View v1) {
        inAppUpdateManager.completeUpdate();
    }

    private void onFlexibleUpdateInfo(AppUpdateInfo updateInfo) {
        // The flow starts only when the update availability is 2 and the intent for type 0, the
        // flexible flow it starts, is non-null. It passes FLEXIBLE_UPDATE_REQ_CODE. A failed
        // launch is only printed.
        if (updateInfo.updateAvailability() == 2) {
            if (updateInfo.getUpdateFlowIntent(AppUpdateOptions.defaultOptions(0)) != null) {
                try {
                    // Reached only through requestFlexibleAppUpdate, that is, the drawer's update
                    // item. The flow's result returns to onActivityResult under code 2.
                    inAppUpdateManager.startUpdateFlowForResult(updateInfo, 0, this, FLEXIBLE_UPDATE_REQ_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onImmediateUpdateInfo(AppUpdateInfo updateInfo) {
        // This is the same check with type 1 and IMMEDIATE_UPDATE_REQ_CODE.
        if (updateInfo.updateAvailability() == 2) {
            if (updateInfo.getUpdateFlowIntent(AppUpdateOptions.defaultOptions(1)) != null) {
                try {
                    // requestImmediateAppUpdate is called only from callForInAppUpdate, which runs
                    // in onCreate, so this launch happens at most once per creation. Its result
                    // returns to onActivityResult under code 1.
                    inAppUpdateManager.startUpdateFlowForResult(updateInfo, 1, this, IMMEDIATE_UPDATE_REQ_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens an e-mail chooser with device details for feedback
     */
    public void sendEmail(){
        // Get size of screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Height and width come from the default display's metrics in pixels and are used only in
        // the message body.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        //app and version
        Context context= getApplicationContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 ask for basic package info only; versionName is the field read from it
            // below.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appName = getResources().getString(R.string.app_name);
        String version = info.versionName;

        String[] email = {getResources().getString(R.string.txt_email)};
        // Name and version are joined with no separator. For example, name "Keyboard" and version
        // "2.1" give the subject "Keyboard2.1".
        String subject = appName + version;
        String body = "\n Device :" + getDeviceName() +
                "\n System Version:" + Build.VERSION.SDK_INT +
                "\n Display Height  :" + height + "px" +
                "\n Display Width  :" + width + "px"+
                "\n\nHave a problem? Please share it with us and we will do our best to solve it!\n";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle e-mail messages.
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, which is why the single address is wrapped in a
        // one-element array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive. For example, manufacturer "Acme" with model "Acme X1"
        // passes only the model through t7.a_2.a, while model "X1" yields t7.a_2.a("Acme")
        // followed by " X1".
        if (model.startsWith(manufacturer)) {
            return t7.a_2.a(model);
        } else {
            return t7.a_2.a(manufacturer) + " " + model;
        }
    }

    /**
     * This is used to show dialogue while wait certain process is completed.
     * So user know exact status of action
     * @param a
     */
    public static void showLoading(Activity a)
    {
        // Any earlier dialog is dismissed first, so only one loading dialog is tracked at a time,
        // even when it belonged to another activity.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog =null;
        }
        progressDialog = new ProgressDialog(a);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait..");
        // Marked not cancelable, so back presses do not close it during the card delay. Only
        // hideLoading, or another showLoading call, dismisses it.
        progressDialog.setCancelable(false);
        // Showing is skipped when the activity is already finishing, but the dialog is still
        // stored in the static field.
        if(!progressDialog.isShowing() && !a.isFinishing())
            progressDialog.show();
    }
    /**
     * The argument is not consulted. The static dialog is dismissed only if it is showing, and the
     * reference is kept until onDestroy clears it.
     */
    public static void hideLoading(Activity a){
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    private void showBannerAds() {
        LinearLayout ll = findViewById(R.id.bannerContainer);
        // The banner goes into the bannerContainer layout, and its loading is left to AdMobHelper.
        AdMobHelper.loadAppAdMobBanner(this, ll);
    }

    private void loadFullScreenAd() {
        // Called once in onCreate. The ad-gated card clicks later pass
        // AdMobHelper.staticInterstitialAd to the helper.
        AdMobHelper.loadAppAdFullScreenAd(this);
    }

    // Displays the snackbar notification and call to action.
    private void popupSnackbarForCompleteUpdate() {
        final String text = "An update has just been downloaded.";

        // The walk climbs from snackLayout and stops at the first CoordinatorLayout or at the
        // window's content frame. Any other FrameLayout passed on the way is remembered, so the
        // outermost one is used if neither is found. A missing snackLayout ends the walk at once
        // with no parent.
        ViewGroup suitableParent = null;
        View view = findViewById(R.id.snackLayout);
        do {
            if (view instanceof CoordinatorLayout) {
                suitableParent = (ViewGroup) view;
                break;
            }
            else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    suitableParent = (ViewGroup)view;
                    break;
                }
                suitableParent = (ViewGroup)view;
            }
            if (view != null) {
                final ViewParent parent = view.getParent();
                // A parent that is not a View, as at the top of the hierarchy, ends the walk.
                view = ((parent instanceof View) ? ((View)parent) : null);
            }
            else {
                view = null;
            }
        } while (view != null);
        if (suitableParent != null) {
            final Context context = suitableParent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            // If either of the two theme attributes is unset (-1), the older design snackbar
            // layout is inflated; otherwise the material one is.
            final TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            final int resourceId = attributes.getResourceId(0, -1);
            final int resourceId2 = attributes.getResourceId(1, -1);
            attributes.recycle();
            final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, suitableParent, false);
            // The snackbar is built directly around the chosen parent and the inflated content
            // layout, and its text, duration and action are set on its fields.
            final Snackbar snackbar = new Snackbar(context, suitableParent, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
            // A duration of -2 is Snackbar's indefinite length, so the bar stays until its action
            // is used or another snackbar replaces it.
            snackbar.duration = -2;


            final View.OnClickListener onClickListener = (v) -> NenoSoftHomeActivity.this.onRestartClicked(v);
            final TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("RESTART")) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("RESTART");
                // The action click goes through t5.g_2, which receives both the snackbar and the
                // listener that calls onRestartClicked.
                actionView.setOnClickListener( new t5.g_2(snackbar, onClickListener));
            }
            else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(getResources().getColor(R.color.colorPrimary));
            // Instead of calling show, the snackbar is queued by working on SnackbarManager's
            // records with its duration and manager callback.
            final SnackbarManager manager = SnackbarManager.getInstance();
            final int snackbarDuration = snackbar.getDuration();
            final SnackbarManager.Callback callback = snackbar.managerCallback;
            // All changes to the manager's records happen under its lock. If callback is already
            // current, only its duration is updated and the entry is rescheduled.
            synchronized (manager.lock) {
                if (manager.isCurrentSnackbarLocked(callback)) {
                    final SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
                    record.duration = snackbarDuration;

                    manager.handler.removeCallbacksAndMessages(record);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);

                    return;
                }
                // A pending record for callback gets the new duration; otherwise a new pending
                // record is created for it.
                if (manager.isNextSnackbarLocked(callback)) {
                    manager.nextSnackbar.duration = snackbarDuration;
                }
                else {
                    manager.nextSnackbar = new SnackbarManager.SnackbarRecord(snackbarDuration, callback);
                }
                final SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                // If a current record exists and cancelling it with event 4 returns true, the
                // pending record waits. Otherwise the current record is cleared and the next is shown.
                if (current != null && manager.cancelSnackbarLocked(current, 4)) {
                    return;
                }
                manager.currentSnackbar = null;
                // showNextSnackbarLocked moves the pending record to current and displays it.
                manager.showNextSnackbarLocked();
                return;
            }
        }
        // Reached only when the walk found no parent, because every path with a parent returns
        // inside the synchronized block.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    /**
     * This method use for app update interaction with Google Android In App request custom update
     */
    private void requestFlexibleAppUpdate(){
        l_2 updateInfoTask = (l_2) inAppUpdateInfoTask;
        // The listener runs on the main thread and only on success, so a failed info task starts
        // no flow.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> onFlexibleUpdateInfo((AppUpdateInfo) info));
    }
    private void requestImmediateAppUpdate(){
        l_2 updateInfoTask = (l_2) inAppUpdateInfoTask;
        // Same pattern as the flexible request, but it leads to the immediate flow.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> onImmediateUpdateInfo((AppUpdateInfo) info));
    }
    @Override
    public void onStateUpdate(InstallState state) {
        // The update manager delivers this only while the activity is registered, from onResume to
        // onPause.
        if (state.installStatus() == 11) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popupSnackbarForCompleteUpdate();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two switches each handle one request code, and only RESULT_OK and RESULT_CANCELED
        // produce a toast. Example: cancelling the immediate flow returns code 1 with
        // RESULT_CANCELED and shows the failure toast. Other result codes show nothing.
        switch(requestCode) {
            case IMMEDIATE_UPDATE_REQ_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this,
                            "App Update failed\nTry again later.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        //flexible update
        switch(requestCode) {
            case FLEXIBLE_UPDATE_REQ_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this,
                            "App Update failed\nTry again later.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nenosoft_home_activity);

        j2_2 updateComponent;
        // Locking on the class means the shared component is built once, and later home screens
        // reuse the static field.
        synchronized (z5.d_2.class) {
            if (z5.d_2.a == null) {
                Context applicationContext = getApplicationContext();
                z5.i_2 updateModule = new z5.i_2(15);
                // The application context is preferred, and the activity is used only when that
                // context is null.
                updateModule.j = new z5.i_2(applicationContext == null ? this : applicationContext);
                z5.d_2.a = new j2_2((z5.i_2) updateModule.j);
            }
            updateComponent = z5.d_2.a;
        }
        // The update manager comes from the shared component. The info task fetched right after is
        // the one both update requests listen on.
        inAppUpdateManager = ((v_2) updateComponent.o).zza_5();
        inAppUpdateInfoTask = inAppUpdateManager.getAppUpdateInfo();

        // setContentView has already run, so a snackbar raised later by these callbacks can find
        // snackLayout.
        callForInAppReview();
        callForInAppUpdate();

        /*Show Banner Ads*/
        showBannerAds();
        /*pre-load full screen ads*/
        loadFullScreenAd();


        setTitle(getString(R.string.app_name));
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        holderFmLayout = findViewById(R.id.holderFmLayout);

        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle( this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Example: at slideOffset 0.5 with a 300 px drawer, the content moves 150 px and
                // scales to 0.95. Fully open (1.0), it moves 300 px and scales to 0.9.
                float diffScaledOffset = slideOffset * drawerView.getWidth();
                holderFmLayout.setTranslationX(diffScaledOffset);
                holderFmLayout.setScaleX(1 - (slideOffset / 10));
                holderFmLayout.setScaleY(1 - (slideOffset / 10));
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // The toggle is added as a drawer listener by writing the drawer's listener list directly,
        // and the list is created on first use.
        if (mDrawer.mListeners == null) {
            mDrawer.mListeners = new ArrayList<>();
        }
        mDrawer.mListeners.add(toggle);
        // syncState sets the toolbar's drawer icon to match whether the drawer is open.
        toggle.syncState();
        NavigationView nenoSoftNavigationView = findViewById(R.id.navigationView);
        nenoSoftNavigationView.setNavigationItemSelectedListener(this);


        lyAppMultiLanguageKeyboard = findViewById(R.id.lyAppMultiLanguageKeyboard);
        cvLanguages = findViewById(R.id.cvLanguages);
        cvSettings = findViewById(R.id.cvSettings);
        cvThemes = findViewById(R.id.cvThemes);
        cvFonts = findViewById(R.id.cvFonts);
        cvSounds = findViewById(R.id.cvSounds);
        cvDictionary = findViewById(R.id.cvDictionary);
        cvPremium = findViewById(R.id.cvPremium);
        cvFeedback = findViewById(R.id.cvFeedback);
        cvShareApp = findViewById(R.id.cvShareApp);
        cvRateApp = findViewById(R.id.cvRateApp);
        cvFamilyApps = findViewById(R.id.cvFamilyApps);

        // The inner catch prints ActivityNotFoundException when no app can open the link. The
        // outer catch prints any other exception raised while building the intent.
        lyAppMultiLanguageKeyboard.setOnClickListener(view -> {
            try {
                Uri uri = Uri.parse(getString(R.string.link_multi_keyboard));
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        cvLanguages.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftLanguagesActivity.class);
            // On the ad path, the loading dialog shows, and after 1000 ms it is hidden and the
            // intent goes to AdMobHelper.callForAdBeforeNewActivity instead of being started here.
            // Otherwise the screen starts at once.
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
                startActivity(intent);
            // Incremented after either branch, so the value seen at the start of the click decides
            // the path.
            adDisplayCounter++;
        });
        // Same counter and ad path as the languages card, leading to the settings screen.
        cvSettings.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftSettingsActivity.class);
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
                startActivity(intent);
            adDisplayCounter++;
        });
        // Same counter and ad path, leading to the themes screen.
        cvThemes.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftThemesActivity.class);
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
            startActivity(intent);
            adDisplayCounter++;
        });
        // Same counter and ad path, leading to the font styles screen.
        cvFonts.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftFontStylesActivity.class);
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
            startActivity(intent);
            adDisplayCounter++;
        });
        // Same counter and ad path, leading to the sound settings screen.
        cvSounds.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftSoundSettingsActivity.class);
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
            startActivity(intent);
            adDisplayCounter++;
        });
        // Same counter and ad path, leading to the dictionary screen.
        cvDictionary.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftDictionaryActivity.class);
            if(adDisplayCounter % 8 == 0) {
                handler = new Handler();
                showLoading(NenoSoftHomeActivity.this);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        hideLoading(NenoSoftHomeActivity.this);
                        AdMobHelper.callForAdBeforeNewActivity(NenoSoftHomeActivity.this, AdMobHelper.staticInterstitialAd, intent);
                        Log.d("Handler", "Running Handler");
                    }
                }, 1000L);
            }
            else
            startActivity(intent);
            adDisplayCounter++;
        });
        // The premium and family-apps cards neither check nor change adDisplayCounter.
        cvPremium.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftPremiumActivity.class);
            startActivity(intent);

        });
        cvFeedback.setOnClickListener(view -> {
            sendEmail();
        });
        cvShareApp.setOnClickListener(view -> {
            try {
                // The shared text is the link_txt string, a newline, then the store web link built
                // from the package name.
                String link = "https://play.google.com/store/apps/details?id="+getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.link_txt)+"\n" + link);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        cvRateApp.setOnClickListener(view -> {
            try {
                // The market scheme targets the store app. If no app handles it, the exception is
                // printed and nothing else opens.
                Uri uri = Uri.parse("market://details?id="+getPackageName());
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        cvFamilyApps.setOnClickListener(view -> {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftFamilyAppsActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // The drawer is closed after any item, including an id that matches no branch, and
        // returning true marks the selection as handled.
        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        int id = menuItem.getItemId();
        if (id == R.id.premiumItem) {
            Intent intent = new Intent(NenoSoftHomeActivity.this,NenoSoftPremiumActivity.class);
            startActivity(intent);
        }else if (id == R.id.updateItem) {
            // The drawer's update item uses the flexible flow, on the info task fetched in
            // onCreate.
            requestFlexibleAppUpdate();
        }else if (id == R.id.privacyItem) {
            try {
                Uri uri = Uri.parse(getString(R.string.privacy_policy_link));
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (id == R.id.feedbackItem) {
            sendEmail();
        }else if (id == R.id.shareItem) {
            // Builds the same share text and chooser as the share card.
            String link = "https://play.google.com/store/apps/details?id="+getPackageName();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.link_txt)+"\n" + link);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
        }else if (id == R.id.rateItem) {
            try {
                Uri uri = Uri.parse("market://details?id="+getPackageName());
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (id == R.id.moreItem) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mDrawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits install-state callbacks to the time
        // the screen is resumed.
        inAppUpdateManager.registerListener(this);
        // A fresh info task is fetched on every resume, so an update downloaded while the screen
        // was away still raises the snackbar.
        l_2 updateInfoTask = (l_2) inAppUpdateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> onResumeUpdateInfo((AppUpdateInfo) info));
    }

    @Override
    public void onPause() {
        inAppUpdateManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A card's delayed launch and its loading dialog must not outlive this screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        hideLoading(this);
        // Clearing the static reference means the next showLoading has no dialog of this destroyed
        // screen to dismiss.
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press for itself; only with the drawer closed is the exit
        // dialog built.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(this);
            builder.headerColor = ContextCompat.getColor(this, R.color.colorPrimary);
            builder.setIcon(R.drawable.ic_splash_icon);
            builder.isIconAnimation = true;
            // Not cancelable, so only the dialog's buttons close it.
            builder.setCancelable(Boolean.FALSE);
            builder.title = "Exit?";
            builder.description = "Are you sure you want to Exit?";
            builder.positive = "Exit";
            builder.positiveCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish(); // exit
                    // finishAffinity also finishes the activities below this one in the same task.
                    finishAffinity();
                }
            };
            builder.negative = "Cancel";
            builder.negativeCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                }
            };
            backDialog = builder;
            new MaterialStyledDialog(backDialog).show();
        }
    }

    private void checkForPermissions(){
        // Request code 1 is the code checked in onRequestPermissionsResult. The request is made on
        // each onStart while the permission is not granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runtime permission prompts exist from API 23; on lower levels the permission is granted
        // at install.
        if (Build.VERSION.SDK_INT >= 23 ){
            checkForPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant is acknowledged with a toast. A denial, or an empty result from a cancelled
        // request, shows nothing.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions are granted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These request codes are passed to startUpdateFlowForResult and checked in onActivityResult.
     */
    private static final int IMMEDIATE_UPDATE_REQ_CODE = 1;
    private static final int FLEXIBLE_UPDATE_REQ_CODE = 2;
}
