package com.bellabex.autopart.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.ui.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Steps the screen tests share: clicks, started screens and list rows. */
public final class Screens {
    /**
     * Holds static steps only.
     */
    private Screens() {
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's one-click-at-a-time guard. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started (ARouter starts it after its interceptors ran on a pool thread). */
    public static Intent started(Activity screen) {
        Intent[] next = new Intent[1];
        // Returns the first started screen of any kind. Callers expecting a given one start from a
        // clean queue.
        waitFor(() -> (next[0] = shadowOf(screen.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app's main screen with the given bottom tab (R.id.rb_message, R.id.rb_mine) chosen. */
    public static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        return main;
    }

    /** Lays the list out and returns the row whose view textId shows the text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        // Sizes are forced so rows are laid out off-screen too. Only rows within the 4000 px are
        // children and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            // getText may give a styled CharSequence, so the content is compared rather than
            // calling equals.
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row to show, then clicks it. */
    public static void pick(RecyclerView list, int textId, String text) {
        waitFor(() -> row(list, textId, text) != null);
        // The row is looked up again, as the layout inside row can rebind the views.
        click(row(list, textId, text));
    }

    /** Runs the main looper until done, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        AppTest.idleUntil(done);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
