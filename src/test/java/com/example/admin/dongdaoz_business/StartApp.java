/*
 * Runs the app inside one Robolectric test, keeping a single current activity. follow moves
 * current on to each activity the app starts, each ACTIONS step acts on whatever screen is current
 * at that moment, and the final screen is printed and drawn. The proxy system properties are set
 * before the launcher starts, with a default port when STUB_PORT is unset, so the app's first HTTP
 * requests already go through it. Native graphics mode lets the decor view draw real pixels into
 * the saved bitmap.
 */
package com.example.admin.dongdaoz_business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.activitys.LoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host of the start command (build/start.sh), not a test: launches the launcher activity against
 * the stub server started beside it, follows every activity the app starts, applies the input steps of
 * ACTIONS, prints the visible texts of the screen and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The screen that view lookups, back presses and started-intent checks apply to. Only the
     * launcher setup and follow replace it.
     */
    private Activity current;

    @Test
    public void run() throws Exception {
        String port = System.getenv("STUB_PORT");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port == null ? "8099" : port);
        current = Robolectric.buildActivity(LoadActivity.class).setup().get();
        follow();
        String actions = System.getenv("ACTIONS");
        if (actions != null) {
            // Steps are split on semicolons, trimmed, and skipped when empty. For example,
            // "type:edtKey=abc; click:search" runs a type step and then a click step, and a step
            // with an unknown prefix is printed and does nothing.
            for (String step : actions.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                if (step.equals("back")) {
                    current.onBackPressed();
                } else if (step.startsWith("type:")) {
                    // The limit of 2 keeps later '=' signs in the text, so "type:note=a=b" sets
                    // "a=b". A step with no '=' has no second part and fails with an index error.
                    String[] kv = step.substring(5).split("=", 2);
                    ((EditText) view(kv[0])).setText(kv[1]);
                } else if (step.startsWith("click:")) {
                    view(step.substring(6)).performClick();
                }
                // follow runs after every step so the app can react, and so that any activity the
                // step started becomes current.
                follow();
            }
        }
        View root = current.getWindow().getDecorView();
        System.out.println("== " + current.getClass().getSimpleName() + " ==");
        StringBuilder shown = new StringBuilder();
        onScreen(root, shown);
        System.out.print(shown);
        // Both sizes are kept at 1 or more, because createBitmap rejects a zero width or height,
        // which a decor view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screen.png");
    }

    /** The texts a person sees: visible and inside the screen (not on a pager's other pages). */
    private static void onScreen(View v, StringBuilder sb) {
        // Returning here skips the whole subtree. Children of a hidden or fully clipped parent are
        // never printed, even when they are marked visible themselves.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                onScreen(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private View view(String idName) {
        // Step ids are resolved by name at run time. A name the resources lack finds no view, and
        // the step then fails on the null.
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        return current.getWindow().getDecorView().findViewById(id);
    }

    /** Lets the app run for a few seconds, moving to each activity it starts. */
    private void follow() throws Exception {
        // Each round advances the main looper by 100 ms, so 40 rounds give about four seconds of
        // app time. Resetting i whenever an activity starts restarts that count for the new
        // screen.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives work on other threads time to post results back to the
            // main looper before the next idle.
            Thread.sleep(25);
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            // Started intents without a component, such as implicit ones, are taken from the queue
            // but not followed.
            if (next != null && next.getComponent() != null) {
                System.out.println("-> " + next.getComponent().getShortClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The previous activity is left as it is, not paused or destroyed, so later steps
                // only reach the new screen.
                current = Robolectric.buildActivity(type, next).setup().get();
                i = 0;
            }
        }
    }
}
