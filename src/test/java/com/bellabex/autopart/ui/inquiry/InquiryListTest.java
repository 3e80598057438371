/*
 * Each test posts an inquiry through InquiryClient, then builds an inquiry screen with Robolectric
 * and reads its views, so every screen loads the inquiry it just made. signIn runs before each
 * test, and createInquiry takes the new inquiry's id back from the server's stored list. Clicks
 * and routed starts finish later, on the main looper or another thread. The tests therefore step
 * through click, next and idleUntil instead of asserting right after an action. The quotation
 * tests share openQuotation, which returns only once both parts' quote rows are laid out.
 */
package com.bellabex.autopart.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.inquiry.search.SearchInquiryActivity;
import com.google.gson.JsonArray;
import com.netease.nim.session.SessionHelper;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The tall screen gives each list room to lay out all its rows, so tests can reach rows through
 * getChildAt; a RecyclerView creates child views only for rows on screen.
 */
@Config(qualifiers = "w400dp-h1600dp")
/**
 * An inquiry is listed on the inquiry tab, found by search, shown in detail
 * and in its quotation detail, from where quoted goods go into the cart and a supplier is
 * contacted.
 */
public class InquiryListTest extends AppTest {
    /**
     * Every inquiry created here carries this car model, and tests compare the shown model against
     * it to tell that a screen has loaded.
     */
    static final String MODEL = "速腾 2014款 1.4T 自动";

    /**
     * Runs before each test, so InquiryClient calls and the screens act as this signed-in user.
     */
    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /** Posts an inquiry for two parts, as the inquiry screen does; returns its id. */
    public static String createInquiry() {
        // A text remark and an empty voice time, so this inquiry has no voice remark.
        return createInquiry("尽快报价", "");
    }

    /** A voice remark is sent as its address in the remark, with its length in seconds. */
    static String createInquiry(String remark, String voiceTime) {
        // Two parts, so the part list and the per-part quote list each get two rows; only the
        // first part has a part remark.
        String parts = "[{\"name\":\"前刹车片\",\"pid\":\"1K0698151A\",\"part_remark\":\"前轴\"},"
                + "{\"name\":\"机油滤清器\",\"pid\":\"03C115561H\"}]";
        // The photo address points at the server's files, so the detail screen's photo list has
        // one image to load.
        String photos = "[{\"url\":\"" + server.baseUrl() + "files/part.jpg\"}]";
        // A one-slot array, because the lambdas can't assign a local; null means the call has not
        // answered yet.
        String[] result = new String[1];
        // The call is asynchronous, and both outcomes write result[0], an error as a "failed: "
        // text, so the wait ends either way and the assert shows the error.
        InquiryClient.getInstance().createInquiry(2, 2, MODEL, "LFV2A21K8E4123456", "vwag", parts, "[]", "", "",
                photos, "[]", remark, "", "", "[]", "", "", voiceTime)
                .subscribe(r -> result[0] = r.msg, e -> result[0] = "failed: " + e);
        idleUntil(() -> result[0] != null);
        assertEquals("success", result[0]);
        // The new inquiry is taken to be the last one in the server's list, which holds only while
        // no other inquiry is created between the post and this read.
        JsonArray inquiries = server.store.list("inquiries");
        return inquiries.get(inquiries.size() - 1).getAsJsonObject().get("inquiry_id").getAsString();
    }

    /** Clicks a view and runs what the click posted (ButterKnife's clicks are held until then). */
    public static void click(View view) {
        view.performClick();
        // Idling the main looper runs the posted click handler, so the caller can assert right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts; ARouter starts it after its interceptors ran on a pool thread. */
    public static Intent next() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        // getNextStartedActivity gives null until a start is recorded, so the assignment inside
        // the condition keeps polling and keeps the first intent found; that intent is consumed
        // and won't be returned again.
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void inquiryTabListsTheQuotedInquiry() {
        // The inquiry is posted before the activity is built, so the list loads with it already on
        // the server.
        createInquiry();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // goInquiry(3) asks for the fourth pager page; the wait checks both the page switch and
        // that the page's list has rows, since both happen later on the looper.
        main.goInquiry(3);
        ViewPager pager = main.findViewById(R.id.viewPager);
        InquiryListViewPagerAdapter pages = (InquiryListViewPagerAdapter) pager.getAdapter();
        idleUntil(() -> pager.getCurrentItem() == 3 && rows(pages.getItem(3).getView()) > 0);
        RecyclerView list = pages.getItem(3).getView().findViewById(R.id.recyclerView);
        // The first row is taken as the inquiry just created.
        View row = list.getChildAt(0);
        assertEquals(MODEL, ((TextView) row.findViewById(R.id.tv_car_model)).getText().toString());
        assertEquals("全部报价", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.btn_check_inquiry));
        // The button routes to the quotation screen, so only the started intent's class is
        // checked, without building the screen.
        assertEquals(QuotationDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Counts the adapter's items, not laid-out views, and gives 0 while the page, its list or its
     * adapter doesn't exist yet, so it can be polled before the fragment's view is made.
     */
    private static int rows(View page) {
        RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchFindsTheInquiryByPartAndNothingForAnUnknownOne() {
        createInquiry();
        SearchInquiryActivity search = Robolectric.buildActivity(SearchInquiryActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_inquiry);
        // Tapping the search view opens the goods field before text is typed into it.
        click(search.findViewById(R.id.search));
        ((TextView) search.findViewById(R.id.et_goods)).setText("刹车片");
        click(search.findViewById(R.id.tv_confirm));
        // The list must get rows, and then the empty view must be gone.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.fl_empty).getVisibility());

        // A second search on the same screen, for a part not in the inquiry: the list must empty
        // and the empty view must show.
        click(search.findViewById(R.id.search));
        ((TextView) search.findViewById(R.id.et_goods)).setText("雨刮器");
        click(search.findViewById(R.id.tv_confirm));
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_empty).getVisibility());
    }

    @Test
    public void detailShowsPartsPhotosAndRemark() {
        String id = createInquiry();
        // The detail screen reads the inquiry id from the "id" extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InquiryDetailActivity.class).putExtra("id", id);
        InquiryDetailActivity detail = Robolectric.buildActivity(InquiryDetailActivity.class, intent).setup().get();
        TextView model = detail.findViewById(R.id.tv_car_model);
        // The model text is set only once the detail has loaded, so it serves as the readiness
        // signal for the other views.
        idleUntil(() -> MODEL.equals(model.getText().toString()));
        RecyclerView parts = detail.findViewById(R.id.recycler_view);
        // One row for each of the two posted parts.
        assertEquals(2, parts.getAdapter().getItemCount());
        assertEquals("尽快报价", ((TextView) detail.findViewById(R.id.tv_note)).getText().toString());
        RecyclerView photos = detail.findViewById(R.id.horizontal_recycler_2);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Tapping the photo must show a dialog, which ShadowDialog records as the latest one.
        click(photos.getChildAt(0).findViewById(R.id.iv_photo));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailPlaysTheVoiceRemark() {
        String voice = server.baseUrl() + "files/remark.amr";
        // The remark is the voice file's address on the server, and "8" is its length.
        String id = createInquiry(voice, "8");
        // Robolectric's MediaPlayer can prepare a data source only if media info was registered
        // for it; 8000 ms matches the 8 seconds sent, and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InquiryDetailActivity.class).putExtra("id", id);
        InquiryDetailActivity detail = Robolectric.buildActivity(InquiryDetailActivity.class, intent).setup().get();
        TextView recording = detail.findViewById(R.id.tv_recording_time);
        // The recording length view stays hidden until the detail has a voice remark to show.
        idleUntil(() -> recording.getVisibility() == View.VISIBLE);
        assertEquals("8", recording.getText().toString());
        click(recording);
        // Playback is checked through the left compound drawable, an animation that must be
        // running after the tap.
        assertTrue(((AnimationDrawable) recording.getCompoundDrawables()[0]).isRunning());
    }

    @Test
    public void quotationShowsTheSuppliersQuotesAndPutsTwoIntoTheCart() {
        String id = createInquiry();
        // The quotation screen takes the inquiry id under "inquiry_id"; openQuotation sends no
        // inquiryMethod.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuotationDetailActivity.class)
                .putExtra("inquiry_id", id).putExtra("inquiryMethod", 2);
        QuotationDetailActivity quotation = Robolectric.buildActivity(QuotationDetailActivity.class, intent).setup().get();
        RecyclerView right = quotation.findViewById(R.id.recycler_view_right);
        // Two rows on the right, one per part, each holding that part's quotes.
        idleUntil(() -> right.getChildCount() == 2);
        RecyclerView parts = quotation.findViewById(R.id.recycler_view_left);
        // A part title on the left with a width shows that the left list was laid out.
        assertTrue(parts.getChildAt(0).findViewById(R.id.tv_title).getWidth() > 0);
        ViewGroup brakeQuotes = right.getChildAt(0).findViewById(R.id.linearLayout);
        // Two suppliers quote the first part, and the order they are listed in is checked by shop
        // name.
        assertEquals(2, brakeQuotes.getChildCount());
        assertEquals("广州恒通汽配有限公司", ((TextView) brakeQuotes.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("佛山顺丰达汽车配件行", ((TextView) brakeQuotes.getChildAt(1).findViewById(R.id.tv_shop_name)).getText().toString());

        // The cheaper brake pads (260.00 with tax) and the oil filter (45.00), without tax.
        click(brakeQuotes.getChildAt(1).findViewById(R.id.constrainLayout_normal));
        // The first quote of the second part.
        ViewGroup filterQuotes = right.getChildAt(1).findViewById(R.id.linearLayout);
        click(filterQuotes.getChildAt(0).findViewById(R.id.constrainLayout_normal));
        TextView total = quotation.findViewById(R.id.tv_total_price);
        // The footer gives the count and the total of the two chosen quotes.
        assertEquals("共2件，合计:￥269.91", total.getText().toString());

        // Adding to the cart updates the on-screen count; the server's count is then read through
        // ShoppingCarClient to confirm that two lines were stored.
        click(quotation.findViewById(R.id.btn_add_shopping_car));
        TextView cartNumber = quotation.findViewById(R.id.tv_number2);
        idleUntil(() -> "2".equals(cartNumber.getText().toString()));
        Integer[] lines = new Integer[1];
        ShoppingCarClient.getInstance().getShoppingCarNumber().subscribe(n -> lines[0] = n);
        idleUntil(() -> lines[0] != null);
        assertEquals(2, (int) lines[0]);
    }

    @Test
    public void theConfirmSheetShowsEachQuotesQuantityAndCountsItUp() {
        QuotationDetailActivity quotation = openQuotation();
        RecyclerView right = quotation.findViewById(R.id.recycler_view_right);
        // Selects the second quote of the first part, so the confirm sheet lists one line.
        click(((ViewGroup) right.getChildAt(0).findViewById(R.id.linearLayout)).getChildAt(1).findViewById(R.id.constrainLayout_normal));
        click(quotation.findViewById(R.id.btn_buy));
        // btn_buy shows the confirm sheet as a fragment tagged "confirm".
        View sheet = quotation.getSupportFragmentManager().findFragmentByTag("confirm").getView();
        RecyclerView list = sheet.findViewById(R.id.list);
        idleUntil(() -> list.getChildCount() == 1);
        TextView number = list.getChildAt(0).findViewById(R.id.et_shop_number);
        assertEquals("1", number.getText().toString());
        // The plus button raises that line's quantity and the sheet's total count together, from 1
        // to 2.
        click(list.getChildAt(0).findViewById(R.id.iv_jia));
        assertEquals("2", number.getText().toString());
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_total_number)).getText().toString());
    }

    @Test
    public void theSupplierSheetKeepsOnlyTheChosenSuppliersQuotes() {
        QuotationDetailActivity quotation = openQuotation();
        RecyclerView right = quotation.findViewById(R.id.recycler_view_right);
        // rl_suppler opens a dialog that lists the quoting suppliers, two here.
        click(quotation.findViewById(R.id.rl_suppler));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView suppliers = sheet.findViewById(R.id.rv_quality);
        idleUntil(() -> suppliers.getChildCount() == 2);
        // Choosing the second supplier and saving filters the right list to that supplier's
        // quotes, so the first part keeps one quote and the header counts one supplier.
        click(suppliers.getChildAt(1));
        click(sheet.findViewById(R.id.save_tv));
        idleUntil(() -> ((ViewGroup) right.getChildAt(0).findViewById(R.id.linearLayout)).getChildCount() == 1);
        assertEquals("供应商(1)", ((TextView) quotation.findViewById(R.id.tv_suppler)).getText().toString());
    }

    @Test
    public void aSuppliersNameOpensAChatWithIt() {
        QuotationDetailActivity quotation = openQuotation();
        RecyclerView right = quotation.findViewById(R.id.recycler_view_right);
        ViewGroup brakeQuotes = right.getChildAt(0).findViewById(R.id.linearLayout);
        // Tapping a shop name opens a chat; SessionHelper records the sessions started, and the
        // first must contain "501".
        click(brakeQuotes.getChildAt(0).findViewById(R.id.tv_shop_name));
        idleUntil(() -> !SessionHelper.getSessions().isEmpty());
        assertNotNull(SessionHelper.getSessions().get(0));
        assertTrue(SessionHelper.getSessions().get(0).contains("501"));
    }

    /** Opens the quotation of a new two-part inquiry, once both parts' quotes are listed. */
    private QuotationDetailActivity openQuotation() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuotationDetailActivity.class)
                .putExtra("inquiry_id", createInquiry());
        QuotationDetailActivity quotation = Robolectric.buildActivity(QuotationDetailActivity.class, intent).setup().get();
        RecyclerView right = quotation.findViewById(R.id.recycler_view_right);
        // Returns only once both parts' quote rows exist, so callers can use getChildAt(0) and
        // getChildAt(1) right away.
        idleUntil(() -> right.getChildCount() == 2);
        return quotation;
    }
}
