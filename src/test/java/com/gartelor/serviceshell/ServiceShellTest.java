/*
 * Robolectric tests of the service calls against the local test server. Each test passes a
 * callback that stores the context and data it receives in two fields, then runs the main looper
 * until the context is set. One test checks that a push request succeeds and that the reply's id
 * and time arrive decoded. The other checks that an unknown action and a stopped server both reach
 * the callback as failures, with no data.
 */
package com.gartelor.serviceshell;

import com.gartelor.sm.TInspTynzzAdvertisingSM;
import com.gartelor.sm.TInspTynzzPushSM;
import com.gartelor.taiyangneng.TestServer;
import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceShellTest {
    /**
     * Written by the callbacks. A non-null value is the signal that waitFor polls for, so it must
     * be reset before a second request.
     */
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

    @Test
    public void pushGivesTheLatestMessageWithItsTimeAsADate() throws Exception {
        ServiceShell.push(new DataCallback<TInspTynzzPushSM>() {
            public void run(ServiceContext c, TInspTynzzPushSM d) { context = c; data = d; }
        });
        TestServer.waitFor(() -> context != null);
        assertTrue(context.isSucceeded());
        TInspTynzzPushSM push = (TInspTynzzPushSM) data;
        assertEquals(22, push.autoID);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-03-05 09:30:00"), push.createTime);
    }

    @Test
    public void failuresReachTheCallbackWithoutData() throws Exception {
        DataCallback<TInspTynzzAdvertisingSM> callback = new DataCallback<TInspTynzzAdvertisingSM>() {
            public void run(ServiceContext c, TInspTynzzAdvertisingSM d) { context = c; data = d; }
        };
        L.service.request("noSuchAction").returns(TInspTynzzAdvertisingSM.class).whenDone(callback);
        TestServer.waitFor(() -> context != null);
        assertFalse(context.isSucceeded());
        // Cleared so the second wait does not pass at once on the first result.
        context = null;
        // With the server down, the next request can only fail.
        TestServer.stop();
        ServiceShell.guideImage(callback);
        TestServer.waitFor(() -> context != null);
        assertFalse(context.isSucceeded());
        assertNull(data);
    }
}
