/*
 * Builds CarMaintenanceActivity with Robolectric for a fixed model id, brand and VIN, then drives
 * it with simulated clicks, touches and nested scrolls. Between steps it waits with the inherited
 * idleUntil until asynchronous loads have landed. Screens started along the way are read back from
 * the application's shadow queue by started, which drains that queue, so each call sees only
 * intents queued since the previous call. The tests share GlobalVar.sAccuratePart and SPUtil
 * values, so several of them clear or set those first.
 */
package com.bellabex.autopart.ui.intelligent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.CarModelPartDetailEntity;
import com.bellabex.autopart.model.bean.PartInputBean;
import com.bellabex.autopart.ui.inquiry.create.PartInputAdapter;
import com.bellabex.autopart.ui.inquiry.create.PartsInquiryActivity;
import com.bellabex.autopart.ui.intelligent.part.ModelPartDetailActivity;
import com.bellabex.autopart.util.SPUtil;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CarMaintenanceActivityTest extends AppTest {

    /**
     * Opens the catalog for model m101; the chassis test expects the downloaded file name to carry
     * this same m101.
     */
    static ActivityController<CarMaintenanceActivity> open() {
        return open("m101", "LFV2A21K5E4000001");
    }

    /**
     * The extras match what the parts inquiry passes, with all three support flags set to 1;
     * setup() runs create, start and resume, so views can be looked up as soon as this returns.
     */
    static ActivityController<CarMaintenanceActivity> open(String mcid, String vin) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CarMaintenanceActivity.class)
                .putExtra("mcid", mcid).putExtra("brandCode", "vwag").putExtra("vin", vin)
                .putExtra("modelSupport", 1).putExtra("chassisSupport", 1).putExtra("engineSupport", 1);
        return Robolectric.buildActivity(CarMaintenanceActivity.class, intent).setup();
    }

    /** The last screen of this kind started so far. */
    static Intent started(Class<?> screen) {
        // The whole started-activity queue is drained and the last match is kept, so queued
        // intents for other screens are discarded and cannot be found by a later call.
        Intent found = null;
        for (Intent next; (next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found = next;
        }
        // Comparing the class name, or null, against the expected name fails with a readable
        // message when no matching intent was queued, instead of a null dereference on found.
        assertEquals(screen.getName(), found == null ? null : found.getComponent().getClassName());
        return found;
    }

    /**
     * A down and an up at the same point, 50 ms apart, make a tap rather than a drag; x and y are
     * relative to the view's own top-left corner.
     */
    static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From the parts inquiry: the catalog opens for its model, a touched region lists its parts, the chosen one goes back. */
    @Test
    public void touchedRegionListsPartsAndTheChosenOnesGoToTheInquiry() {
        login("13800000001", "123456");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), PartsInquiryActivity.class)
                .putExtra("mcid", "m101").putExtra("brandCode", "vwag").putExtra("vin", "LFV2A21K5E4000001")
                .putExtra("modelName", "速腾 2014款 1.4T 自动").putExtra("series", "[]");
        ActivityController<PartsInquiryActivity> inquiry = Robolectric.buildActivity(PartsInquiryActivity.class, start).setup();
        idleUntil(() -> true);
        inquiry.get().findViewById(R.id.tv_intelligent).performClick();
        // The catalog is built from the exact intent the inquiry queued, so it receives the extras
        // the inquiry really passes.
        Intent catalog = started(CarMaintenanceActivity.class);
        CarMaintenanceActivity activity = Robolectric.buildActivity(CarMaintenanceActivity.class, catalog).setup().get();

        View image = activity.findViewById(R.id.img_iv);
        RecyclerView parts = activity.findViewById(R.id.rv_part);
        // the anchors arrive scaled from the 1920 px view to the screen's width
        float scale = activity.getResources().getDisplayMetrics().widthPixels / 1920f;
        // The touch is repeated on every pass until the parts list fills, so a touch that lands
        // before the screen's data is ready only costs one more pass.
        idleUntil(() -> {
            // On a 1080 px wide screen scale is 0.5625, so this touch lands at (337.5, 421.875).
            touch(image, 600 * scale, 750 * scale);
            return parts.getAdapter().getItemCount() > 0;
        });
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_part).performClick();
        assertEquals("已选零件1", ((TextView) activity.findViewById(R.id.part_count_tv)).getText().toString());

        activity.findViewById(R.id.save_tv).performClick();
        Intent back = started(PartsInquiryActivity.class);
        // The default of 0 makes a missing global_part extra fail this check.
        assertEquals(1, back.getIntExtra("global_part", 0));
        assertTrue(activity.isFinishing());
        // Delivers the returned intent to the still-open inquiry through onNewIntent; the chosen
        // part is expected as the last row of its list.
        inquiry.newIntent(back);
        List<PartInputBean> rows = ((PartInputAdapter) ((RecyclerView) inquiry.get().findViewById(R.id.rv_part)).getAdapter()).getData();
        assertEquals("前保险杠皮", rows.get(rows.size() - 1).name);
    }

    /** Engine view: open a group, pick a part, its detail lists it with the group's other parts; it is added. */
    @Test
    public void engineGroupPartOpensItsDetail() {
        // sAccuratePart is a static list shared across tests, so it is emptied first; otherwise
        // parts left by earlier tests would sit at index 0, which is checked below.
        GlobalVar.sAccuratePart.clear();
        CarMaintenanceActivity activity = open().get();
        activity.findViewById(R.id.tab_engine_rb).performClick();
        // Runs the work posted by the tab switch, so the engine fragment and its list exist before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = activity.findViewById(R.id.engine_part_rv);
        idleUntil(() -> groups.getAdapter() != null && groups.findViewHolderForAdapterPosition(0) != null);
        // Clicking group 0 expands it, and position 1 then holds the row whose nested child_rv
        // lists that group's parts.
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> groups.findViewHolderForAdapterPosition(1) != null);
        RecyclerView children = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.child_rv);
        idleUntil(() -> children.findViewHolderForAdapterPosition(0) != null);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = started(ModelPartDetailActivity.class);
        // S201 is the stdid of the part row that was clicked.
        assertEquals("S201", detail.getStringExtra("stdid"));
        ModelPartDetailActivity screen = Robolectric.buildActivity(ModelPartDetailActivity.class, detail).setup().get();
        RecyclerView parts = screen.findViewById(R.id.part_rv);
        // the part, a title, then the group's other part
        idleUntil(() -> parts.getAdapter().getItemCount() == 3);
        // The count can reach 3 before a layout pass has bound position 0, hence the second wait.
        idleUntil(() -> parts.findViewHolderForAdapterPosition(0) != null);
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_tv).performClick();
        // Add appends to the shared list emptied above, so this part is at index 0.
        assertEquals("03C115561H", GlobalVar.sAccuratePart.get(0).pid);
    }

    /** A quick second tap on a chosen part's delete, before the list is laid out again, is let go: one part goes. */
    @Test
    public void quickSecondTapOnDeleteRemovesOnePart() {
        // Two parts are seeded directly, with only their labels set, so the counter starts at 2
        // and one accepted delete leaves 已选零件1.
        GlobalVar.sAccuratePart.clear();
        for (String name : new String[]{"前保险杠皮", "前刹车片"}) {
            CarModelPartDetailEntity part = new CarModelPartDetailEntity();
            part.label = name;
            GlobalVar.sAccuratePart.add(part);
        }
        CarMaintenanceActivity activity = open().get();
        activity.findViewById(R.id.peijian_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen-parts list sits in the fragment tagged "part", which the click above shows.
        RecyclerView chosen = activity.getSupportFragmentManager().findFragmentByTag("part").getView().findViewById(R.id.list);
        idleUntil(() -> chosen.findViewHolderForAdapterPosition(0) != null);
        View delete = chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_fl);
        // Both clicks reach the same view holder before any relayout; if the second removed
        // another part, the counter would drop to 0.
        delete.performClick();
        delete.performClick();
        assertEquals("已选零件1", ((TextView) activity.findViewById(R.id.part_count_tv)).getText().toString());
    }

    /** Chassis view: the 3D model is downloaded, unpacked and loaded; the first time, the hint is shown. */
    @Test
    public void chassisViewLoadsTheModel() {
        // Resetting chassis_3d to 0 makes this a first chassis visit, so the hint fragment appears
        // and the value becomes 1.
        SPUtil.setInt("chassis_3d", 0);
        CarMaintenanceActivity activity = open().get();
        activity.findViewById(R.id.tab_chassis_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 of the activity's fragments is taken to be the chassis view, which depends on
        // the order the tab fragments are added.
        Fragment chassis = activity.getSupportFragmentManager().getFragments().get(1);
        idleUntil(() -> chassis.getChildFragmentManager().findFragmentByTag("hint") != null);
        // The file name joins the model id m101 with v1, under the app's external Downloads
        // directory.
        File model = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "chassis_m101_v1.ser");
        assertTrue(model.exists());
        assertEquals(1, SPUtil.getInt("chassis_3d"));
    }

    /**
     * Returns the first visible child of fragment 0; its part lists are switched by hiding, so the
     * visible child is the list currently in use.
     */
    private static Fragment shownPart(CarMaintenanceActivity activity) {
        Fragment appearance = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : appearance.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        throw new AssertionError("no part list shown");
    }

    /** A part name of the touched region is searched in the catalog: its pictures are listed; a name without parts lists none. */
    @Test
    public void partNameSearchListsThePartsPictures() {
        login("13800000001", "123456");
        CarMaintenanceActivity activity = open().get();
        View image = activity.findViewById(R.id.img_iv);
        float scale = activity.getResources().getDisplayMetrics().widthPixels / 1920f;
        // the front wheel: its body part (the wheel arch) has no catalog part, its chassis part (brake pads) has one
        idleUntil(() -> {
            touch(image, 1150 * scale, 800 * scale);
            return ((RecyclerView) shownPart(activity).getView().findViewById(R.id.rv_part)).getAdapter().getItemCount() > 0;
        });
        // These views are looked up while the body list is shown; after the switch to chassis,
        // shownPart returns another fragment, so new lookups follow.
        RecyclerView names = shownPart(activity).getView().findViewById(R.id.rv_part);
        RecyclerView pictures = shownPart(activity).getView().findViewById(R.id.rv_img);
        Fragment body = shownPart(activity);
        names.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The view model is scoped to the body fragment, so mPartData holds that fragment's last
        // search, and its query is the clicked name.
        idleUntil(() -> new ViewModelProvider(body).get(MaintenanceModelViewModel.class).mPartData.getValue() != null);
        assertEquals("前轮眉", new ViewModelProvider(body).get(MaintenanceModelViewModel.class).mPartData.getValue().query);
        assertEquals(0, pictures.getAdapter().getItemCount());

        activity.findViewById(R.id.chassis_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView chassisNames = shownPart(activity).getView().findViewById(R.id.rv_part);
        RecyclerView chassisPictures = shownPart(activity).getView().findViewById(R.id.rv_img);
        idleUntil(() -> chassisNames.findViewHolderForAdapterPosition(0) != null);
        // On a 1080 px screen the earlier touch was at (646.875, 450), and the chassis list is
        // filled from that same touched region.
        chassisNames.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> chassisPictures.getAdapter().getItemCount() == 1);
    }

    /** The part sheet follows a drag that starts on its pictures list as well as on its names list. */
    @Test
    public void dragOnThePicturesMovesThePartSheet() {
        CarMaintenanceActivity activity = open().get();
        idleUntil(() -> true);
        RecyclerView pictures = shownPart(activity).getView().findViewById(R.id.rv_img);
        // The tap gives the pictures list a touch sequence before the nested scroll is started on
        // it.
        touch(pictures, 10, 10);
        pictures.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        int[] consumed = new int[2];
        // A 30 px downward pre-scroll offered by the pictures list must be taken in full along y
        // by the sheet that contains it, which is what moves the sheet; consumed[0] is not
        // checked.
        pictures.dispatchNestedPreScroll(0, 30, consumed, null, ViewCompat.TYPE_TOUCH);
        assertEquals(30, consumed[1]);
    }

    /** Touching outside every region selects nothing: the list is empty and the user is told. */
    @Test
    public void touchOutsideTheRegionsSelectsNothing() {
        CarMaintenanceActivity activity = open().get();
        // Waits until the appearance view model's mPointData has loaded, so the miss at (1, 1) is
        // tested against loaded data rather than an empty screen.
        idleUntil(() -> new ViewModelProvider(activity.getSupportFragmentManager().getFragments().get(0))
                .get(MaintenanceModelViewModel.class).mPointData.getValue() != null);
        touch(activity.findViewById(R.id.img_iv), 1, 1);
        assertEquals("没有选中零件", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shownPart(activity).getView().findViewById(R.id.fl_empty).getVisibility());
    }

    /** A model the catalog does not hold is refused, and the refusal is shown. */
    @Test
    public void unknownModelIsRefused() {
        // The controller is not kept, because only the toast is checked; m999 is a model id that
        // the catalog data does not hold.
        open("m999", "WVWZZZ1KZ9W000001");
        idleUntil(() -> "未找到车型".equals(ShadowToast.getTextOfLatestToast()));
    }
}
