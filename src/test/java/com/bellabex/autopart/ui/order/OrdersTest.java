/*
 * The order tab's pages, order search, order detail with its logistics and log sheets, receipt,
 * after-sale creation and confirmation, and complaints are each tested against the server, along
 * with direct OrderClient calls. freshOrders reloads the orders and after-sales lists from the
 * seed data before each test, so status changes made by one test don't reach the next. Screens are
 * read through the text and rows helpers. next checks which activity was routed to before building
 * it, and answer turns one OrderClient call into its value or error for the direct tests.
 */
package com.bellabex.autopart.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.vo.OrderListVO;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.stub.Store;
import com.bellabex.autopart.ui.order.after.AfterConfirmActivity;
import com.bellabex.autopart.ui.order.after.AfterOderFinishActivity;
import com.bellabex.autopart.ui.order.after.ComplainActivity;
import com.bellabex.autopart.ui.order.after.create.CreateAfterSaleActivity;
import com.bellabex.autopart.ui.order.after.detail.AfterDetailActivity;
import com.bellabex.autopart.ui.order.detail.OrderDetailActivity;
import com.bellabex.autopart.ui.order.search.SearchOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The order tab by state, search, detail, logistics, receipt, after-sales and complaints. */
public class OrdersTest extends AppTest {

    /** Each test starts from the seeded orders and after-sales, signed in as the first user. */
    @Before
    public void freshOrders() throws Exception {
        // A new Store is read from the seed files each time, and add replaces the server's list of
        // the same name, so every test starts from unchanged lists.
        Store seed = new Store(new File("stubs/server/data"));
        for (String list : new String[]{"orders", "after_sales"}) server.store.data.add(list, seed.data.get(list));
        login("13800000001", "123456");
    }

    /** A tap, then an idle: ButterKnife's click debouncing re-enables taps from the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 while no adapter is set, so it can be polled before the list loads.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The next started activity, built from the intent the route gave it. */
    private static <T extends Activity> T next(Class<T> type) {
        // Takes and consumes the next recorded start, then checks that it exists and targets the
        // expected class before building the activity from it.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject order(String id) {
        return server.store.byId("orders", "order_id", id);
    }

    @Test
    public void orderTabListsOrdersUnderTheirStateAndSearchFindsThem() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        // The tab fragment's child pages each carry a "status" argument, and the page with status
        // 2 is picked by it.
        OrderFragment tabs = (OrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView toSend = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("status") == 2) toSend = page.getView().findViewById(R.id.rv_order);
        }
        RecyclerView list = toSend;
        idleUntil(() -> rows(list) > 0);
        // The list's first row must be seeded order 9002, with its status text and seller.
        OrderListVO head = ((OrderAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals("9002", head.order_id);
        assertEquals("待发货", head.status_str);
        assertEquals("顺通配件", head.seller_info.seller_company);

        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        // Tapping the search view opens the goods field, then confirm runs the search.
        click(search.findViewById(R.id.search));
        ((EditText) search.findViewById(R.id.et_goods)).setText("刹车片");
        click(search.findViewById(R.id.tv_confirm));
        RecyclerView found = search.findViewById(R.id.rv_order);
        idleUntil(() -> rows(found) > 0);
        assertEquals("9001", ((OrderAdapter) found.getAdapter()).getCurrentList().get(0).order_id);
    }

    @Test
    public void afterSaleTabNamesTheSellerAndCarOfEachAfterSale() {
        // visible() attaches the window, so the list lays out and binds view holders, which the
        // wait below needs.
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("index", 5)).setup().visible().get();
        OrderFragment tabs = (OrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView afterSales = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // The after-sale page is the one with status 6.
            if (page.getArguments().getInt("status") == 6) afterSales = page.getView().findViewById(R.id.rv_order);
        }
        RecyclerView list = afterSales;
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View title = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("宏达汽配", ((TextView) title.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("宝马 X5 2019款", ((TextView) title.findViewById(R.id.tv_car_model)).getText().toString());
    }

    @Test
    public void detailShowsLogisticsAndLogAndReceiptCompletesTheOrder() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "9001")).setup().visible().get();
        // The status text is the load signal; seeded order 9001 is expected to be awaiting
        // receipt.
        idleUntil(() -> "待收货".equals(text(detail, R.id.tv_status)));

        // onLogistics is called directly with the first part of the first goods group, not through
        // a row tap, and shows a fragment tagged "logistics".
        detail.onLogistics(0, detailGoods(detail));
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("logistics") != null);
        View logistics = detail.getSupportFragmentManager().findFragmentByTag("logistics").getView();
        // Two tracking entries and the tracking number are expected.
        idleUntil(() -> rows(logistics.findViewById(R.id.rv_time)) == 2);
        assertEquals("物流单号：SF1000200030", ((TextView) logistics.findViewById(R.id.tv_number)).getText().toString());

        // onLog shows the order's log as a fragment tagged "time", with two entries.
        detail.onLog(0, detailGoods(detail));
        idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("time") != null);
        View log = detail.getSupportFragmentManager().findFragmentByTag("time").getView();
        idleUntil(() -> rows(log.findViewById(R.id.rv_time)) == 2);

        // On this order btn_pay confirms receipt: the screen must show the finished state, and the
        // stored order's status must become 4.
        click(detail.findViewById(R.id.btn_pay));
        idleUntil(() -> "已完成".equals(text(detail, R.id.tv_status)));
        assertEquals(4, order("9001").get("status").getAsInt());
    }

    private static com.bellabex.autopart.model.bean.OrderListBean.OrderListContentBean.PartsListBean detailGoods(OrderDetailActivity detail) {
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // The first part of the first goods group in the detail's goods adapter; the detail
        // callbacks take it as their item.
        return ((com.bellabex.autopart.ui.order.detail.OrderDetailGoodsAdapter) goods.getAdapter()).getData().get(0).parts_list.get(0);
    }

    @Test
    public void afterSaleIsCreatedForAGoodsShownAndConfirmed() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "9001")).setup().get();
        // Any status text shows that the detail has loaded.
        idleUntil(() -> !text(detail, R.id.tv_status).isEmpty());
        // onAfter routes to the after-sale form, which next then builds.
        detail.onAfter(0, detailGoods(detail));
        CreateAfterSaleActivity create = next(CreateAfterSaleActivity.class);
        // Saving with no reason chosen is refused with a toast.
        click(create.findViewById(R.id.save_tv));
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());

        // The reason row is tapped again on each poll until a picker dialog exists.
        idleUntil(() -> {
            click(create.findViewById(R.id.reasons_ll));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the second reason, then confirms the picker and saves.
        shadowOf(picker).clickOnItem(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(create.findViewById(R.id.save_tv));
        // After a successful save the form finishes and the finish screen is started.
        idleUntil(create::isFinishing);
        next(AfterOderFinishActivity.class);
        // The new after-sale sits at index 1, after the one seeded after-sale that the last test
        // counts.
        JsonObject after = server.store.list("after_sales").get(1).getAsJsonObject();
        assertEquals("配件质量问题", after.get("reason").getAsString());

        String id = after.get("id").getAsString();
        // The after-sale detail takes the after-sale id under "order_id".
        AfterDetailActivity shown = Robolectric.buildActivity(AfterDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        idleUntil(() -> "待确认".equals(text(shown, R.id.tv_status)));
        assertEquals("前刹车片", text(shown, R.id.tv_name));

        AfterConfirmActivity confirm = Robolectric.buildActivity(AfterConfirmActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        idleUntil(() -> !text(confirm, R.id.tv_reason).isEmpty());
        // The balance is read before confirming, so the refund is checked as a difference:
        // confirming must add 220 to user 1.
        double balance = server.store.byId("users", "uid", "1").get("balance").getAsDouble();
        click(confirm.findViewById(R.id.btn_confirm));
        idleUntil(confirm::isFinishing);
        // after was read before confirming, so this check relies on the server updating that
        // stored object in place.
        assertEquals(4, after.get("status").getAsInt());
        assertEquals(balance + 220, server.store.byId("users", "uid", "1").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void complaintIsSentOnAnAfterSaleAwaitingConfirmation() {
        // A0001 is a seeded after-sale awaiting confirmation; the complain button shows only once
        // it has loaded.
        AfterConfirmActivity confirm = Robolectric.buildActivity(AfterConfirmActivity.class,
                new Intent().putExtra("order_id", "A0001")).setup().get();
        idleUntil(() -> confirm.findViewById(R.id.btn_complain).getVisibility() == View.VISIBLE);
        click(confirm.findViewById(R.id.btn_complain));
        ComplainActivity complain = next(ComplainActivity.class);
        ((EditText) complain.findViewById(R.id.et_remark)).setText("退款少了");
        click(complain.findViewById(R.id.btn_confirm));
        idleUntil(complain::isFinishing);
        JsonObject after = server.store.byId("after_sales", "id", "A0001");
        // Sending the complaint sets the after-sale's status to 5 and stores the text as the
        // complaint content.
        assertEquals(5, after.get("status").getAsInt());
        assertEquals("退款少了", after.getAsJsonObject("complain_info").get("content").getAsString());
    }

    /** What the stand-in answers to one call of the app's OrderClient: the data, or the refusal. */
    private static Object answer(io.reactivex.Observable<?> call) {
        // A one-slot array that the lambdas can write into; null means the call has not answered
        // yet.
        Object[] out = new Object[1];
        // An error is stored the same way as a value, and callers cast it to Throwable for
        // refusals.
        call.subscribe(value -> out[0] = value, error -> out[0] = error);
        idleUntil(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void paidOrderFromCheckoutWaitsToBeSentThenToBeReceived() {
        // Gson's parseString reads leniently, so the unquoted names and single quotes are
        // accepted; status 2 is what puts the order in the status-2 list.
        JsonObject order = com.google.gson.JsonParser.parseString("{order_id: '777', uid: '1', status: 2, amount: 95.0,"
                + " create_time: '2026-12-10 09:00:00', logistics: '顺丰快递', address: {name: '张师傅', mobile: '13800000001'},"
                + " goods: [{seller_uid: 's2', parts_list: [{quote_part_id: 'q1', part_name: '雨刮片', pid: 'W1', price: '95.00', parts_num: 1}]}]}").getAsJsonObject();
        server.store.list("orders").add(order);
        // The new order must come first in the status-2 list, with its part name carried through.
        java.util.List<?> toSend = (java.util.List<?>) answer(OrderClient.getInstance().orderList(2, 1));
        assertEquals("777", ((com.bellabex.autopart.model.bean.OrderListBean) toSend.get(0)).order_id);
        assertEquals("雨刮片", ((com.bellabex.autopart.model.bean.OrderListBean) toSend.get(0)).order_list.get(0).parts_list.get(0).part_name);

        // ship moves order 777 on, so the status-3 list must then hold it.
        com.bellabex.autopart.stub.OrderListEndpoints.ship(server.store, "777");
        java.util.List<?> toReceive = (java.util.List<?>) answer(OrderClient.getInstance().orderList(3, 1));
        assertEquals("777", ((com.bellabex.autopart.model.bean.OrderListBean) toReceive.get(0)).order_id);
    }

    @Test
    public void standInRefusesAnAfterSaleWithNoReasonAndReceiptOfUnsentGoods() {
        // Both calls must fail with the server's message, and the refused creation must leave the
        // after-sale list with its one seeded entry.
        Object noReason = answer(OrderClient.getInstance().afterOrderCreate("S1001", "P11", "", "", 1, 0, 1, "", "[]"));
        assertEquals("请选择退货原因", ((Throwable) noReason).getMessage());
        Object unsent = answer(OrderClient.getInstance().confirmGoods("S2001"));
        assertEquals("该商品不是待收货状态", ((Throwable) unsent).getMessage());
        assertEquals(1, server.store.list("after_sales").size());
    }
}
