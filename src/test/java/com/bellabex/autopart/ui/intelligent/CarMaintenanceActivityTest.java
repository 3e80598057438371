package com.bellabex.autopart.ui.intelligent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;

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
}
