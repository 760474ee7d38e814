/*
 * Drives WxCleanMiniActivity through its ARouter route under Robolectric and checks three things:
 * the route extras, the junk-clean Lottie view inside the screen, and SizeFormatter's unit
 * boundaries. Each screen is opened by navigating a Postcard and then building the activity from
 * the intent that navigation recorded on the application shadow, so the routing table is exercised
 * too. Before each test, Lottie loads run inline and the Choreographer is paused. Animations then
 * advance only as runFor idles the main Looper, which makes counter and color progress depend on
 * the simulated time alone.
 */
package com.lorvaria.cleaner.wxclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout;
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;
import com.renvolia.gtswhich.ARouterReset;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FlowJobController;
import unnamed.PrefsUtil;
import unnamed.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class WxCleanMiniActivityTest {
    @Rule public ARouterReset reset = new ARouterReset();

    @Before
    public void loadLottieInline() {
        // Running Lottie tasks on the calling thread makes compositions load synchronously, so
        // each animation view has its composition as soon as setup returns.
        LottieTask.EXECUTOR = Runnable::run;
        // With frames paused, animator progress depends only on how long the Looper is idled,
        // which keeps the mid-animation assertions repeatable.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /**
     * Navigation only records the intent on the application shadow; the activity is then built
     * from that intent and taken through create, start and resume by setup.
     */
    static WxCleanMiniActivity open(Postcard postcard) {
        postcard.navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WxCleanMiniActivity.class, started).setup().get();
    }

    static WxJunkCleanLottieView cleanView(WxCleanMiniActivity activity) {
        // Expects the clean view as the first child of the binding's root; the cast fails if the
        // layout puts anything before it.
        return (WxJunkCleanLottieView) ((ViewGroup) activity.binding.getRoot()).getChildAt(0);
    }

    /** With the Choreographer paused, animators get one frame per idle: run the main Looper frame by frame. */
    static void runFor(long millis) {
        // Idles in 16 ms steps, about one frame each, so a span that is not a multiple of 16
        // rounds up: 1500 ms runs 94 steps, 1504 ms.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view has no such id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void routeOpensTheScreenReadsSourceStopsFlowAndBackLeaves() {
        // The source extra "home" lands in the activity's source field, and this launch leaves
        // FlowJobController's stopped flag unset.
        WxCleanMiniActivity fromHome = open(ARouter.getInstance().build("/wx/WxCleanMiniActivity").withString("", "home"));
        assertEquals("home", fromHome.source);
        assertFalse(PrefsUtil.getBoolean(FlowJobController.KEY_FLOW_JOB_STOPPED, false));

        // An int extra of 1 makes the activity store true under the flow-job stopped key.
        WxCleanMiniActivity stopping = open(ARouter.getInstance().build("/wx/WxCleanMiniActivity").withInt("", 1));
        assertTrue(PrefsUtil.getBoolean(FlowJobController.KEY_FLOW_JOB_STOPPED, false));
        stopping.onBackPressed();
        assertTrue(stopping.isFinishing());
    }

    @Test
    public void junkCleanCountsDownThenFinishesAndEnters() {
        WxJunkCleanLottieView view = cleanView(open(ARouter.getInstance().build("/wx/WxCleanMiniActivity")));
        // A two-slot array lets the lambda record the size and unit; both stay null until the
        // enter callback runs.
        String[] entered = new String[2];
        view.setEnterCallback((size, unit) -> {
            entered[0] = size;
            entered[1] = unit;
        });
        GradientDrawableConstraintLayout panel = view.findViewById(R.id.layout_lottie_junk_clean);


        // Size and unit are shown at once, before any frame is run.
        view.startJunkClean("512", "MB");
        assertEquals("512", text(view, R.id.group_tv_free_size));
        assertEquals("MB", text(view, R.id.group_tv_unit));
        // After 1.5 s the counter is strictly between 0 and 512 and the panel color lies between
        // the dark and light colors, so the countdown and the color fade run together.
        runFor(1500);
        int shown = Integer.parseInt(text(view, R.id.group_tv_free_size));
        assertTrue(shown > 0 && shown < 512);
        int midColor = ((ColorDrawable) panel.getBackground()).getColor();
        assertTrue(midColor != panel.getJunkCleanDarkColor() && midColor != panel.getJunkCleanLightColor());
        // By 3.5 s in total both animations have ended, with the counter at 0 and the panel at the
        // light color.
        runFor(2000);
        assertEquals("0", text(view, R.id.group_tv_free_size));
        assertEquals(panel.getJunkCleanLightColor(), ((ColorDrawable) panel.getBackground()).getColor());

        // 1.5 + 2 + 7 s makes 10.5 s of frames in total. After this point the finished layout has
        // replaced the counter and unit, but the enter callback has not fired yet.
        runFor(7000); // the scan's 10 s time-out
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_junk_clean_finished).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.group_tv_free_size).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.group_tv_unit).getVisibility());
        assertNull(entered[0]);
        // Robolectric never hands the shown view's aggregated visibility to its drawable; the platform does.
        ((LottieAnimationView) view.findViewById(R.id.lottie_view_junk_clean_finish)).onVisibilityAggregated(true);
        // Once the finish animation can play, 2 s more lets it end. That passes the original size
        // and unit to the callback and hides the panel.
        runFor(2000);
        assertEquals("512", entered[0]);
        assertEquals("MB", entered[1]);
        assertEquals(View.GONE, panel.getVisibility());

        // With blank size and unit, the view picks its own size in GB between 1.95 and 4.89, keeps
        // it in mLottieSize and shows it unchanged.
        view.startJunkClean("", "");
        double made = Double.parseDouble(view.getMLottieSize());
        assertEquals("GB", view.getMLottieSizeUnit());
        assertTrue(made >= 1.95 && made <= 4.89);
        assertEquals(view.getMLottieSize(), text(view, R.id.group_tv_free_size));
    }

    @Test
    public void sizeFormatterUnitBoundaries() {
        // Below 1024 the count stays whole, in B. From 1024 up, each unit divides by 1024 with two
        // decimals, for example 1536 / 1024 = 1.50 KB. GB is the top unit, so 1024^4 bytes reads
        // 1024.00 GB.
        assertEquals(new Pair<>("1023", "B"), SizeFormatter.formatSize(1023L));
        assertEquals(new Pair<>("1.00", "KB"), SizeFormatter.formatSize(1024L));
        assertEquals(new Pair<>("1.50", "KB"), SizeFormatter.formatSize(1536L));
        assertEquals(new Pair<>("1.00", "MB"), SizeFormatter.formatSize(1024L * 1024));
        assertEquals(new Pair<>("1.00", "GB"), SizeFormatter.formatSize(1024L * 1024 * 1024));
        assertEquals(new Pair<>("1024.00", "GB"), SizeFormatter.formatSize(1024L * 1024 * 1024 * 1024));
    }

    @Test
    public void stopAnimationsPausesOnlyWhatRuns() {
        WxJunkCleanLottieView view = cleanView(open(ARouter.getInstance().build("/wx/WxCleanMiniActivity")));
        LottieAnimationView junk = view.findViewById(R.id.lottie_view_junk_clean);
        LottieAnimationView finish = view.findViewById(R.id.lottie_view_junk_clean_finish);
        view.startJunkClean("512", "MB");
        // Only the clean animation is made visible. After stopAnimations neither view animates,
        // and the finish view, which never started, stays idle.
        junk.onVisibilityAggregated(true);
        assertTrue(junk.isAnimating());
        view.stopAnimations();
        assertFalse(junk.isAnimating());
        assertFalse(finish.isAnimating());
    }
}
