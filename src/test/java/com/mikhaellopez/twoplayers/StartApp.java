/*
 * Runs the launch sequence in Robolectric and prints what appears instead of asserting. The looper
 * runs one task at a time until the splash starts another activity. That activity is built from
 * the same intent, its grid is laid out tall, and each row's game name is printed. activityClass
 * turns the intent's component name into the class that buildActivity needs.
 */
package com.mikhaellopez.twoplayers;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.presentation.scenes.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, the host here, as a phone starts its launcher activity, and prints
 * what shows. Not a test: `mvn test` leaves it out; run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Run the main looper until the splash has handed over to the next screen
        Intent next;
        // Checking after each single task stops the loop at the first started activity, instead of
        // running every timer the splash posted.
        do {
            shadowOf(getMainLooper()).runOneTask();
            next = shadowOf(splash).getNextStartedActivity();
        } while (next == null);
        // Passing next gives the new activity the exact intent the splash sent, extras included.
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Showing: " + home.getClass().getSimpleName());
        RecyclerView grid = home.findViewById(R.id.recyclerViewGames);
        // This is the same 1000 by 20000 layout as HomeActivityTest.row, so every row becomes a
        // child and getChildCount covers the whole grid.
        grid.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        grid.layout(0, 0, 1000, 20000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.textGameNameFront);
            // Rows without a game name, such as the random and ads cards, are skipped.
            if (name != null) {
                System.out.println("  " + name.getText());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The cast is unchecked, so a component class that is not an Activity only fails
            // later. A missing class is rethrown as IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
