/*
 * Starts the server and then MainActivity under Robolectric, lets two seconds of main-looper time
 * pass, and prints the server URL and every visible text on the screen to standard output. It
 * asserts nothing.
 */
package com.zallevex.topup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start here: the server stand-in, then MainActivity under Robolectric, and the texts on its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ServerStandIn.start();
        System.out.println("server stand-in: " + System.getProperty("topup.server.url"));
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Runs the posted work and delayed callbacks that fall due within two seconds, so the
            // screen has settled before its texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(controller.get().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, because the
        // recursion never reaches its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an unfilled input still prints the hint it
            // shows.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
