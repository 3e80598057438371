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
import com.bellabex.autopart.CarApplication;
import com.bellabex.autopart.R;
import com.bellabex.autopart.event.AddressEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.stub.StubServer;
import com.bellabex.autopart.ui.order.create.ConfirmOrderActivity;
import com.bellabex.autopart.util.UserManager;
import com.google.gson.JsonObject;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Job 7: an order confirmed from the cart's goods with an address, then paid at the checkstand.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderPayTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(StubServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ARouter keeps the Application of the first test it was initialised in, and the route table is
     * not in the build yet: points it at this test's Application and registers the routes used here.
     */
    @Before
    public void routes() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        Class<?>[] screens = {ConfirmOrderActivity.class, CheckstandActivity.class, PayResultActivity.class,
                com.bellabex.autopart.ui.user.coupon.CouponActivity.class};
        String[] paths = {"/auto_part/inquiry/confirm_order", "/auto_part/pay/checkstand", "/auto_part/pay/pay_result",
                "/auto_part/user/coupon"};
        for (int i = 0; i < paths.length; i++) {
            routes.put(paths[i], RouteMeta.build(RouteType.ACTIVITY, screens[i], paths[i], "auto_part", null, -1, Integer.MIN_VALUE));
        }
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signed in as the login screen leaves it: the stand-in's token kept by UserManager. */
    private static void login(String mobile) {
        JsonObject user = server.store.byId("users", "mobile", mobile);
        user.addProperty("token", "t" + mobile);
        UserBean bean = new UserBean();
        bean.token = "t" + mobile;
        bean.uid = user.get("uid").getAsString();
        UserManager.setUser(bean);
    }

    /** Puts a cart line in the stand-in's cart and returns the goods the cart's check-out passes on. */
    private ArrayList<ShoppingCarBean2.DataBean> cart(String uid, double tax, int number) {
        String cartId = server.store.nextId();
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", cartId);
        line.addProperty("uid", uid);
        line.addProperty("part_name", "刹车片");
        line.addProperty("pid", "P-1");
        line.addProperty("tax", tax);
        line.addProperty("no_tax", tax - 10);
        line.addProperty("number", number);
        server.store.list("cart").add(line);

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
        server.store.list("addresses").add(new com.google.gson.Gson().toJsonTree(address));
        return address;
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the confirmation by its route with the goods, as the cart's check-out does, once its totals are in. */
    private ConfirmOrderActivity open(ArrayList<ShoppingCarBean2.DataBean> goods) {
        ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                .withInt("source_type", 1)
                .withSerializable("goods", goods)
                .navigation();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next()).setup().get();
        idleUntil(() -> text(confirm, R.id.tv_actual_pay_money).length() > 0);
        return confirm;
    }

    /** Chooses the address (unless null) as the address screen reports it, and submits. */
    private void submit(ConfirmOrderActivity confirm, AddressBean address) {
        if (address != null) {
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
        View sheet = ((androidx.fragment.app.DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms an order and opens the checkstand it leads to, with its pay methods loaded. */
    private CheckstandActivity checkstand(String uid, double tax, int number) {
        submit(open(cart(uid, tax, number)), address(uid));
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = next()) != null);
        assertEquals(CheckstandActivity.class.getName(), started[0].getComponent().getClassName());
        CheckstandActivity checkstand = Robolectric.buildActivity(CheckstandActivity.class, started[0]).setup().get();
        View wallet = checkstand.findViewById(R.id.ll_agent);
        idleUntil(() -> wallet.getVisibility() == View.VISIBLE);
        return checkstand;
    }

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
        return server.store.first("pay_requests", r -> r.get("order_id").getAsString().equals(orderId)) != null;
    }

    private JsonObject order(CheckstandActivity checkstand) {
        return server.store.byId("orders", "order_id", checkstand.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void orderConfirmedWithAddressIsPaidByWallet() {
        login("13800000001");
        double before = user("1").get("balance").getAsDouble();
        CheckstandActivity checkstand = checkstand("1", 120, 2);

        Intent result = pay(checkstand, R.id.ll_agent);
        assertTrue(result.getBooleanExtra("result", false));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(before - 240, user("1").get("balance").getAsDouble(), 0.001);
        assertEquals(2, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void walletRefusesAShortBalance() {
        login("13800000002");
        CheckstandActivity checkstand = checkstand("2", 150, 1);

        Intent result = pay(checkstand, R.id.ll_agent);
        assertFalse(result.getBooleanExtra("result", true));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(100, user("2").get("balance").getAsDouble(), 0.001);
        assertEquals(1, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void creditChargesTheCreditLine() {
        login("13800000001");
        CheckstandActivity checkstand = checkstand("1", 300, 1);

        Intent result = pay(checkstand, R.id.rl_credit);
        assertEquals(4, result.getIntExtra("pay_type", 0));
        assertEquals(300, user("1").get("credit_used").getAsDouble(), 0.001);
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        login("13800000001");
        CheckstandActivity checkstand = checkstand("1", 50, 1);

        checkstand.findViewById(R.id.ll_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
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
        login("13800000001");
        CheckstandActivity checkstand = checkstand("1", 50, 1);

        checkstand.findViewById(R.id.ll_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> requested(checkstand));
        assertFalse(CarApplication.getApplication().wxapi.isWXAppInstalled());
        assertNull(next());
        assertEquals(1, order(checkstand).get("status").getAsInt());
    }

    @Test
    public void confirmingWithoutAnAddressIsRefused() {
        login("13800000002");
        int orders = server.store.list("orders").size();
        submit(open(cart("2", 80, 1)), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(orders, server.store.list("orders").size());
    }

    @Test
    public void invoiceChoiceSwitchesBetweenTaxedAndUntaxedTotals() {
        login("13800000001");
        ConfirmOrderActivity confirm = open(cart("1", 120, 2));
        assertEquals("240.00", text(confirm, R.id.tv_actual_pay_money));

        confirm.findViewById(R.id.tv_invoice).performClick();
        pick(confirm, "invoice", 0);
        idleUntil(() -> text(confirm, R.id.tv_actual_pay_money).equals("220.00"));
    }

    @Test
    public void chosenLogisticsAndFlightGoWithTheOrder() {
        login("13800000001");
        ConfirmOrderActivity confirm = open(cart("1", 60, 1));
        confirm.findViewById(R.id.tv_logistics).performClick();
        idleUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("logistics") != null);
        pick(confirm, "logistics", 0);
        ((androidx.fragment.app.DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("logistics"))
                .getView().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.tv_logistics_flights).performClick();
        idleUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("flights") != null);
        pick(confirm, "flights", 1);
        assertEquals("顺丰速运", text(confirm, R.id.tv_logistics));
        assertEquals("下午班 16:00 发车", text(confirm, R.id.tv_logistics_flights));

        int orders = server.store.list("orders").size();
        submit(confirm, address("1"));
        idleUntil(() -> server.store.list("orders").size() > orders);
        JsonObject order = server.store.list("orders").get(orders).getAsJsonObject();
        assertEquals("SF", order.getAsJsonObject("logistics").get("code").getAsString());
        assertEquals("SF-PM", order.getAsJsonObject("logistics_flights").get("code").getAsString());
    }

    @Test
    public void couponChosenForAnOnlinePaymentComesOffItsAmount() {
        login("13800000001");
        CheckstandActivity checkstand = checkstand("1", 300, 1);
        assertEquals("300.00", text(checkstand, R.id.tv_pay_money));

        checkstand.findViewById(R.id.ll_coupon).performClick();
        Intent coupons = next();
        shadowOf(checkstand).receiveResult(coupons, android.app.Activity.RESULT_OK, new Intent().putExtra("cid", "901"));
        idleUntil(() -> text(checkstand, R.id.tv_coupon).equals("新人立减"));
        assertEquals("280.00", text(checkstand, R.id.tv_pay_money));
    }
}
