/*
 * Opens the coupon list in two ways, from the mine tab and for an order, and waits for its adapter
 * to hold three coupons before reading any rows. From the mine tab, a tap on a usable coupon
 * leaves the screen open. With an order id, a tap on a coupon the order's amount does not reach
 * does nothing, while a tap on a usable one sets an OK result that carries the coupon's id.
 */
package com.bellabex.autopart.ui.user.coupon;

import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.row;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.tab;
import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.user.Screens;
import com.bellabex.autopart.ui.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's coupons; for an order, only those its amount reaches can be picked. */
public class CouponTest extends AppTest {

    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /**
     * Waits on the adapter's count, not on laid-out rows; row() lays the list out later when it
     * looks for a title.
     */
    private static RecyclerView shown(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_coupon);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void couponsListedWithTheirState() {
        MainActivity main = tab(R.id.rb_mine);
        click(main.findViewById(R.id.tv_coupon));
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, started(main)).setup().get();
        // The expired coupon is listed too, with its own status text.
        RecyclerView list = shown(screen, 3);
        assertEquals("可使用", text(row(list, R.id.tv_title, "新人立减"), R.id.tv_status));
        assertEquals("已过期", text(row(list, R.id.tv_title, "双十一券"), R.id.tv_status));
        // from the mine tab a tap picks nothing
        click(row(list, R.id.tv_title, "新人立减"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anOrderPicksOnlyACouponItsAmountReaches() {
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", "SN300");
        order.addProperty("uid", "1");
        // The order is put straight into the server store with an amount of 300, for the coupon
        // screen to measure each coupon's condition against.
        order.addProperty("amount", 300);
        server.store.list("orders").add(order);
        // order_id links the screen to the order just stored; cid is passed empty.
        Intent intent = new Intent().putExtra("order_id", "SN300").putExtra("cid", "");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        RecyclerView list = shown(screen, 3);
        assertEquals("未满足使用条件", text(row(list, R.id.tv_title, "大单立减"), R.id.tv_status));
        click(row(list, R.id.tv_title, "大单立减"));
        assertFalse(screen.isFinishing());

        click(row(list, R.id.tv_title, "新人立减"));
        // Read through the shadow, since the screen sets the result for its caller rather than
        // showing it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("901", shadowOf(screen).getResultIntent().getStringExtra("cid"));
    }
}
