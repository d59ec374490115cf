package com.gartelor.taiyangneng;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import stubserver.MagazineServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server on the port that res/raw/service_metadata names, and the main looper
 * while the app waits for it.
 */
public class TestServer {
    public static final int PORT = 18080;
    private static MagazineServer server;

    public static void start(String dataPath) throws Exception {
        stop();
        server = new MagazineServer(PORT, dataPath);
        server.start();
    }

    public static void start() throws Exception {
        start("stubs/data/magazines.txt");
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /**
     * Runs what the main looper has due until the condition holds, for ten seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /**
     * The views of the type under the root, in drawing order.
     */
    public static <T extends View> ArrayList<T> findViews(View root, Class<T> type) {
        ArrayList<T> views = new ArrayList<>();
        if (type.isInstance(root)) views.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(findViews(((ViewGroup) root).getChildAt(i), type));
        }
        return views;
    }

    /**
     * Drags a finger across the view from near its top left corner: DOWN, ten MOVEs and UP, in
     * screen coordinates.
     */
    public static void drag(View view, float dx, float dy) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = location[0] + 20, y = location[1] + 20;
        long downTime = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + dx * step, y + dy * step, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
