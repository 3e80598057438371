/*
 * Drives the confirm-order and checkstand screens under Robolectric against the test server's
 * store. cart() and address() seed the store and build the beans the screens receive. open()
 * routes to ConfirmOrderActivity through ARouter and builds it from the recorded intent, submit()
 * hands over the address through EventBus before tapping submit, and checkstand() follows the
 * started intent to CheckstandActivity. The pay tests then tap a method row and pay, and check the
 * result intent, the toast, and the user and order records in the store. Started intents are read
 * one at a time with next(), so each helper consumes the intent it waits for.
 */
package com.bellabex.autopart.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.CarApplication;
import com.bellabex.autopart.R;
import com.bellabex.autopart.event.AddressEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.ui.order.create.ConfirmOrderActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * An order confirmed from the cart's goods with an address, then paid at the checkstand.
 */
public class ConfirmOrderPayTest extends AppTest {

    /** Puts a cart line in the stand-in's cart and returns the goods the cart's check-out passes on. */
    private ArrayList<ShoppingCarBean2.DataBean> cart(String uid, double tax, int number) {
        // The same id goes into the stored cart line and into the bean, so the goods the
        // confirmation sends match a line in the store.
        String cartId = server.store.nextId();
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", cartId);
        line.addProperty("uid", uid);
        line.addProperty("part_name", "刹车片");
        line.addProperty("pid", "P-1");
        line.addProperty("tax", tax);
        // no_tax is always ten below tax, so a line's untaxed total is (tax - 10) * number: with
        // 120 and 2 that is 220, against 240 taxed.
        line.addProperty("no_tax", tax - 10);
        line.addProperty("number", number);
        server.store.list("cart").add(line);

        // Builds a list of one seller holding one goods line, in the shape passed under the
        // "goods" extra.
        ShoppingCarBean2.DataBean.GoodsBean goods = new ShoppingCarBean2.DataBean.GoodsBean();
        goods.cart_id = cartId;
        goods.part_name = "刹车片";
        goods.pid = "P-1";
        goods.tax = tax;
        goods.no_tax = tax - 10;
        goods.number = number;
        ShoppingCarBean2.DataBean seller = new ShoppingCarBean2.DataBean();
        seller.seller_id = "s1";
        seller.seller_name = "配件商";
        seller.goods = new ArrayList<>();
        seller.goods.add(goods);
        ArrayList<ShoppingCarBean2.DataBean> list = new ArrayList<>();
        list.add(seller);
        return list;
    }

    /** An address of the user in the stand-in, as the address screen hands it over when chosen. */
    private AddressBean address(String uid) {
        AddressBean address = new AddressBean();
        address.addr_id = server.store.nextId();
        address.uid = uid;
        address.name = "张三";
        address.mobile = "13800000001";
        address.province = "广东省";
        address.city = "广州市";
        address.area = "天河区";
        address.address = "天河路1号";
        // The same address is stored as a JSON record in the "addresses" list and returned as the
        // bean the app is handed.
        server.store.list("addresses").add(new com.google.gson.Gson().toJsonTree(address));
        return address;
    }

    private Intent next() {
        // Pops the next activity start recorded on the application, or null when none is left;
        // each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the confirmation by its route with the goods, as the cart's check-out does, once its totals are in. */
    private ConfirmOrderActivity open(ArrayList<ShoppingCarBean2.DataBean> goods) {
        // navigation() leads to a start intent recorded on the application, which next() reads
        // back so the activity is built with the same extras.
        ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                .withInt("source_type", 1)
                .withSerializable("goods", goods)
                .navigation();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next()).setup().get();
        // Waiting for a non-empty payable total means the screen's load has come back before any
        // test reads or taps it.
        idleUntil(() -> text(confirm, R.id.tv_actual_pay_money).length() > 0);
        return confirm;
    }

    /** Chooses the address (unless null) as the address screen reports it, and submits. */
    private void submit(ConfirmOrderActivity confirm, AddressBean address) {
        if (address != null) {
            // The chosen address arrives as a posted AddressEvent. Idling the main looper lets the
            // activity take it before submit is tapped; with null no address is chosen, which is
            // the refused case.
            EventBus.getDefault().post(new AddressEvent(address));
            shadowOf(Looper.getMainLooper()).idle();
        }
        confirm.findViewById(R.id.btn_submit).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of the list in the bottom sheet shown under this tag. */
    private static void pick(ConfirmOrderActivity confirm, String tag, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by fragment tag, so the tap that shows it must have committed the
        // fragment; the idle above runs the pending work.
        View sheet = ((androidx.fragment.app.DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.list);
        // The list is measured and laid out by hand, 720 wide and at most 1280 tall. Without a
        // layout pass no view holders exist, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms an order and opens the checkstand it leads to, with its pay methods loaded. */
    private CheckstandActivity checkstand(String uid, double tax, int number) {
        // Confirms an order for the seeded line with a chosen address, which must start
        // CheckstandActivity.
        submit(open(cart(uid, tax, number)), address(uid));
        Intent[] started = new Intent[1];
        // Loops until the app starts an activity after submit; the one-slot array lets the lambda
        // hand the intent out.
        idleUntil(() -> (started[0] = next()) != null);
        assertEquals(CheckstandActivity.class.getName(), started[0].getComponent().getClassName());
        CheckstandActivity checkstand = Robolectric.buildActivity(CheckstandActivity.class, started[0]).setup().get();
        View wallet = checkstand.findViewById(R.id.ll_agent);
        // The wallet row turning visible is the sign that the pay methods have loaded; tapping
        // earlier could hit a hidden row.
        idleUntil(() -> wallet.getVisibility() == View.VISIBLE);
        return checkstand;
    }

    /**
     * Chooses a pay method by its row id, taps pay and returns the next started activity's intent,
     * which for wallet and credit is the pay result page.
     */
    private Intent pay(CheckstandActivity checkstand, int row) {
        checkstand.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = next()) != null);
        return started[0];
    }

    private JsonObject user(String uid) {
        return server.store.byId("users", "uid", uid);
    }

    private boolean requested(CheckstandActivity checkstand) {
        String orderId = checkstand.getIntent().getStringExtra("order_id");
        // A payment was requested once the store holds a pay_requests record for the checkstand's
        // order_id; the third-party pay tests wait on this because no result page follows.
        return server.store.first("pay_requests", r -> r.get("order_id").getAsString().equals(orderId)) != null;
    }

    private JsonObject order(CheckstandActivity checkstand) {
        return server.store.byId("orders", "order_id", checkstand.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void orderConfirmedWithAddressIsPaidByWallet() {
        login("13800000001", "123456");
        // The balance is read before paying so the drop can be checked: 120 * 2 = 240.
        double before = user("1").get("balance").getAsDouble();
        CheckstandActivity checkstand = checkstand("1", 120, 2);

        Intent result = pay(checkstand, R.id.ll_agent);
        assertTrue(result.getBooleanExtra("result", false));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(before - 240, user("1").get("balance").getAsDouble(), 0.001);
        // Status 2 marks the paid order here; the unpaid cases below keep status 1.
        assertEquals(2, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void walletRefusesAShortBalance() {
        login("13800000002", "654321");
        // User 2 holds a balance of 100 (checked below), short of the 150 order, so the wallet
        // refuses and nothing is charged.
        CheckstandActivity checkstand = checkstand("2", 150, 1);

        Intent result = pay(checkstand, R.id.ll_agent);
        assertFalse(result.getBooleanExtra("result", true));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user("2").get("balance").getAsDouble(), 0.001);
        assertEquals(1, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void creditChargesTheCreditLine() {
        login("13800000001", "123456");
        CheckstandActivity checkstand = checkstand("1", 300, 1);

        Intent result = pay(checkstand, R.id.rl_credit);
        // Credit payment reports pay_type 4 in the result intent and adds the 300 to the user's
        // credit_used.
        assertEquals(4, result.getIntExtra("pay_type", 0));
        assertEquals(300, user("1").get("credit_used").getAsDouble(), 0.001);
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        login("13800000001", "123456");
        CheckstandActivity checkstand = checkstand("1", 50, 1);

        checkstand.findViewById(R.id.ll_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
        // Once the request is stored, ten rounds of a 50 ms sleep plus a main-looper idle give any
        // late callback time to start a page. None may start, and the order must stay at status 1.
        idleUntil(() -> requested(checkstand));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(next());
        assertEquals(1, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void wechatIsNotInstalledUnderTheHost() throws Exception {
        login("13800000001", "123456");
        CheckstandActivity checkstand = checkstand("1", 50, 1);

        checkstand.findViewById(R.id.ll_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> requested(checkstand));
        // No WeChat app is installed under Robolectric, so after the request no page starts and
        // the order stays unpaid.
        assertFalse(CarApplication.getApplication().wxapi.isWXAppInstalled());
        assertNull(next());
        assertEquals(1, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void confirmingWithoutAnAddressIsRefused() {
        login("13800000002", "654321");
        // The order count taken before submitting shows that the refused submit stored no order.
        int orders = server.store.list("orders").size();
        submit(open(cart("2", 80, 1)), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(orders, server.store.list("orders").size());
    }

    @Test
    public void invoiceChoiceSwitchesBetweenTaxedAndUntaxedTotals() {
        login("13800000001", "123456");
        ConfirmOrderActivity confirm = open(cart("1", 120, 2));
        // The taxed total is 120 * 2 = 240.00. Choosing invoice row 0 switches to the untaxed
        // total (120 - 10) * 2 = 220.00.
        assertEquals("240.00", text(confirm, R.id.tv_actual_pay_money));

        confirm.findViewById(R.id.tv_invoice).performClick();
        pick(confirm, "invoice", 0);
        idleUntil(() -> text(confirm, R.id.tv_actual_pay_money).equals("220.00"));
    }

    @Test
    public void chosenLogisticsAndFlightGoWithTheOrder() {
        login("13800000001", "123456");
        ConfirmOrderActivity confirm = open(cart("1", 60, 1));
        confirm.findViewById(R.id.tv_logistics).performClick();
        // The sheet shows after a load, so its tag is waited for before pick() looks it up.
        idleUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("logistics") != null);
        pick(confirm, "logistics", 0);
        ((androidx.fragment.app.DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("logistics"))
                .getView().findViewById(R.id.btn_save).performClick();
        // Idles so the saved logistics choice takes effect before the flights are opened.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.tv_logistics_flights).performClick();
        idleUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("flights") != null);
        pick(confirm, "flights", 1);
        assertEquals("顺丰速运", text(confirm, R.id.tv_logistics));
        assertEquals("下午班 16:00 发车", text(confirm, R.id.tv_logistics_flights));

        int orders = server.store.list("orders").size();
        submit(confirm, address("1"));
        idleUntil(() -> server.store.list("orders").size() > orders);
        // The new order sits at the index equal to the old count, so the record read is the one
        // this submit created. Its logistics and flight codes must match the rows picked.
        JsonObject order = server.store.list("orders").get(orders).getAsJsonObject();
        assertEquals("SF", order.getAsJsonObject("logistics").get("code").getAsString());
        assertEquals("SF-PM", order.getAsJsonObject("logistics_flights").get("code").getAsString());
    }

    @Test
    public void couponChosenForAnOnlinePaymentComesOffItsAmount() {
        login("13800000001", "123456");
        CheckstandActivity checkstand = checkstand("1", 300, 1);
        assertEquals("300.00", text(checkstand, R.id.tv_pay_money));

        checkstand.findViewById(R.id.ll_coupon).performClick();
        // Tapping the coupon row starts the coupon list. Its result is fed back by hand with cid
        // 901, as that list would return it.
        Intent coupons = next();
        shadowOf(checkstand).receiveResult(coupons, android.app.Activity.RESULT_OK, new Intent().putExtra("cid", "901"));
        idleUntil(() -> text(checkstand, R.id.tv_coupon).equals("新人立减"));
        // Coupon 901 takes 20 off the online payment: 300.00 becomes 280.00.
        assertEquals("280.00", text(checkstand, R.id.tv_pay_money));
    }

    @Test
    public void quotedPartsAreGroupedBySellerAndPricedFromTheQuotes() {
        login("13800000001", "123456");
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("uid", "1");
        com.google.gson.JsonArray quotes = new com.google.gson.JsonArray();
        ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> goods = new ArrayList<>();
        // Three quotes from two sellers: A at 100 and 30, B at 50. The total is 100 + 50 + 30 =
        // 180, and the goods form two seller groups.
        String[][] quoted = {{"A", "100"}, {"B", "50"}, {"A", "30"}};
        for (String[] q : quoted) {
            JsonObject quote = new JsonObject();
            quote.addProperty("quote_part_id", server.store.nextId());
            quote.addProperty("seller_uid", q[0]);
            quote.addProperty("company_name", "供应商" + q[0]);
            quote.addProperty("part_name", "滤清器");
            quote.addProperty("tax", q[1]);
            quote.addProperty("no_tax", q[1]);
            quotes.add(quote);
            // the totals come from the stand-in's quote, not from the price the app passes on
            JsonObject shown = quote.deepCopy();
            // With every passed price set to 1, a total built from the passed goods would be 3.00.
            // Seeing 180.00 shows the prices came from the stored quotes.
            shown.addProperty("tax", "1");
            shown.addProperty("number", 1);
            goods.add(new com.google.gson.Gson().fromJson(shown, QuotationRVRightBean.ResultBean.GoodsDetailBean.class));
        }
        inquiry.add("quotes", quotes);
        server.store.list("inquiries").add(inquiry);

        // source_type 2 with invoice true marks a check-out from quotes, unlike the cart's
        // source_type 1.
        ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                .withInt("source_type", 2)
                .withBoolean("invoice", true)
                .withSerializable("goods", goods)
                .navigation();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next()).setup().get();
        idleUntil(() -> text(confirm, R.id.tv_actual_pay_money).length() > 0);
        assertEquals("180.00", text(confirm, R.id.tv_actual_pay_money));
        // Two rows in rv_goods, one per seller, with A's two quotes together.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) confirm.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
    }
}
