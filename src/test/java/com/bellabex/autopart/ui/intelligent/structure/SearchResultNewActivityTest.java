package com.bellabex.autopart.ui.intelligent.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.model.bean.PartsNewResponse;
import com.bellabex.autopart.util.SPUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchResultNewActivityTest extends AppTest {

    private static SearchResultNewActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchResultNewActivity.class)
                .putExtra("vin", "LFV2A21K5E4000001").putExtra("brandCode", "vwag").putExtra("mcid", "m101")
                .putExtra("num", "2").putExtra("mid", "vw01").putExtra("subgroup", "615")
                .putExtra("pid", "1K0698451G").putExtra("pname", "后刹车片");
        return Robolectric.buildActivity(SearchResultNewActivity.class, intent).setup().get();
    }

    /**
     * A ViewModelProvider on the activity returns the model instance the activity holds, so the
     * test reads the same data the list shows.
     */
    private static MaintenancePartViewModel model(SearchResultNewActivity activity) {
        return new ViewModelProvider(activity).get(MaintenancePartViewModel.class);
    }

    /**
     * The list's context is taken to be the activity itself. Rows are read from the model's data,
     * not from the adapter.
     */
    private static PartsNewResponse.DataBean row(RecyclerView list, int i) {
        return model((SearchResultNewActivity) list.getContext()).mPartData.getValue().data.get(i);
    }

    /** The group's diagram and parts: the part it was opened for is marked, a touched hotspot marks its part, a part is added. */
    @Test
    public void diagramHotspotsMarkTheirPartsAndAPartIsAdded() {
        SPUtil.setInt("filter", 0);
        // sAccuratePart is static and is cleared so that get(0) is this test's part.
        GlobalVar.sAccuratePart.clear();
        SearchResultNewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // unfiltered: every part of the group, the opening one (pnum 2) marked once the diagram has loaded
        idleUntil(() -> model(activity).mPartData.getValue() != null && row(list, 1).isSelected);
        // With the filter off, the list holds six rows. Compare the filter test, where two remain.
        assertEquals(3 + 3, list.getAdapter().getItemCount());

        // hotspot 1 spans 40..120 x 40..100 of the 400x300 diagram
        PhotoView image = activity.findViewById(R.id.iv_part);
        // getDisplayRect is the diagram as scaled on screen, so diagram coordinates are mapped
        // through it. (80, 70) is the centre of the hotspot's 40..120 by 40..100. With a rect 800
        // wide from left 0, x = 0 + 800 * 80 / 400 = 160.
        RectF shown = image.getDisplayRect();
        float x = shown.left + shown.width() * 80 / 400;
        float y = shown.top + shown.height() * 70 / 300;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 20 ms apart at one point make a tap, not a drag or a long press.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the clock a second passes the double-tap timeout, after which the single tap
        // is confirmed and delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row(list, 0).isSelected);
        assertTrue(!row(list, 1).isSelected);

        // Tapping row 0 adds the part the hotspot just marked, not the opening part.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("前刹车片", GlobalVar.sAccuratePart.get(0).label);
        assertEquals("1K0698151A", GlobalVar.sAccuratePart.get(0).pid);
        assertEquals("420.00", GlobalVar.sAccuratePart.get(0).price);
    }

    /** A quick second tap on a part, before the list is laid out again, is let go: the part stays added. */
    @Test
    public void quickSecondTapOnAPartIsLetGo() {
        SPUtil.setInt("filter", 0);
        GlobalVar.sAccuratePart.clear();
        SearchResultNewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // the opening part, once the diagram has marked it and the list has scrolled to it
        idleUntil(() -> model(activity).mPartData.getValue() != null && row(list, 1).isSelected
                && list.findViewHolderForAdapterPosition(1) != null);
        View part = list.findViewHolderForAdapterPosition(1).itemView;
        part.performClick();
        // The second tap comes before any re-layout. The count staying at 1 shows it neither
        // removed the part nor added it twice.
        part.performClick();
        assertEquals(1, GlobalVar.sAccuratePart.size());
    }

    /** Filtering keeps only the parts that fit the model (the wear sensor is another model's). */
    @Test
    public void filterKeepsThePartsOfTheModel() {
        SPUtil.setInt("filter", 0);
        SearchResultNewActivity activity = open();
        idleUntil(() -> model(activity).mPartData.getValue() != null);
        activity.findViewById(R.id.filter_iv).performClick();
        // Filtering reloads the data, so the test waits for the size and does not assert at once.
        // The choice is stored as 1.
        idleUntil(() -> model(activity).mPartData.getValue().data.size() == 2);
        assertEquals(1, SPUtil.getInt("filter"));
    }
}
