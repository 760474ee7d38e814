/*
 * Runs one test per row of the screens table, each named after its activity class. Each test
 * checks that the activity's content view comes from the expected layout and that a later intent
 * does not replace the first one. The runner passes each row to the constructor, and the test
 * method reads the screen and layout fields.
 */
package com.renvolia.gtswhich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.renvolia.gtswhich.fatallion.*;
import com.renvolia.gtswhich.gysetrue.*;
import com.renvolia.gtswhich.highwayalmost.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlainScreensTest {
    @Rule public ARouterReset reset = new ARouterReset();

    private final Class<? extends Activity> screen;
    private final int layout;

    public PlainScreensTest(Class<? extends Activity> screen, int layout) {
        this.screen = screen;
        this.layout = layout;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row pairs an activity class with the layout resource it should inflate as its
        // content root.
        return Arrays.asList(new Object[][] {
            {AdversaryPGuardActivity.class, R.layout.iox0}, {AscertainDYouthfulActivity.class, R.layout.io62},
            {BonyCAttachActivity.class, R.layout.io2r}, {IndulgentNPorkActivity.class, R.layout.iorr},
            {StealXDepositActivity.class, R.layout.iof0}, {LikeYAtrocityActivity.class, R.layout.io00},
            {MudGLikelyActivity.class, R.layout.yy8x}, {TrickleHThemselvesActivity.class, R.layout.yy_k},
            {WaxFVoluminousActivity.class, R.layout.yyqy}, {WorthyYSpinalActivity.class, R.layout.yyzy},
            {CornerUPronounActivity.class, R.layout.yybh}, {ImplementationDRegimeActivity.class, R.layout.yy4i},
            {MomentarilyMComplicationActivity.class, R.layout.yy5p}, {MonthBCoreActivity.class, R.layout.yygy},
            {SatelliteQDurationActivity.class, R.layout.yyom},
        });
    }

    @Test
    public void startsWithItsLayoutAndKeepsFirstIntentOnRelaunch() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), screen);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, first).setup();
        Activity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // getSourceLayoutResId reports the layout a view was inflated from. The first child of
        // android.R.id.content is the root set by setContentView.
        assertEquals(layout, content.getChildAt(0).getSourceLayoutResId());

        // newIntent delivers a copy of the first intent with one added extra. getIntent still
        // lacking that extra shows the activity kept its first intent.
        controller.newIntent(new Intent(first).putExtra("push", "relaunch"));
        assertNull(activity.getIntent().getStringExtra("push"));
    }
}
