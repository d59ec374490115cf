/*
 * Drives a refreshable ListBox with dragged touch events and counts how often its refresh listener
 * fires. A short pull and a mostly sideways drag must not refresh. A long pull must refresh, even
 * when a view registered with the DirectionDispatcher for two-finger gestures covers the list. It
 * also checks that, with the window content pushed down by top padding, the dispatcher finds a
 * clickable view under a touch given in screen coordinates.
 */
package com.prilevex.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gartelor.cellview.ZazhiCellView;
import com.gartelor.taiyangneng.TestServer;
import com.prilevex.eventing.DirectionDispatcher;
import com.prilevex.eventing.DispatchDecision;
import com.prilevex.eventing.IHandleTwoTouches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListBoxTest {
    private Activity activity;
    private ListBox box;
    private DefaultRefreshView pullDownView;
    private int refreshCount;

    @Before
    public void setUp() {
        // The box is set as content before start, resume and visible, so it is attached and laid
        // out before any drag.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        activity = controller.get();
        box = new ListBox(activity, null);
        box.setCellViewTypes(ZazhiCellView.class);
        box.setRefreshable(true);
        pullDownView = new DefaultRefreshView(activity);
        box.setPullDownView(pullDownView);
        box.setOnRefreshListener(listBox -> refreshCount++);
        activity.setContentView(box);
        controller.start().resume().visible();
    }

    @Test
    public void releasingBeforeThePullDownViewIsShownHidesIt() {
        // A 30-pixel pull ends without a refresh and leaves the pull-down view at zero height.
        drag(0, 30);

        assertEquals(0, refreshCount);
        assertEquals(0, pullDownView.getLayoutParams().height);
    }

    @Test
    public void sidewaysDragDoesNotRefresh() {
        // The drag moves further sideways than down, and it must not refresh.
        drag(150, 100);

        assertEquals(0, refreshCount);
    }

    @Test
    public void theDispatcherFindsWhatLiesUnderTheFinger() {
        // A view that takes only two-finger gestures lies over the list; the pull-down still works.
        View twoTouchView = new TwoTouchView(activity);
        activity.addContentView(twoTouchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DirectionDispatcher.getInstance().registerView(twoTouchView);
        // Lets the added view be laid out before the drag reaches it.
        shadowOf(Looper.getMainLooper()).idle();
        drag(0, 150);
        // The dispatcher is shared through getInstance, so the view is unregistered before the
        // rest of the test.
        DirectionDispatcher.getInstance().unregisterView(twoTouchView);
        assertEquals(1, refreshCount);

        // Content below a status bar: a button at its top left is found under the finger.
        activity.getWindow().getDecorView().setPadding(0, 50, 0, 0);
        activity.addContentView(new Button(activity), new ViewGroup.LayoutParams(100, 40));
        shadowOf(Looper.getMainLooper()).idle();
        int[] location = new int[2];
        box.getLocationOnScreen(location);
        assertEquals(50, location[1]);
        // The box's top is at screen y 50, so y 70 falls inside the 40-pixel-tall button at the
        // content's top left, and x 20 falls inside its 100-pixel width.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 20, location[1] + 20, 0);
        box.dispatchTouchEvent(down);
        assertTrue(DirectionDispatcher.getInstance().isHandledByClickableView());
    }

    private static class TwoTouchView extends View implements IHandleTwoTouches {
        TwoTouchView(Context context) {
            super(context);
        }

        @Override
        public DispatchDecision getDecision(MotionEvent event) {
            return DispatchDecision.Accept;
        }
    }

    /**
     * TestServer.drag starts 20 pixels inside the box's top left corner.
     */
    private void drag(float dx, float dy) {
        TestServer.drag(box, dx, dy);
    }
}
