/*
 * Each test launches the activity named by the launcher intent, then runs the main looper until
 * data fetched from the class-wide stub server arrives. Two tests change the stub's store first to
 * steer what the home screen shows, and one checks that recreating the main screen keeps a single
 * visible tab. Native graphics mode on a 360×640 dp mdpi screen gives real pixels at 360×640 px
 * for the screenshot.
 */
package com.bellabex.autopart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.bellabex.autopart.model.bean.PartInputBean;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.inquiry.create.InquiryCreateViewModel;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the manifest's launcher activity opens on the home tab
 * with the stand-in's banner, inquiry types and latest quotes, runs the update check, and its first
 * screen is saved as target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartAppTest extends AppTest {

    /**
     * Resolves the launcher class from the manifest's launch intent instead of naming it, then
     * setup runs create, start, resume and visible.
     */
    @SuppressWarnings("unchecked")
    private static FragmentActivity launch() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (FragmentActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void startShowsHomeWithStandInData() throws Exception {
        // Creating an inquiry needs a logged-in user, and the test waits until the view model's
        // LiveData holds a result before launching.
        login("13800000001", "123456");
        PartInputBean part = new PartInputBean();
        part.name = "前刹车片";
        MutableLiveData<String> created = new InquiryCreateViewModel(ApplicationProvider.getApplicationContext())
                .createInquiry(2, 2, "速腾 2014款 1.4T 自动", "LFV2A21K5E3000001", "vwag",
                        Collections.singletonList(part), "", "", "", new ArrayList<>(), "[]", "", "", "",
                        "s10", "m101", "", "");
        idleUntil(() -> created.getValue() != null);
        FragmentActivity activity = launch();
        ViewPager banner = activity.findViewById(R.id.banner_vp);
        RecyclerView types = activity.findViewById(R.id.rv_type);
        RecyclerView quotes = activity.findViewById(R.id.rv_message);
        // The adapters are filled asynchronously, so the test polls until the banner has an
        // adapter and both lists have items.
        idleUntil(() -> banner.getAdapter() != null && types.getAdapter().getItemCount() > 0
                && quotes.getAdapter().getItemCount() > 0);
        assertEquals(server.store.list("banners").size(), banner.getAdapter().getCount());

        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, which is 360×640 px under this configuration.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The folder is created if absent; mkdirs just returns false when it already exists.
        try (OutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void newerVersionOnServerOffersTheUpdate() throws Exception {
        // Only the stub's release version changes; a version above the app's should make the first
        // fragment show its dialog tagged version.
        server.store.data.getAsJsonObject("app_release").addProperty("version", "9.9.9");
        FragmentActivity activity = launch();
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("version") != null);
        assertNotNull((ConfirmDialogFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("version"));
    }

    @Test
    public void startWithNoInquiryTypeSwitchedOnShowsHome() throws Exception {
        JsonArray types = server.store.list("inquiry_types");
        // Replaces the list in the class-wide store and restores it in finally, so later tests in
        // this class see the original types.
        server.store.data.add("inquiry_types", new JsonArray());
        try {
            FragmentActivity activity = launch();
            RecyclerView rvType = activity.findViewById(R.id.rv_type);
            // A span count of 1 shows that the home screen has handled the empty list.
            idleUntil(() -> ((GridLayoutManager) rvType.getLayoutManager()).getSpanCount() == 1);
            assertEquals(0, rvType.getAdapter().getItemCount());
        } finally {
            server.store.data.add("inquiry_types", types);
        }
    }

    @Test
    public void recreatedMainShowsOnlyTheCheckedTab() {
        // Switches to the order tab, then recreates the activity to check that restored fragments
        // do not stack visibly in fl_main.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_order).performClick();
        main.recreate();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_main && !f.isHidden()).count());
    }
}
