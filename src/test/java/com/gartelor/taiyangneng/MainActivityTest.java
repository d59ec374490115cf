/*
 * Robolectric tests of the magazine grid screen. startWithRows starts the server with its default
 * data, builds the activity, finds the list view inside listBox, and waits until the adapter holds
 * the expected row count. row then builds a fresh cell for a position from that adapter. The tests
 * check how magazines pair into two-column rows, pull-to-refresh against another data file, the
 * toast for an empty list, the issue screen each cover opens, and the two advert panels with their
 * close buttons.
 */
package com.gartelor.taiyangneng;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gartelor.cellview.ZazhiCellView;
import com.gartelor.view.GuanggaoBottomView;
import com.gartelor.view.GuanggaoTopView;
import com.prilevex.controls.DefaultRefreshView;
import com.prilevex.controls.ImageBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Set by startWithRows and read by row and the wait conditions, so it is only valid once
     * startWithRows has run.
     */
    private ListView listView;

    private MainActivity startWithRows(int rows) throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findViews returns views in drawing order, so index 0 is the first ListView found under
        // listBox.
        listView = TestServer.findViews(activity.findViewById(R.id.listBox), ListView.class).get(0);
        // The adapter is only present once the data arrives, so the null check guards the count
        // read.
        TestServer.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == rows);
        return activity;
    }

    private ZazhiCellView row(int index) {
        // With no view to reuse, the adapter has to return a cell built for this position.
        return (ZazhiCellView) listView.getAdapter().getView(index, null, listView);
    }

    @Test
    public void theGridPairsMagazinesAndLeavesTheOddOneAlone() throws Exception {
        MainActivity activity = startWithRows(3);
        assertEquals(3, activity.list.size());
        assertEquals(3, activity.list.get(1).autoID);
        assertEquals(4, activity.list.get(1).autoID1);
        // An odd number of magazines leaves the last row with one. Its autoID1 is -1 and its right
        // image box is not shown.
        assertEquals(-1, activity.list.get(2).autoID1);
        ImageBox right = row(2).findViewById(R.id.zazhiImageBox2);
        assertTrue(right.getVisibility() != View.VISIBLE);
        ImageBox left = row(2).findViewById(R.id.zazhiImageBox1);
        assertTrue(left.getSource().getUrl().endsWith("/files/jianzhu.png"));
        TestServer.waitFor(() -> left.getDrawable() != null);
    }

    @Test
    public void pullingTheGridDownShowsTheNewRowsOnly() throws Exception {
        MainActivity activity = startWithRows(3);
        // Restarting with another data file changes what the next request returns, and the pull
        // then reloads from it.
        TestServer.start("src/test/resources/three-magazines.txt");
        // A 150-pixel downward drag from near the top of the list starts the refresh.
        TestServer.drag(activity.findViewById(R.id.listBox), 0, 150);
        TestServer.waitFor(() -> listView.getAdapter().getCount() == 2);
        // After the reload, the refresh indicator has collapsed back to zero height.
        assertEquals(0, TestServer.findViews(activity.findViewById(R.id.listBox), DefaultRefreshView.class).get(0).getLayoutParams().height);
        assertEquals(2, activity.list.size());
        // The first row now ends with id 5 and the second holds only id 6, so the rows are rebuilt
        // from the new reply rather than appended.
        assertEquals(5, activity.list.get(0).autoID1);
        assertEquals(6, activity.list.get(1).autoID);
        assertEquals(-1, activity.list.get(1).autoID1);
        assertTrue(row(1).findViewById(R.id.zazhiImageBox2).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anEmptyListShowsAToast() throws Exception {
        TestServer.start("stubs/data/empty.txt");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> "没有杂志".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachCoverOpensItsMagazine() throws Exception {
        MainActivity activity = startWithRows(3);
        ZazhiCellView row = row(0);
        row.findViewById(R.id.zazhiImageBox1).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's intent is
        // read fresh.
        assertEquals("太阳能", titleOf(shadowOf(activity).getNextStartedActivity()));
        row.findViewById(R.id.zazhiImageBox2).performClick();
        assertEquals("风能", titleOf(shadowOf(activity).getNextStartedActivity()));
    }

    private static String titleOf(Intent intent) {
        // Checks that the intent targets the issue screen, then builds that screen from it and
        // reads its title, which shows the intent carries the chosen magazine.
        assertEquals(ZazhiYueZhanshiActivity.class.getName(), intent.getComponent().getClassName());
        ZazhiYueZhanshiActivity next = Robolectric.buildActivity(ZazhiYueZhanshiActivity.class, intent).setup().get();
        return ((TextView) next.findViewById(R.id.zazhiMingchengTextView)).getText().toString();
    }

    @Test
    public void advertsGoTopOrBottomByTypeAndClose() throws Exception {
        MainActivity activity = startWithRows(3);
        ImageBox top = activity.findViewById(R.id.topImageBox);
        ImageBox bottom = activity.findViewById(R.id.bottomImageBox);
        // Adverts are split by type into the top and bottom panels. Both images must load before
        // their sources are checked.
        TestServer.waitFor(() -> top.getDrawable() != null && bottom.getDrawable() != null);
        assertTrue(top.getSource().getUrl().endsWith("/advert-top.png"));
        assertTrue(bottom.getSource().getUrl().endsWith("/advert-bottom.png"));
        // Each close button sets its own panel to GONE, which frees its space.
        activity.findViewById(R.id.guanbiImageView1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.guanggaoRelativeLayout1).getVisibility());
        activity.findViewById(R.id.guanbiImageView2).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.guanggaoRelativeLayout2).getVisibility());
    }

    @Test
    public void theAdvertControlsCloseThemselves() {
        // A bare activity supplies the context, so the advert views are tested on their own,
        // outside the main screen.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GuanggaoTopView top = new GuanggaoTopView(activity, null);
        top.findViewById(R.id.guanbiImageView1).performClick();
        assertEquals(View.GONE, top.findViewById(R.id.guanggaoRelativeLayout1).getVisibility());
        GuanggaoBottomView bottom = new GuanggaoBottomView(activity, null);
        bottom.findViewById(R.id.guanbiImageView2).performClick();
        assertEquals(View.GONE, bottom.findViewById(R.id.guanggaoRelativeLayout2).getVisibility());
    }
}
