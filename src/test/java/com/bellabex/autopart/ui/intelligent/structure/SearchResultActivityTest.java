/*
 * The structure search result screen is opened through its own start method, so it gets the intent
 * the app builds. open captures that intent from the launching activity's shadow and builds the
 * screen with it. One test resets the filter preference and GlobalVar.sAccuratePart, which are
 * shared state, then adds the part that was found. The other expects a toast for a part number
 * found in no group.
 */
package com.bellabex.autopart.ui.intelligent.structure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.constant.GlobalVar;
import com.bellabex.autopart.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchResultActivityTest extends AppTest {

    private static SearchResultActivity open(String pid) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchResultActivity.start(from, pid, "m101", "前刹车片", "LFV2A21K5E4000001", "vwag");
        // start only records the intent on the launching activity, so the result screen is built
        // from it by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /** The structure result: the groups holding the part, the group's rows of the part's number, the part added. */
    @Test
    public void partIsFoundInItsGroupAndAdded() {
        // The filter preference and the shared list of added parts are reset, so state left by
        // earlier tests doesn't change the result.
        SPUtil.setInt("filter", 0);
        GlobalVar.sAccuratePart.clear();
        SearchResultActivity activity = open("1K0698151A");
        RecyclerView groups = activity.findViewById(R.id.group_rv);
        RecyclerView parts = activity.findViewById(R.id.recycler_view);
        // Waits for one group, one part row and that row's view holder, because the click below
        // needs a bound row.
        idleUntil(() -> groups.getAdapter().getItemCount() == 1 && parts.getAdapter() != null
                && parts.getAdapter().getItemCount() == 1 && parts.findViewHolderForAdapterPosition(0) != null);
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_tv).performClick();
        assertEquals("1K0698151A", GlobalVar.sAccuratePart.get(0).pid);
        assertEquals("420.00", GlobalVar.sAccuratePart.get(0).price);
    }

    /** A part in no group is reported, as the screen does. */
    @Test
    public void unknownPartIsReported() {
        open("0000000000");
        idleUntil(() -> "抱歉，没有找到相关信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
