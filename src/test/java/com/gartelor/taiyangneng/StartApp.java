/*
 * Walks through the app screen by screen. For each activity it waits for its work to finish,
 * prints the visible text and images, and saves a PNG of the window. It then moves three seconds
 * of looper time on and builds the activity that was started next, from its intent. The loop ends
 * when an activity starts nothing, and an activity that is finishing is first taken through pause,
 * stop and destroy. Native graphics mode lets drawing the window into a bitmap give real pixels.
 */
package com.gartelor.taiyangneng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host, against the stand-in server: the launcher first,
 * then each activity the app starts, until none is started. Each screen is printed and saved as a
 * PNG under target/screens/. Not a test; run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void start() throws Exception {
        TestServer.start();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(HuanYingActivity.class).setup();
        // controller becomes null once a screen starts no activity, which ends the loop. screen
        // counts from 1 and names the saved files.
        for (int screen = 1; controller != null; screen++) {
            Activity activity = controller.get();
            settle();
            show(activity, screen);
            // Lets delayed posts, such as a timed move to the next screen, run before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only a finishing activity is torn down. One that stays open is left created while
            // the next is built on top of it.
            if (activity.isFinishing()) controller.pause().stop().destroy();
            // The next class comes from the intent's component name and is built with that intent,
            // so it sees whatever the app put in it.
            controller = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    /**
     * Lets the requests and downloads the screen made come back.
     */
    private static void settle() throws InterruptedException {
        // About one second in total: a hundred rounds of running due main-looper work, each
        // followed by 10 ms of sleep so background threads can post their results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        print(root);
        // The window is drawn at its laid-out size. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first save and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // Hidden or zero-height views are skipped along with their subtrees, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable d = ((ImageView) view).getDrawable();
            // A view without an id prints an empty name, since getResourceEntryName needs a real
            // id.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("   image " + id + ": " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight());
        }
        // Children are visited in order after the group's own line.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
