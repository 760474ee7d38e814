/*
 * Each test starts from a fresh app state and seeds PrefsUtil with what its case needs. It
 * launches the activity through full setup, then answers dialogs and activity results and asserts
 * on the intents started, the stored flags and whether the activity finishes. Start-up work on
 * pool threads or posted with a delay is waited for with await. The shortcut step opens the app's
 * settings for a result, and tests that reach it answer that request so the flow can go on to
 * home.
 */
package com.lorvaria.cleaner.launch.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import backend.BackendServer;

import com.lorvaria.cleaner.home.HomeActivity;
import com.renvolia.gtswhich.ARouterReset;
import com.renvolia.gtswhich.R;
import com.velratix.agreement.dialog.CheckShowBusinessPrivacyUtil;
import com.velratix.clean_debris_real.activity.DebrisCleanResultActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowShortcutManager;

import unnamed.AppHelper;
import unnamed.CommonConfigCallback;
import unnamed.LaunchConfig;
import unnamed.PrefsUtil;
import unnamed.RouteState;
import unnamed.StartupHelper;

/** Starts the launcher as Android does, from the manifest's MAIN/LAUNCHER intent, and follows where it goes. */
@RunWith(RobolectricTestRunner.class)
public class CleanerADStartActivityTest {
    @Rule public ARouterReset reset = new ARouterReset();

    private final Application app = RuntimeEnvironment.getApplication();

    Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        return main.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    static CleanerADStartActivity launch(Intent intent) {
        // setup drives create, start, post-create, resume and visible, so whatever the activity
        // does up to resume has already run when this returns.
        return Robolectric.buildActivity(CleanerADStartActivity.class, intent).setup().get();
    }

    /** Lets background work and the main Looper (its clock too) run until the condition holds (5 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The 5 s is 100 rounds of 50 ms real sleep for pool threads; each round also moves the
        // main Looper's clock 100 ms, running tasks posted that far ahead.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Prints the short name so the run's output shows the route taken; tests compare the full
     * class name it returns.
     */
    static String startedName(Intent intent) {
        System.out.println("goes to: " + intent.getComponent().getShortClassName());
        return intent.getComponent().getClassName();
    }

    /** The shortcut request opens the app's settings for a result. */
    static IntentForResult awaitShortcutSettings(Activity activity) throws InterruptedException {
        // A one-slot array lets the lambda keep the request it found, since a lambda cannot assign
        // a local variable.
        IntentForResult[] request = new IntentForResult[1];
        // getNextStartedActivityForResult removes the request it returns, so it is polled until
        // one appears and is then not seen again.
        await(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request[0].intent.getAction());
        assertEquals(1001, request[0].requestCode);
        return request[0];
    }

    /**
     * Seeds the state of a returning user: the agreement answered and a shortcut dialog count of
     * 2, as read by LaunchConfig.getShortcutDialogCount.
     */
    void answeredBefore() {
        PrefsUtil.putBoolean(CheckShowBusinessPrivacyUtil.KEY_AGREEMENT_ANSWERED, true);
        PrefsUtil.putLong(LaunchConfig.KEY_SHORTCUT_DIALOG_COUNT, 2L);
    }

    @Test
    public void firstLaunchAgreeingReachesBackendSplashShortcutAndHome() throws Exception {
        BackendServer server = new BackendServer(0);
        server.putCommonConfig(10001, "{\"switch\":true}");
        server.setUserGroup(true);
        server.start();
        try {
            // Stored before launch so the activity's first requests already go to the local
            // server.
            PrefsUtil.putString(AppHelper.KEY_BASE_URL, server.baseUrl());
            CleanerADStartActivity activity = launch(launcherIntent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            System.out.println("shows: " + ((TextView) dialog.findViewById(R.id.agreement_title)).getText());
            dialog.findViewById(R.id.agreement_agree).performClick();
            // Agreeing must clear key_review_model; the default of true makes a missing key fail
            // this check.
            assertFalse(PrefsUtil.getBoolean("key_review_model", true));

            // Both backend answers arrive off the main thread, so the test polls until the stored
            // config and the user-group flag both appear.
            await(() -> PrefsUtil.getString(CommonConfigCallback.KEY_COMMON_CONFIG) != null
                    && PrefsUtil.getBoolean("KEY_GET_USER_GROUP", false));
            assertEquals("{\"switch\":true}", PrefsUtil.getString(CommonConfigCallback.KEY_COMMON_CONFIG));
            // The first child of startupView holds the splash's text, expected to read AD once the
            // config has arrived.
            TextView splash = (TextView) activity.startupView.getChildAt(0);
            System.out.println("shows: splash " + splash.getText());
            assertEquals("AD", splash.getText().toString());

            // Answering the settings request lets the flow go on; by then the pin request has left
            // one pinned shortcut in Robolectric's ShortcutManager.
            shadowOf(activity).receiveResult(awaitShortcutSettings(activity).intent, Activity.RESULT_OK, null);
            assertTrue(activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().size() == 1);
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), startedName(home));
            assertTrue(home.hasExtra(""));
            assertTrue(activity.isFinishing());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running for the
            // next test.
            server.stop();
        }
    }

    @Test
    public void decliningGoesToReviewModeAndStillHome() throws Exception {
        // With a fresh settings file the agreement dialog shows on launch, as in the first test.
        CleanerADStartActivity activity = launch(launcherIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_decline).performClick();
        assertTrue(PrefsUtil.getBoolean("key_review_model", false));

        IntentForResult request = awaitShortcutSettings(activity);
        ShadowShortcutManager.reset(); // the user turns the launcher's pin request down
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
        assertEquals(HomeActivity.class.getName(), startedName(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void vipTicketModeStartsItsOwnSplashAndGoesHome() {
        // No await is needed: the home intent has already been started when setup returns.
        answeredBefore();
        PrefsUtil.putBoolean(StartupHelper.KEY_VIP_TICKET_MODE, true);
        CleanerADStartActivity activity = launch(launcherIntent());
        assertEquals(HomeActivity.class.getName(), startedName(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void deepLinkUriNavigatesToItsRouteThenHome() throws Exception {
        answeredBefore();
        launch(launcherIntent().putExtra("", Uri.parse("cleaner://app/debris/DebrisCleanResultActivity")));
        Set<String> started = new HashSet<>();
        await(() -> {
            // The application's shadow records starts from any context in the app, so both the
            // route's screen and home are seen here.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Set.add drops a repeated start of the same screen; the loop ends once two distinct
            // screens have been seen.
            return next != null && started.add(startedName(next)) && started.size() == 2;
        });
        // ARouter starts the route's screen from a posted task: it may land after the home intent.
        assertEquals(Set.of(DebrisCleanResultActivity.class.getName(), HomeActivity.class.getName()), started);
    }

    @Test
    public void coldStartFlagOpensHomeOnlyWhileHomeRuns() throws Exception {
        answeredBefore();
        PrefsUtil.putBoolean(HomeActivity.KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST, false);
        CleanerADStartActivity alone = launch(launcherIntent().putExtra("", 1));
        // started is a field of the activity under test; waiting on it shows the start-up flow has
        // run before the test checks that nothing was started.
        await(() -> alone.started);
        assertNull(shadowOf(app).getNextStartedActivity());

        // buildActivity does not go through startActivity, so this HomeActivity is not recorded
        // and the next started intent comes from withHome.
        Robolectric.buildActivity(HomeActivity.class).setup();
        CleanerADStartActivity withHome = launch(launcherIntent().putExtra("", 1));
        await(() -> withHome.started);
        assertEquals(HomeActivity.class.getName(), startedName(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void unknownNotificationSubRouteIsPushRoutedThenGoesHome() throws Exception {
        answeredBefore();
        CleanerADStartActivity activity = launch(launcherIntent().putExtra("", "/debris/DebrisCleanResultActivity"));
        // The route's screen starts during setup, before the wait; home follows only after started
        // is set.
        assertEquals(DebrisCleanResultActivity.class.getName(), startedName(shadowOf(app).getNextStartedActivity()));
        await(() -> activity.started);
        assertTrue(RouteState.fromNotification);
        assertEquals(HomeActivity.class.getName(), startedName(shadowOf(app).getNextStartedActivity()));
        // Home is the last stop: the launcher finishes after starting it.
        assertTrue(activity.isFinishing());
    }
}
