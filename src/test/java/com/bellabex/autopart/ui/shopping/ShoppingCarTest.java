/*
 * Exercises the shopping cart screen against the test server's store. signIn() logs in and empties
 * the stored cart, and fillCart() adds two sellers' quotes for one part through ShoppingCarClient.
 * Each UI test then builds ShoppingCarActivity, waits for both seller rows and taps through
 * quantity, delete and check-out, reading the untaxed totals, where each unit price is divided by
 * 1.13. The last test calls the client directly to check the server's refusals of bad quantities,
 * another user's line and an unknown quote.
 */
package com.bellabex.autopart.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.AddCartBean;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.exception.ApiException;
import com.bellabex.autopart.ui.inquiry.InquiryListTest;
import com.bellabex.autopart.util.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart lists the quoted goods put into it, by seller; a quantity change and a delete
 * move the totals; check-out opens the confirm-order screen with the chosen goods.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class ShoppingCarTest extends AppTest {

    /**
     * Runs before each test: logs in user 1 and removes the stored cart list, so the cart holds
     * only what fillCart() adds.
     */
    @Before
    public void signIn() {
        login("13800000001", "123456");
        server.store.data.remove("cart");
    }

    /** Puts the quotes of two suppliers for the brake pads into the cart, as the quotation screen does. */
    private static void fillCart() {
        // Creates an inquiry, then keeps only the stored quotes for the one part number, so the
        // cart gets one line per quoting seller.
        String id = InquiryListTest.createInquiry();
        List<AddCartBean> beans = new ArrayList<>();
        for (JsonElement e : server.store.byId("inquiries", "inquiry_id", id).getAsJsonArray("quotes")) {
            JsonObject quote = e.getAsJsonObject();
            if (quote.get("quote_pid").getAsString().equals("1K0698151A")) {
                beans.add(new AddCartBean(quote.get("seller_uid").getAsString(), quote.get("quote_part_id").getAsString(),
                        "", "", "1", "vwag", "", 2));
            }
        }
        // Waits until the create call either succeeds or fails; which of the two is not checked.
        Object[] done = new Object[1];
        ShoppingCarClient.getInstance().createCart(beans).subscribe(r -> done[0] = r, t -> done[0] = t);
        idleUntil(() -> done[0] != null);
    }

    @Test
    public void cartChangesAQuantityDeletesALineAndChecksOut() {
        fillCart();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        // A row must fill the list's full width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // Selecting all makes the totals count every line.
        InquiryListTest.click(cart.findViewById(R.id.constrainLayout_select_all));
        TextView price = cart.findViewById(R.id.tv_total_price);
        TextView number = cart.findViewById(R.id.tv_total_number);
        // Without tax: 398 / 1.13 = 352.21 and 260 / 1.13 = 230.09.
        assertEquals("¥582.30", price.getText().toString());

        // Taps plus on the first seller's line, which goes from 1 to 2. The count becomes 3 and
        // the price 2 * 352.21 + 230.09 = 934.51, and the store is updated after that.
        InquiryListTest.click(((ViewGroup) list.getChildAt(0).findViewById(R.id.linearLayout)).getChildAt(0).findViewById(R.id.iv_jia));
        assertEquals("共3件", number.getText().toString());
        assertEquals("¥934.51", price.getText().toString());
        idleUntil(() -> server.store.list("cart").get(0).getAsJsonObject().get("number").getAsInt() == 2);
        // The stand-in refuses 0: the line and the totals go back to 2.
        ((EditText) ((ViewGroup) list.getChildAt(0).findViewById(R.id.linearLayout)).getChildAt(0).findViewById(R.id.et_shop_number)).setText("0");
        // The typed 0 counts at once (1 in all), and the count only returns to 3 when the refusal
        // comes back.
        assertEquals("共1件", number.getText().toString());
        idleUntil(() -> "共3件".equals(number.getText().toString()));
        assertEquals("2", ((EditText) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout))
                .getChildAt(0).findViewById(R.id.et_shop_number)).getText().toString());

        // Tapping right, marking the second row's line with rl_select and tapping btn_cancel
        // deletes that line, leaving one row. right is tapped again before select-all.
        InquiryListTest.click(cart.findViewById(R.id.right));
        InquiryListTest.click(((ViewGroup) list.getChildAt(1).findViewById(R.id.linearLayout)).getChildAt(0).findViewById(R.id.rl_select));
        InquiryListTest.click(cart.findViewById(R.id.btn_cancel));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        InquiryListTest.click(cart.findViewById(R.id.right));
        InquiryListTest.click(cart.findViewById(R.id.constrainLayout_select_all));
        // Only the first line remains, at 2 units: 2 * 352.21 = 704.42.
        assertEquals("¥704.42", price.getText().toString());

        InquiryListTest.click(cart.findViewById(R.id.btn_submit));
        Intent intent = InquiryListTest.next();
        assertEquals("com.bellabex.autopart.ui.order.create.ConfirmOrderActivity", intent.getComponent().getClassName());
        // Check-out hands over source_type 1 and the chosen goods as a serializable list: one
        // seller, with the quantity 2 set above.
        assertEquals(1, intent.getIntExtra("source_type", 0));
        ArrayList<ShoppingCarBean2.DataBean> goods = (ArrayList<ShoppingCarBean2.DataBean>) intent.getSerializableExtra("goods");
        assertEquals(1, goods.size());
        assertEquals(2, goods.get(0).goods.get(0).number);
    }

    @Test
    public void aQuantityAbove99IsTakenAs99() {
        fillCart();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        InquiryListTest.click(cart.findViewById(R.id.constrainLayout_select_all));
        ((EditText) ((ViewGroup) list.getChildAt(0).findViewById(R.id.linearLayout)).getChildAt(0).findViewById(R.id.et_shop_number)).setText("150");
        assertEquals("共100件", ((TextView) cart.findViewById(R.id.tv_total_number)).getText().toString());
        idleUntil(() -> server.store.list("cart").get(0).getAsJsonObject().get("number").getAsInt() == 99);
        assertEquals("请不要输入大于99的数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkOutWithNothingChosenStaysOnTheCart() {
        fillCart();
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        // Nothing is selected, so submit starts no activity and shows a toast instead.
        InquiryListTest.click(cart.findViewById(R.id.btn_submit));
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals("请先选中商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStandInRefusesQuantitiesOutOfRangeAndOtherUsersLines() {
        fillCart();
        // The id of the first stored cart line, owned by user 1.
        String cartId = server.store.list("cart").get(0).getAsJsonObject().get("cart_id").getAsString();
        // Quantities are accepted only from 1 to 99: 0 and 100 are refused, each with its own
        // message.
        assertEquals("数量不能小于1", refusal(ShoppingCarClient.getInstance().updateCart(cartId, "0")));
        assertEquals("数量不能大于99", refusal(ShoppingCarClient.getInstance().updateCart(cartId, "100")));
        // Switching to user 2 shows that another user's cart line is treated as not found.
        UserManager.clear();
        login("13800000002", "654321");
        assertEquals("购物车商品不存在", refusal(ShoppingCarClient.getInstance().deleteCart(cartId)));
        assertEquals("报价不存在", refusal(ShoppingCarClient.getInstance().createCart(Arrays.asList(
                new AddCartBean("501", "no-such-quote", "", "", "1", "vwag", "", 2)))));
    }

    /**
     * Subscribes to a client call, waits for either outcome and asserts it failed with an
     * ApiException, returning its message. A success fails the assertion, with the result as the
     * message.
     */
    private static String refusal(io.reactivex.Observable<?> call) {
        Object[] result = new Object[1];
        call.subscribe(r -> result[0] = r, t -> result[0] = t);
        idleUntil(() -> result[0] != null);
        assertTrue(String.valueOf(result[0]), result[0] instanceof ApiException);
        return ((ApiException) result[0]).getMessage();
    }
}
