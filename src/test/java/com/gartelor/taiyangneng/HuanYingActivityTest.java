/*
 * Robolectric tests of the welcome screen and of the activity stack helper. Tests that need the
 * server start it, build the activity, and then let requests and delayed posts run through
 * TestServer.waitFor or the main looper's idleFor before asserting. They cover the guide image and
 * the timed move to the main screen, a failed load that keeps the screen open, a push alias stored
 * only once, and popping several activities with one queued action.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.os.Looper;

import com.gartelor.serviceshell.ServiceShell;
import com.gartelor.sm.TInspTynzzPushUserSM;
import com.gartelor.tools.SharedSettings;
import com.prilevex.activity.ActivityContext;
import com.prilevex.controls.ImageBox;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HuanYingActivityTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void welcomeShowsTheGuideImageThenMovesOnToTheGrid() throws Exception {
        TestServer.start();
        HuanYingActivity activity = Robolectric.buildActivity(HuanYingActivity.class).setup().get();
        ImageBox box = activity.findViewById(R.id.huanyinImageBox);
        TestServer.waitFor(() -> box.getDrawable() != null);
        assertTrue(box.getSource().getUrl().endsWith("/files/guide.png"));
        assertFalse(activity.isFinishing());
        // Moves the main looper's clock on two seconds, so delayed work the activity posted gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedGuideImageShowsAToastAndStays() throws Exception {
        // No server is started here, so the guide image request fails.
        HuanYingActivity activity = Robolectric.buildActivity(HuanYingActivity.class).setup().get();
        TestServer.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Three seconds is more than the success case needed, so no delayed move may still be
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePushAliasIsStoredOnceAndNotAskedAgain() throws Exception {
        TestServer.start();
        Robolectric.buildActivity(HuanYingActivity.class).setup();
        // The first launch asks the server for an alias and stores it. The test expects the value
        // 1.
        TestServer.waitFor(() -> SharedSettings.getUUID() != null);
        assertEquals("1", SharedSettings.getUUID());
        // A second launch should not ask again. The sleep leaves time for any request it might
        // make.
        Robolectric.buildActivity(HuanYingActivity.class).setup();
        Thread.sleep(300);
        final ArrayList<String> ids = new ArrayList<>();
        // Asking the server directly returns 2, so the server hands out a new id for each request.
        // The unchanged stored value therefore shows the second launch did not overwrite it.
        ServiceShell.getPushName(new DataCallback<TInspTynzzPushUserSM>() {
            public void run(ServiceContext c, TInspTynzzPushUserSM d) { ids.add(d.userID); }
        });
        TestServer.waitFor(() -> ids.size() == 1);
        assertEquals("2", ids.get(0));
        assertEquals("1", SharedSettings.getUUID());
    }

    @Test
    public void popOfSeveralActivitiesRunsOneQueuedActionPerResume() {
        ActivityContext context = new ActivityContext();
        // The context learns of activities through lifecycle callbacks, so it must be registered
        // before the four activities are built.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(context);
        ArrayList<ActivityController<Activity>> stack = new ArrayList<>();
        for (int i = 0; i < 4; i++) stack.add(Robolectric.buildActivity(Activity.class).setup());
        final int[] runs = new int[1];
        // Pops three of four. The top one finishes at once, and each activity resumed beneath it
        // finishes in turn: index 3, then 2, then 1. The action runs once, when index 0 resumes,
        // and that activity stays open.
        context.popActivity(3, () -> runs[0]++);
        assertTrue(stack.get(3).get().isFinishing());
        stack.get(3).pause().stop().destroy();
        stack.get(2).pause().resume();
        assertTrue(stack.get(2).get().isFinishing());
        stack.get(1).pause().resume();
        assertTrue(stack.get(1).get().isFinishing());
        assertEquals(0, runs[0]);
        stack.get(0).pause().resume();
        assertEquals(1, runs[0]);
        assertFalse(stack.get(0).get().isFinishing());
    }
}
