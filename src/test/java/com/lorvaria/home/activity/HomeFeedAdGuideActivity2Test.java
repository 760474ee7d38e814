/*
 * Checks that HomeActivity launches HomeFeedAdGuideActivity2 and how the guide then behaves. The
 * tests cover its auto-looping banner pager and radio indicator, the feed ad position chosen by
 * user group, review mode, the close button and a permission branch. Each test seeds PrefsUtil
 * before openGuide, which builds HomeActivity and then the guide from the intent Home recorded, so
 * stored prefs decide what both screens do. Idling the main Looper for set times drives the pager
 * loop and ad loading. The ad handlers' positions are read through a private field by reflection.
 */
package com.lorvaria.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.home.R;
import com.lorvaria.home.databinding.ActivityHomeGuide2Binding;
import com.renvolia.gtswhich.ARouterReset;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PageUsageRecord;
import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedAdGuideActivity2Test {
    @Rule public ARouterReset reset = new ARouterReset();

    /** Starts HomeActivity as the app does, and the guide from the intent it sent. */
    static HomeFeedAdGuideActivity2 openGuide() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails the test at once if Home started anything but the guide, so tests in which Home
        // should start nothing cannot use this helper.
        assertEquals(HomeFeedAdGuideActivity2.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeFeedAdGuideActivity2.class, started).setup().get();
    }

    static String adPosition(XYAdHandler handler) throws Exception {
        // Reads XYAdHandler's private request field; this breaks if the field is renamed or no
        // longer holds an XYAdRequest.
        Field request = XYAdHandler.class.getDeclaredField("request");
        request.setAccessible(true);
        return ((XYAdRequest) request.get(handler)).getPosition();
    }

    @Test
    public void homeOpensGuideWhosePagerIndicatesFingersAndLoops() {
        HomeFeedAdGuideActivity2 guide = openGuide();
        ActivityHomeGuide2Binding b = guide.binding;
        assertEquals(View.VISIBLE, b.constraintLayout3.getVisibility());
        // The pager holds five pages, and the indicator radio buttons track the current one.
        assertEquals(5, b.hbHomeTop.getAdapter().getItemCount());

        // Sets the second-page time to now before paging. In that state the finger hint is
        // expected to be hidden on page 1 and shown on page 2.
        PrefsUtil.putLong(PageUsageRecord.KEY_SECOND_PAGE_TIME, System.currentTimeMillis());
        b.hbHomeTop.setCurrentItem(1, false);
        assertEquals(R.id.rb_indicator2, b.rgIndicator.getCheckedRadioButtonId());
        assertEquals(View.GONE, b.lavFinger.getVisibility());
        b.hbHomeTop.setCurrentItem(2, false);
        assertEquals(R.id.rb_indicator3, b.rgIndicator.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, b.lavFinger.getVisibility());

        // Three seconds of idle advance the loop by one page, from 2 to 3, and the indicator
        // follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, b.hbHomeTop.getCurrentItem());
        assertEquals(R.id.rb_indicator4, b.rgIndicator.getCheckedRadioButtonId());
        guide.bannerAdapter.stopLoop();
        // After stopLoop, seven more seconds leave the page at 3.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(3, b.hbHomeTop.getCurrentItem());
    }

    @Test
    public void scanPositionFollowsUserGroupAndFinishedScanLoadsFeedAd() throws Exception {
        // Opens a fresh guide for each value of the user-group pref. Two seconds of idle let the
        // scan finish and create the feed ad handler, whose position then differs between the two
        // groups.
        for (boolean userGroup : new boolean[] {true, false}) {
            PrefsUtil.putLong("", System.currentTimeMillis());
            PrefsUtil.putBoolean("KEY_GET_USER_GROUP", userGroup);
            HomeFeedAdGuideActivity2 guide = openGuide();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(userGroup ? "30062" : "30037", adPosition(guide.feedAdHandler));
        }
    }

    @Test
    public void reviewModeHidesContentAndFinishes() {
        // In review mode the guide hides its content and finishes during setup.
        PrefsUtil.putBoolean("key_review_model", true);
        HomeFeedAdGuideActivity2 guide = openGuide();
        assertEquals(View.GONE, guide.binding.constraintLayout3.getVisibility());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void closeFinishesClearsFlagStopsLoopAndDestroysAds() {
        PrefsUtil.putInt("", 3);
        HomeFeedAdGuideActivity2 guide = openGuide();
        ActivityHomeGuide2Binding b = guide.binding;
        // Idling once lets the banner ad load. That marks it ready, shows its container and puts a
        // view reading AD into the feed slot.
        ShadowLooper.idleMainLooper();
        assertTrue(guide.isBannerAdReady);
        assertEquals(View.VISIBLE, b.clAdView.getVisibility());
        assertEquals("AD", ((TextView) b.flFeedAd.getChildAt(0)).getText().toString());

        // Closing finishes the guide, stores false for the first-show flag, nulls both ad handlers
        // and stops the loop, so the page is unchanged after seven seconds.
        b.ivClose.performClick();
        assertTrue(guide.isFinishing());
        assertFalse(PrefsUtil.getBoolean(HomeActivity.KEY_HOME_FEED_AD_GUIDE_SHOW_FIRST, true));
        assertNull(guide.bannerAdHandler);
        assertNull(guide.feedAdHandler);
        int page = b.hbHomeTop.getCurrentItem();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(page, b.hbHomeTop.getCurrentItem());

        // With that flag cleared, a new HomeActivity starts no activity.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void permissionBranchAsksAndConsumerGetsTheAnswer() {
        // With the first-page time set to now, the guide stays open. Granting its permissionNames
        // before handleTarget lets the request answer at once, and the guide finishes once the
        // Looper idles.
        PrefsUtil.putLong(PageUsageRecord.KEY_FIRST_PAGE_TIME, System.currentTimeMillis());
        HomeFeedAdGuideActivity2 guide = openGuide();
        assertFalse(guide.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(guide.permissionNames);
        guide.handleTarget("");
        ShadowLooper.idleMainLooper();
        assertTrue(guide.isFinishing());
    }
}
