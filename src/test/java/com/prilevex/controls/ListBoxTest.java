package com.prilevex.controls;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gartelor.cellview.ZazhiCellView;
import com.gartelor.taiyangneng.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListBoxTest {
    private ListBox box;
    private DefaultRefreshView pullDownView;
    private int refreshCount;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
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
        drag(0, 30);

        assertEquals(0, refreshCount);
        assertEquals(0, pullDownView.getLayoutParams().height);
    }

    @Test
    public void sidewaysDragDoesNotRefresh() {
        drag(150, 100);

        assertEquals(0, refreshCount);
    }

    private void drag(float dx, float dy) {
        TestServer.drag(box, dx, dy);
    }
}
