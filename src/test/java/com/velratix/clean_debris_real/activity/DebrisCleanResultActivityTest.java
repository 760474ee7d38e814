/*
 * Tests DebrisCleanResultActivity opened through its ARouter route. The tests cover reading a
 * trash JSON tree into a total count and a child list, and moving from the loading view to the
 * result view when the clean animation ends. They also cover the boolean extra that shows the
 * result at once and back navigation. Lottie loads run inline before each test. The activity's
 * private adHandler field is read by reflection to tell whether an ad was set up.
 */
package com.velratix.clean_debris_real.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dfz.cleany.CleanY;
import com.lorvaria.cleaner.home.HomeActivity;
import com.renvolia.gtswhich.ARouterReset;
import com.velratix.clean_debris_real.R;
import com.velratix.clean_debris_real.databinding.ActivityDebrisCleanResultBinding;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class DebrisCleanResultActivityTest {
    @Rule public ARouterReset reset = new ARouterReset();

    /**
     * The root count is 100 and its four children hold 40, 30, 20 and 10, which the list shows in
     * that order.
     */
    private static final String TRASH = "{\"name\":\"junk\",\"num\":100,\"childList\":[{\"name\":\"cache\",\"num\":40},"
            + "{\"name\":\"ads\",\"num\":30},{\"name\":\"apps\",\"num\":20},{\"name\":\"system\",\"num\":10}]}";

    @Before
    public void loadLottieInline() {
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** Navigates to the route as the app does and starts the activity from the intent ARouter sent. */
    static DebrisCleanResultActivity open(Postcard postcard) {
        postcard.navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the route resolved to another activity.
        assertEquals(DebrisCleanResultActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DebrisCleanResultActivity.class, started).setup().get();
    }

    static Postcard route() {
        return ARouter.getInstance().build("/debris/DebrisCleanResultActivity");
    }

    static Object adHandler(DebrisCleanResultActivity activity) throws Exception {
        java.lang.reflect.Field field = DebrisCleanResultActivity.class.getDeclaredField("adHandler");
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void showsTrashThenResultWhenTheCleanAnimationEnds() throws Exception {
        DebrisCleanResultActivity activity = open(route().withString("", TRASH));
        ActivityDebrisCleanResultBinding binding = activity.binding;
        // The total appears in both the loading and result text views before the animation ends.
        assertEquals("100", binding.tvNum.getText().toString());
        assertEquals("100", binding.tvResultNum.getText().toString());
        assertEquals(View.VISIBLE, binding.cslLoading.getVisibility());
        assertEquals(View.GONE, binding.llResult.getVisibility());

        // Robolectric never hands the shown view's aggregated visibility to its drawable; the platform does.
        binding.lottie.onVisibilityAggregated(true);
        // Three seconds of idle let the animation end. The result then replaces the loading view,
        // the last-clean time is stored, and an ad handler exists.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, binding.cslLoading.getVisibility());
        assertEquals(View.VISIBLE, binding.llResult.getVisibility());
        assertTrue(PrefsUtil.getLong(CleanY.KEY_LAST_CLEAN_FINISHED_TIME, 0L) > 0L);
        assertNotNull(adHandler(activity));

        assertEquals(4, binding.rvList.getAdapter().getItemCount());
        // RecyclerView binds rows only during layout, so it is measured and laid out at 480 by 800
        // before the view holders are read.
        binding.rvList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        binding.rvList.layout(0, 0, 480, 800);
        View row0 = binding.rvList.findViewHolderForAdapterPosition(0).itemView;
        View row3 = binding.rvList.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("cache", ((android.widget.TextView) row0.findViewById(R.id.item_title)).getText().toString());
        assertEquals("40", ((android.widget.TextView) row0.findViewById(R.id.item_junk_number)).getText().toString());
        // Every row shows a divider line except the last one, at position 3.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.tv_line).getVisibility());
        assertEquals("10", ((android.widget.TextView) row3.findViewById(R.id.item_junk_number)).getText().toString());
        assertEquals(View.GONE, row3.findViewById(R.id.tv_line).getVisibility());
    }

    @Test
    public void showAdOnLoadInjectedFromIntentShowsResultAtOnce() throws Exception {
        // With this boolean extra, showAdOnLoad is set and the loading step is skipped: the result
        // and ad handler are there right after setup.
        DebrisCleanResultActivity activity = open(route().withBoolean("", true));
        assertTrue(activity.showAdOnLoad);
        assertEquals(View.GONE, activity.binding.cslLoading.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llResult.getVisibility());
        assertNotNull(adHandler(activity));
    }

    @Test
    public void badJsonLeavesTheScreenUpWithAnEmptyList() {
        // Malformed JSON does not finish the screen; the list simply has no rows.
        DebrisCleanResultActivity activity = open(route().withString("", "{not json"));
        assertTrue(!activity.isFinishing());
        assertEquals(0, activity.binding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void backFinishesAndWithTheFinishAppFlagStartsHome() {
        DebrisCleanResultActivity plain = open(route().withString("", TRASH));
        // The back button without the extra finishes and starts nothing.
        plain.binding.ivBack.performClick();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());

        // With the same boolean extra, a back press also starts HomeActivity as it finishes.
        DebrisCleanResultActivity exiting = open(route().withBoolean("", true));
        exiting.onBackPressed();
        assertTrue(exiting.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(exiting).getNextStartedActivity().getComponent().getClassName());
    }
}
