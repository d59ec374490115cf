/*
 * Robolectric tests of the issue screen for one magazine. open builds the view model the grid
 * would pass and pushes it with L.push from a bare activity. It then builds the issue screen from
 * the intent that push started. cells waits until the item box holds the expected number of issue
 * cells. The tests cover the title and issue list, going back, finishing when started without
 * data, downloading an issue and opening the viewer, opening a file already downloaded without a
 * wait dialog, a failed download, and pull-to-refresh with and without the server.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.artifex.mupdf.MuPDFActivity;
import com.gartelor.cellview.ZazhiYueZhanshiCellView;
import com.gartelor.cellviewmodel.ZazhiCellVM;
import com.gartelor.lm.TInspTynzzMagazineLM;
import com.gartelor.sm.TInspTynzzMagazineSM;
import com.prilevex.AppContext;
import com.prilevex.controls.DefaultRefreshView;
import com.prilevex.controls.ImageBox;
import com.prilevex.dialog.DialogQueue;
import com.prilevex.lib.L;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZazhiYueZhanshiActivityTest {
    /**
     * Set by open, or directly by a test. cells and the assertions read it.
     */
    private ZazhiYueZhanshiActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Opens the issue screen as the grid does, for the row's slot.
     */
    private void open(int magazineAutoID, String name, int index) throws Exception {
        TInspTynzzMagazineSM sm = new TInspTynzzMagazineSM();
        sm.autoID = magazineAutoID;
        sm.magazineName = name;
        // The slot is 1 for the left cover and 2 for the right. The view model takes 0 for slot 1
        // and 1 otherwise, so slot 2 gives 1.
        ZazhiCellVM vm = new ZazhiCellVM(index == 1 ? 0 : 1, new TInspTynzzMagazineLM(sm));
        // The bare activity gives L.push an activity to start from. Its recorded intent is then
        // used to build the issue screen.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        L.push(ZazhiYueZhanshiActivity.class, vm, index);
        activity = Robolectric.buildActivity(ZazhiYueZhanshiActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    private ArrayList<ZazhiYueZhanshiCellView> cells(int count) throws Exception {
        // Polls until the cells arrive, then searches again to return them.
        TestServer.waitFor(() -> TestServer.findViews(activity.findViewById(R.id.itemBox), ZazhiYueZhanshiCellView.class).size() == count);
        return TestServer.findViews(activity.findViewById(R.id.itemBox), ZazhiYueZhanshiCellView.class);
    }

    private static String text(ZazhiYueZhanshiCellView cell) {
        return ((TextView) cell.findViewById(R.id.zazhiyueTextView)).getText().toString();
    }

    @Test
    public void theScreenListsTheChosenMagazinesIssues() throws Exception {
        open(3, "节能与环保", 2);
        assertEquals("节能与环保", ((TextView) activity.findViewById(R.id.zazhiMingchengTextView)).getText().toString());
        ArrayList<ZazhiYueZhanshiCellView> cells = cells(3);
        assertEquals("2026年1月", text(cells.get(0)));
        assertEquals("2026年3月", text(cells.get(2)));
        // Each cell's cover URL comes from the issue data, and the third issue's URL ends with its
        // own image name.
        assertTrue(((ImageBox) cells.get(2).findViewById(R.id.zazhiImageBox)).getSource().getUrl().endsWith("/jieneng-2026-03.png"));
        activity.findViewById(R.id.fanhuiTextView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutItsDataTheScreenPops() {
        // Built without an intent carrying the view model, the screen is expected to finish at
        // once and show no toast.
        activity = Robolectric.buildActivity(ZazhiYueZhanshiActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnIssueDownloadsItCountsTheReadAndOpensTheViewer() throws Exception {
        open(1, "太阳能", 1);
        cells(3).get(0).performClick();
        // The wait dialog is queued as soon as the download starts and must be gone before the
        // viewer opens.
        assertTrue(DialogQueue.getInstance().hasAnyDialog());
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // below.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(DialogQueue.getInstance().hasAnyDialog());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MuPDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        File file = new File(AppContext.getFileLocationResolver().getDownloadsPath(), "taiyangneng-2026-01.pdf");
        // The file is saved under the downloads path with the issue's file name, and the intent's
        // data is that plain path.
        assertEquals(file.getPath(), intent.getData().toString());
        assertTrue(file.length() > 0);
        MuPDFActivity viewer = Robolectric.buildActivity(MuPDFActivity.class, intent).setup().get();
        // The viewer's first text view shows the file name.
        assertEquals(file.getName(), TestServer.findViews(viewer.getWindow().getDecorView(), TextView.class).get(0).getText().toString());
        // readNumber's POST runs on its own thread: open the screen again until the count shows.
        long end = System.currentTimeMillis() + 10000;
        do {
            open(1, "太阳能", 1);
            assertEquals("2026年1月", text(cells(3).get(0)));
        } while (activity.list.get(0).pageIndex == 3 && System.currentTimeMillis() < end);
        assertEquals(4, activity.list.get(0).pageIndex);
    }

    @Test
    public void anIssueAlreadyDownloadedOpensAtOnce() throws Exception {
        open(1, "太阳能", 1);
        ArrayList<ZazhiYueZhanshiCellView> cells = cells(3);
        // A file with the issue's name already exists here, so no download or wait dialog is
        // expected.
        Files.write(new File(AppContext.getFileLocationResolver().getDownloadsPath(), "taiyangneng-2026-02.pdf").toPath(), new byte[]{1});
        cells.get(1).performClick();
        assertFalse(DialogQueue.getInstance().hasAnyDialog());
        assertEquals(MuPDFActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadRemovesTheWaitBoxAndSaysSo() throws Exception {
        open(1, "太阳能", 1);
        ArrayList<ZazhiYueZhanshiCellView> cells = cells(3);
        // Stopped after the cells have loaded, so only the download fails.
        TestServer.stop();
        cells.get(2).performClick();
        TestServer.waitFor(() -> "download fail...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DialogQueue.getInstance().hasAnyDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pullingDownReloadsTheIssues() throws Exception {
        open(2, "风能", 1);
        cells(2);
        TestServer.drag(activity.findViewById(R.id.itemBox), 0, 150);
        TestServer.waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh leaves the same two issues, with no duplicates.
        assertEquals(2, cells(2).size());
        // A refresh that fails hides the indicator and keeps the issues.
        TestServer.stop();
        TestServer.drag(activity.findViewById(R.id.itemBox), 0, 150);
        // Read right after the drag, the indicator is still open. It returns to zero height once
        // the failed request comes back.
        View indicator = TestServer.findViews(activity.findViewById(R.id.itemBox), DefaultRefreshView.class).get(0);
        assertTrue(indicator.getLayoutParams().height > 0);
        TestServer.waitFor(() -> indicator.getLayoutParams().height == 0);
        assertEquals(2, cells(2).size());
    }
}
