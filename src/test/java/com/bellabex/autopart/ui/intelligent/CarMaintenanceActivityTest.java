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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.ui.intelligent.part.ModelPartDetailActivity;
import com.bellabex.autopart.util.SPUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CarMaintenanceActivityTest extends AppTest {

    static ActivityController<CarMaintenanceActivity> open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CarMaintenanceActivity.class)
                .putExtra("mcid", "m101").putExtra("brandCode", "vwag").putExtra("vin", "LFV2A21K5E4000001")
                .putExtra("modelSupport", 1).putExtra("chassisSupport", 1).putExtra("engineSupport", 1);
        return Robolectric.buildActivity(CarMaintenanceActivity.class, intent).setup();
    }

    static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Touch the front bumper on the exterior view, add a part it names, and take the pick to the inquiry. */
    @Test
    public void touchedRegionListsPartsAndTheChosenOnesGoToTheInquiry() {
        GlobalVar.sAccuratePart.clear();
        CarMaintenanceActivity activity = open().get();
        View image = activity.findViewById(R.id.img_iv);
        RecyclerView parts = activity.findViewById(R.id.rv_part);
        // the anchors arrive scaled from the 1920 px view to the screen's width
        float scale = activity.getResources().getDisplayMetrics().widthPixels / 1920f;
        idleUntil(() -> {
            touch(image, 600 * scale, 750 * scale);
            return parts.getAdapter().getItemCount() > 0;
        });
        RecyclerView.ViewHolder row = parts.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.iv_add_part).performClick();
        assertEquals("前保险杠皮", GlobalVar.sAccuratePart.get(0).label);
        assertEquals("已选零件1", ((TextView) activity.findViewById(R.id.part_count_tv)).getText().toString());

        // saving opens the parts inquiry (route /auto_part/inquiry/parts_inquiry, global_part 1), which takes
        // GlobalVar.sAccuratePart in onNewIntent
        activity.findViewById(R.id.save_tv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, GlobalVar.sAccuratePart.size());
    }

    /** Engine view: open a group, pick a part, its detail lists it with the group's other parts; it is added. */
    @Test
    public void engineGroupPartOpensItsDetail() {
        GlobalVar.sAccuratePart.clear();
        CarMaintenanceActivity activity = open().get();
        activity.findViewById(R.id.tab_engine_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = activity.findViewById(R.id.engine_part_rv);
        idleUntil(() -> groups.getAdapter() != null && groups.findViewHolderForAdapterPosition(0) != null);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> groups.findViewHolderForAdapterPosition(1) != null);
        RecyclerView children = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.child_rv);
        idleUntil(() -> children.findViewHolderForAdapterPosition(0) != null);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals("S201", detail.getStringExtra("stdid"));
        ModelPartDetailActivity screen = Robolectric.buildActivity(ModelPartDetailActivity.class, detail).setup().get();
        RecyclerView parts = screen.findViewById(R.id.part_rv);
        // the part, a title, then the group's other part
        idleUntil(() -> parts.getAdapter().getItemCount() == 3);
        idleUntil(() -> parts.findViewHolderForAdapterPosition(0) != null);
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_tv).performClick();
        assertEquals("03C115561H", GlobalVar.sAccuratePart.get(0).pid);
    }

    /** Chassis view: the 3D model is downloaded, unpacked and loaded; the first time, the hint is shown. */
    @Test
    public void chassisViewLoadsTheModel() {
        SPUtil.setInt("chassis_3d", 0);
        CarMaintenanceActivity activity = open().get();
        activity.findViewById(R.id.tab_chassis_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chassis = activity.getSupportFragmentManager().getFragments().get(1);
        idleUntil(() -> chassis.getChildFragmentManager().findFragmentByTag("hint") != null);
        File model = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "chassis_m101_v1.ser");
        assertTrue(model.exists());
        assertEquals(1, SPUtil.getInt("chassis_3d"));
    }
}
