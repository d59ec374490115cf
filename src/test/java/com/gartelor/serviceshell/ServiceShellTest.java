package com.gartelor.serviceshell;

import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzMagazineInfoSM;
import com.gartelor.sm.TInspTynzzMagazineSM;
import com.gartelor.sm.TInspTynzzPushSM;
import com.gartelor.sm.TInspTynzzPushUserSM;
import com.gartelor.taiyangneng.TestServer;
import com.prilevex.lib.L;
import com.prilevex.service.ActionCallback;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceShellTest {
    private ServiceContext context;
    private Object data;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private Object reply() throws InterruptedException {
        TestServer.waitFor(() -> context != null);
        assertTrue(context.isSucceeded());
        Object result = data;
        context = null;
        data = null;
        return result;
    }

    @Test
    public void magazineListGivesEveryMagazine() throws Exception {
        ServiceShell.magazineList(new DataCallback<ArrayList<TInspTynzzMagazineSM>>() {
            public void run(ServiceContext c, ArrayList<TInspTynzzMagazineSM> d) { context = c; data = d; }
        });
        ArrayList<TInspTynzzMagazineSM> list = (ArrayList<TInspTynzzMagazineSM>) reply();
        assertEquals(5, list.size());
        assertEquals(1, list.get(0).autoID);
        assertEquals("太阳能", list.get(0).magazineName);
        assertTrue(list.get(0).coverURL.endsWith("/files/taiyangneng.png"));
        assertEquals("2025-12-20 10:00:00", list.get(0).createTime);
    }

    @Test
    public void magazineInfoGivesThatMagazinesIssuesOnly() throws Exception {
        ServiceShell.magazineInfo("2", new DataCallback<ArrayList<TInspTynzzMagazineInfoSM>>() {
            public void run(ServiceContext c, ArrayList<TInspTynzzMagazineInfoSM> d) { context = c; data = d; }
        });
        ArrayList<TInspTynzzMagazineInfoSM> list = (ArrayList<TInspTynzzMagazineInfoSM>) reply();
        assertEquals(2, list.size());
        for (TInspTynzzMagazineInfoSM sm : list) assertEquals(2, sm.magazineAutoID);
        assertEquals("2026年1月", list.get(0).magazineMonth);
        assertTrue(list.get(0).magazineURL.endsWith("/fengneng-2026-01.pdf"));
    }

    @Test
    public void advertisingGivesAdvertsOfBothTypes() throws Exception {
        ServiceShell.advertising(new DataCallback<ArrayList<TInspTynzzAdvertisingSM>>() {
            public void run(ServiceContext c, ArrayList<TInspTynzzAdvertisingSM> d) { context = c; data = d; }
        });
        ArrayList<TInspTynzzAdvertisingSM> list = (ArrayList<TInspTynzzAdvertisingSM>) reply();
        assertEquals(2, list.size());
        assertEquals(0, list.get(0).advertisingType);
        assertEquals(1, list.get(1).advertisingType);
        assertTrue(list.get(0).advertisingURL.endsWith("/files/advert-top.png"));
    }

    @Test
    public void guideImageGivesOneAdvert() throws Exception {
        ServiceShell.guideImage(new DataCallback<TInspTynzzAdvertisingSM>() {
            public void run(ServiceContext c, TInspTynzzAdvertisingSM d) { context = c; data = d; }
        });
        assertTrue(((TInspTynzzAdvertisingSM) reply()).advertisingURL.endsWith("/files/guide.png"));
    }

    @Test
    public void getPushNameFillsBothFieldsOfOneKeyWithANewIdEachCall() throws Exception {
        DataCallback<TInspTynzzPushUserSM> callback = new DataCallback<TInspTynzzPushUserSM>() {
            public void run(ServiceContext c, TInspTynzzPushUserSM d) { context = c; data = d; }
        };
        ServiceShell.getPushName(callback);
        TInspTynzzPushUserSM first = (TInspTynzzPushUserSM) reply();
        assertEquals(String.valueOf(first.autoID), first.userID);
        ServiceShell.getPushName(callback);
        assertNotEquals(first.userID, ((TInspTynzzPushUserSM) reply()).userID);
    }

    @Test
    public void pushGivesTheLatestMessageWithItsTimeAsADate() throws Exception {
        ServiceShell.push(new DataCallback<TInspTynzzPushSM>() {
            public void run(ServiceContext c, TInspTynzzPushSM d) { context = c; data = d; }
        });
        TInspTynzzPushSM push = (TInspTynzzPushSM) reply();
        assertEquals(22, push.autoID);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-03-05 09:30:00"), push.createTime);
    }

    @Test
    public void readNumberIsCountedInTheNextMagazineInfo() throws Exception {
        ServiceShell.readNumber("101", new ActionCallback() {
            public void run(ServiceContext c) { context = c; }
        });
        reply();
        ServiceShell.magazineInfo("1", new DataCallback<ArrayList<TInspTynzzMagazineInfoSM>>() {
            public void run(ServiceContext c, ArrayList<TInspTynzzMagazineInfoSM> d) { context = c; data = d; }
        });
        assertEquals(4, ((ArrayList<TInspTynzzMagazineInfoSM>) reply()).get(0).readNumber);
    }

    @Test
    public void failuresReachTheCallbackWithoutData() throws Exception {
        DataCallback<TInspTynzzAdvertisingSM> callback = new DataCallback<TInspTynzzAdvertisingSM>() {
            public void run(ServiceContext c, TInspTynzzAdvertisingSM d) { context = c; data = d; }
        };
        L.service.request("noSuchAction").returns(TInspTynzzAdvertisingSM.class).whenDone(callback);
        TestServer.waitFor(() -> context != null);
        assertFalse(context.isSucceeded());
        context = null;
        TestServer.stop();
        ServiceShell.guideImage(callback);
        TestServer.waitFor(() -> context != null);
        assertFalse(context.isSucceeded());
        assertNull(data);
    }
}
