/*
 * Robolectric tests that drive the inquiry-creation screens against the test server's store. Each
 * test builds the VIN screen, the parts inquiry or a related activity, taps views, and waits with
 * idleUntil until a condition holds. It then checks the Intent started next, the views, or the
 * JSON records in server.store. A user is signed in before every test. Helpers at the end find
 * dialog fragments by tag, lay out RecyclerViews so their rows exist, click rows by position or
 * label, and pick items from list dialogs.
 */
package com.bellabex.autopart.ui.inquiry.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.PartInputBean;
import com.bellabex.autopart.ui.dialog.AudioRemarkFragment;
import com.bellabex.autopart.ui.inquiry.create.fast.PartsFastInquiryActivity;
import com.bellabex.autopart.ui.maintain.MaintainActivity;
import com.bellabex.autopart.ui.ocr.EtopScanVinActivity;
import com.bellabex.autopart.ui.user.wallet.GoldActivity;
import com.bellabex.autopart.util.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Creating an inquiry. The home tab opens the VIN screen (route /auto_part/ocr/vin_ocr); a
 * VIN typed, read from a photo or a car chosen by brand and model opens the parts inquiry, which is
 * posted to the stand-in and ends on the finish screen.
 */
public class InquiryCreateTest extends AppTest {
    /**
     * Seventeen characters, the length the input dialog requires; the tests expect the store to
     * resolve it to mcid m101.
     */
    private static final String VIN = "LFV2A21K8E4123456";
    /**
     * Base64 image data for photoWithoutAVinIsShownForTheVinToBeTyped; it is decoded with
     * java.util.Base64 and written as an image file before being handed to the VIN screen.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAE0lEQVR42mPQqn1IEmIY1UALDQC+w8QB3yaNJQAAAABJRU5ErkJggg==";

    /**
     * Runs before each test, so every screen opens with a signed-in user.
     * userWithoutGoldIsSentToRecharge clears this session and signs in a different account.
     */
    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /**
     * Opens a private field for reading; a renamed field throws NoSuchFieldException and fails the
     * calling test rather than returning null.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void typedVinOpensTheInquiryForItsCar() {
        // The user's gold is read before the search, and the last assertion expects exactly 2 to
        // have been deducted by this single lookup.
        JsonObject user = server.store.byId("users", "mobile", "13800000001");
        double gold = user.get("gold").getAsDouble();
        // The VIN is searched in lower case, while the vin extra must come back upper case, so the
        // app has to normalise case before the lookup.
        search(VIN.toLowerCase());
        Intent inquiry = awaitStarted(PartsInquiryActivity.class);
        assertEquals(VIN, inquiry.getStringExtra("vin"));
        assertEquals("m101", inquiry.getStringExtra("mcid"));
        assertEquals("速腾 2014款 1.4T 自动", inquiry.getStringExtra("modelName"));
        assertEquals(gold - 2, user.get("gold").getAsDouble(), 0.001);
    }

    // The VIN search's other answers: a VIN misread (an O) offers the VINs it may be (4003), a VIN of two
    // models offers them (4005), a VIN whose model names no series asks for it (601), no gold asks for more (406).

    @Test
    public void misreadVinOpensTheVinChosen() {
        // dialogView waits for the vin_cornet fragment. The misread VIN yields two candidates, and
        // the row whose number has D where the search had O is chosen.
        RecyclerView vins = dialogView(search("LVGBE4OK5J0123456"), "vin_cornet").findViewById(R.id.vin_select_rv);
        assertEquals(2, vins.getAdapter().getItemCount());
        clickRowWithText(vins, R.id.vin_number_tv, "LVGBE4DK5J0123456");
        Intent inquiry = awaitStarted(PartsInquiryActivity.class);
        assertEquals("LVGBE4DK5J0123456", inquiry.getStringExtra("vin"));
        assertEquals("m202", inquiry.getStringExtra("mcid"));
    }

    @Test
    public void vinOfTwoModelsOpensTheModelChosen() {
        // Choosing this model row must carry both its mcid m302 and the row's own text into the
        // inquiry as modelName.
        RecyclerView models = dialogView(search("LVHFC1652K0123456"), "vin_model").findViewById(R.id.vin_select_rv);
        clickRowWithText(models, R.id.parameter_value_tv, "思域 2019款 1.5T 手动");
        Intent inquiry = awaitStarted(PartsInquiryActivity.class);
        assertEquals("LVHFC1652K0123456", inquiry.getStringExtra("vin"));
        assertEquals("m302", inquiry.getStringExtra("mcid"));
        assertEquals("思域 2019款 1.5T 手动", inquiry.getStringExtra("modelName"));
    }

    @Test
    public void vinWithoutSeriesOpensTheSeriesChosen() {
        RecyclerView series = dialogView(search("LFV2B25N3K1234567"), "name").findViewById(R.id.rv_list);
        // The series rows arrive after a reply, so both are awaited first; clickRowWithText only
        // finds rows already present.
        idleUntil(() -> series.getAdapter().getItemCount() == 2);
        clickRowWithText(series, R.id.tv_name, "迈腾");
        Intent inquiry = awaitStarted(PartsInquiryActivity.class);
        assertEquals("m104", inquiry.getStringExtra("mcid"));
        assertEquals("迈腾", inquiry.getStringExtra("modelName"));
        // series travels as one string (inquiryFor passes "[]"), so the test only checks that the
        // chosen series id s11 appears in it rather than parsing it.
        assertTrue(inquiry.getStringExtra("series").contains("s11"));
    }

    @Test
    public void userWithoutGoldIsSentToRecharge() {
        // Clearing the session first makes the second account, the one without gold, the one that
        // searches.
        UserManager.clear();
        login("13800000002", "654321");
        search(VIN);
        // The recharge dialog is reached through ShadowDialog's latest dialog rather than a
        // fragment tag. Polling until btn_invest exists also waits for the search reply.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_invest) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_invest).performClick();
        awaitStarted(GoldActivity.class);
    }

    @Test
    public void unknownVinIsReportedInTheInputDialog() {
        EtopScanVinActivity scan = Robolectric.buildActivity(EtopScanVinActivity.class).setup().get();
        click(scan.findViewById(R.id.tv_input));
        View dialog = dialogView(scan, "vin");
        // vin_history is counted first: the unknown VIN and the too-short input together must add
        // no entry.
        int looked = server.store.list("vin_history").size();
        EditText vinEt = dialog.findViewById(R.id.vin_et);
        vinEt.setText("LSVZZZ11111111111");
        // Submitting with the IME search action runs the lookup. The answer row search_ll becomes
        // visible only once the reply is shown, which is why the test waits for it.
        vinEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> dialog.findViewById(R.id.search_ll).getVisibility() == View.VISIBLE);
        assertEquals("未查询到该车架号对应的车型", ((TextView) dialog.findViewById(R.id.search_result)).getText().toString());
        // Eight characters. The toast is asserted with no wait, so the length check must run at
        // once, before any request.
        vinEt.setText("LFV2A21K");
        vinEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入17位车架号", ShadowToast.getTextOfLatestToast());
        assertEquals(looked, server.store.list("vin_history").size());
    }

    @Test
    public void ocrScreenHandsTheVinReadFromAPhotoToTheInquiry() throws Exception {
        EtopScanVinActivity scan = Robolectric.buildActivity(EtopScanVinActivity.class).setup().get();
        // R.id.right opens the photo source list. Item 1 is the album choice, which starts an
        // activity for result.
        click(scan.findViewById(R.id.right));
        chooseItem(1);
        // The file's text holds the VIN between other words; the confirm dialog must show exactly
        // those 17 characters.
        File photo = file(scan, "vin.jpg", "frame VIN " + VIN + " end");
        // account_flow is counted before the lookup so the end can demand exactly one new charge.
        int charged = server.store.list("account_flow").size();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        // receiveResult answers the pick Intent just started with the file's Uri, as if the album
        // had returned it.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the VIN read is shown to be confirmed, then looked up (and paid for) once
        View dialog = dialogView(scan, "vin_pic");
        assertEquals(VIN, ((EditText) dialog.findViewById(R.id.vin_et)).getText().toString());
        click(dialog.findViewById(R.id.confirm));
        Intent inquiry = awaitStarted(PartsInquiryActivity.class);
        assertEquals(VIN, inquiry.getStringExtra("vin"));
        // The sleep gives the charge time to be stored before counting. One more row, not two,
        // means reading and confirming are paid for once.
        Thread.sleep(300);
        assertEquals(charged + 1, server.store.list("account_flow").size());
    }

    @Test
    public void photoWithoutAVinIsShownForTheVinToBeTyped() throws IOException {
        EtopScanVinActivity scan = Robolectric.buildActivity(EtopScanVinActivity.class).setup().get();
        click(scan.findViewById(R.id.right));
        chooseItem(1);
        File photo = new File(scan.getExternalCacheDir(), "blurred.png");
        // The decoded bytes are written into the external cache dir, the same directory file()
        // writes to.
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View dialog = dialogView(scan, "vin_pic");
        ImageView picture = dialog.findViewById(R.id.iv_pic);
        // The picture is awaited before tv_msg is checked, because the assertion must see the
        // dialog after the image has been handled. The typed VIN then has to reach the inquiry
        // unchanged.
        idleUntil(() -> picture.getDrawable() != null);
        assertFalse(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString().contains("/"));
        ((EditText) dialog.findViewById(R.id.vin_et)).setText(VIN);
        click(dialog.findViewById(R.id.confirm));
        assertEquals(VIN, awaitStarted(PartsInquiryActivity.class).getStringExtra("vin"));
    }

    @Test
    public void postsAnInquiryWithTwoPartsAndAPhoto() throws IOException {
        // Opens the inquiry directly for VIN, adds two hinted parts and one camera photo, posts
        // it, and checks what the store recorded.
        ActivityController<PartsInquiryActivity> controller = inquiryFor(VIN);
        PartsInquiryActivity inquiry = controller.get();
        click(inquiry.findViewById(R.id.et_input_part));
        // Robolectric does not launch started activities itself, so the hint screen is built from
        // the Intent the inquiry started.
        PartHintInputActivity hint = Robolectric.buildActivity(PartHintInputActivity.class,
                awaitStarted(PartHintInputActivity.class)).setup().get();
        ((EditText) hint.findViewById(R.id.cet_input)).setText("刹车");
        RecyclerView hints = hint.findViewById(R.id.rv_list);
        // Typing 刹车 fills the hint list. Once three rows exist, rows 1 and 2 are selected, giving
        // the two parts asserted later.
        idleUntil(() -> hints.getAdapter().getItemCount() == 3);
        clickRow(hints, 1, 0);
        clickRow(hints, 2, 0);
        click(hint.findViewById(R.id.save_tv));
        // Saving starts PartsInquiryActivity again. Handing that Intent to the existing controller
        // calls onNewIntent, so the same inquiry object receives the parts.
        controller.newIntent(awaitStarted(PartsInquiryActivity.class));
        List<PartInputBean> parts = ((PartInputAdapter) ((RecyclerView) inquiry.findViewById(R.id.rv_part)).getAdapter()).getData();
        // Parts appear before their pid is known; the wait ends only when both have one.
        idleUntil(() -> parts.size() == 2 && parts.get(0).pid != null && parts.get(1).pid != null);

        RecyclerView pictures = inquiry.findViewById(R.id.pic_rv);
        // Row 0 of the picture list is the add cell. Tapping its image and choosing item 0 asks
        // for a camera capture.
        clickRow(pictures, 0, R.id.image);
        chooseItem(0);
        Intent capture = shadowOf(inquiry).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Drops the output path's first segment, so "/root/a.jpg" leaves "a.jpg". That name is
        // then written under the external cache dir before the result arrives, so a file exists
        // when the app reads the capture.
        file(inquiry, output.getPath().substring(output.getPath().indexOf('/', 1) + 1), "jpeg bytes");
        shadowOf(inquiry).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // Two items: the new photo plus the add cell.
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);

        click(inquiry.findViewById(R.id.btn_post_inquiry));
        InquiryFinishActivity finish = Robolectric.buildActivity(InquiryFinishActivity.class,
                awaitStarted(InquiryFinishActivity.class)).setup().get();
        assertEquals("配件询价", ((TextView) finish.findViewById(R.id.title)).getText().toString());
        // The finish screen has started, so the newest stored inquiry is this post.
        JsonObject posted = lastInquiry();
        assertEquals(VIN, posted.getAsJsonObject("car_info").get("vin").getAsString());
        assertEquals(2, posted.getAsJsonArray("part_list").size());
        assertEquals(1, posted.getAsJsonArray("inquiry_img").size());
        // both parts have offers in the suppliers' price lists: front pads from two sellers, rear pads from one
        assertEquals(4, posted.get("inquiry_status").getAsInt());
        assertEquals(3, posted.getAsJsonArray("quotes").size());
    }

    @Test
    public void secondTapOnAPicturesDeleteRemovesNothingMore() throws IOException {
        PartsInquiryActivity inquiry = inquiryFor(VIN).get();
        RecyclerView pictures = inquiry.findViewById(R.id.pic_rv);
        clickRow(pictures, 0, R.id.image);
        chooseItem(0);
        Intent capture = shadowOf(inquiry).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        file(inquiry, output.getPath().substring(output.getPath().indexOf('/', 1) + 1), "jpeg bytes");
        shadowOf(inquiry).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        // Lays the list out so a view holder exists for position 0; without layout
        // findViewHolderForAdapterPosition returns null.
        layout(pictures);
        View delete = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        // Both taps run without the looper running between them. The second arrives while the
        // first removal is pending, yet the list must lose only the one photo.
        delete.performClick();
        delete.performClick();
        idleUntil(() -> true);
        layout(pictures);
        // the add-picture cell is left
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheChosenQualitiesAreQuoted() {
        PartsInquiryActivity inquiry = inquiryFor(VIN).get();
        // Opens the quality sheet. The assertion below shows that tv_all leaves nothing chosen
        // here, so the single row tap makes 品牌件 the only quality.
        click(inquiry.findViewById(R.id.tv_quality));
        // The sheet is found as the root view of rv_quality in the latest dialog, not by fragment
        // tag.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_quality).getRootView();
        click(sheet.findViewById(R.id.tv_all));
        clickRowWithText(sheet.findViewById(R.id.rv_quality), R.id.tv_name, "品牌件");
        click(sheet.findViewById(R.id.save_tv));
        assertEquals("品牌件", ((TextView) inquiry.findViewById(R.id.tv_quality)).getText().toString());
        // Adds 前刹车片 by calling onNewIntent directly with a part_name list, without going through
        // another screen.
        inquiry.onNewIntent(new Intent().putStringArrayListExtra("part_name", new ArrayList<>(Arrays.asList("前刹车片"))));
        List<PartInputBean> parts = ((PartInputAdapter) ((RecyclerView) inquiry.findViewById(R.id.rv_part)).getAdapter()).getData();
        // Waits until the part's offers have arrived; by then they are expected to be filtered by
        // the chosen quality.
        idleUntil(() -> parts.size() == 1 && parts.get(0).goods != null && !parts.get(0).goods.isEmpty());
        // the front pads are offered as original (398.00) and as brand parts (260.00): only the brand offer is shown
        assertEquals(1, parts.get(0).goods.size());
        assertEquals("260.00", parts.get(0).goods.get(0).tax);
    }

    @Test
    public void emptyPartListIsRefused() {
        // Counts stored inquiries first, so both refusals can be shown to have stored nothing.
        int stored = server.store.list("inquiries").size();
        PartsInquiryActivity inquiry = inquiryFor(VIN).get();
        click(inquiry.findViewById(R.id.btn_post_inquiry));
        assertEquals("请添加零件", ShadowToast.getTextOfLatestToast());
        // Opened without a VIN, saving a draft asks for a photo instead of parts.
        PartsInquiryActivity noVin = inquiryFor(null).get();
        click(noVin.findViewById(R.id.btn_temporary_inquiry));
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.store.list("inquiries").size());
    }

    @Test
    public void aDraftWithOnlyARemarkReopensWithItsRemark() {
        // The draft is stored by savedDraft, then opened again by its inquiry_id alone.
        PartsInquiryActivity draft = reopened(savedDraft("左前门凹陷"));
        assertEquals("左前门凹陷", ((TextView) draft.findViewById(R.id.remark_et)).getText().toString());
    }

    @Test
    public void aDraftSavedAgainKeepsItsPictures() {
        JsonObject saved = savedDraft("左前门凹陷");
        // The same picture goes into car_img and, as a deep copy, into inquiry_img, so the two
        // fields are separate JsonArray objects. Saving the draft again must send both back equal
        // to this one-item array.
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("url", "http://127.0.0.1/car.jpg");
        pictures.add(picture);
        saved.add("car_img", pictures);
        saved.add("inquiry_img", pictures.deepCopy());
        PartsInquiryActivity draft = reopened(saved);
        click(draft.findViewById(R.id.btn_temporary_inquiry));
        // The screen finishes after a successful save; only then is the newest stored inquiry
        // read.
        idleUntil(draft::isFinishing);
        assertEquals(pictures, lastInquiry().get("car_img"));
        assertEquals(pictures, lastInquiry().get("inquiry_img"));
    }

    @Test
    public void carChosenByBrandAndModelReplacesTheVin() {
        ActivityController<PartsInquiryActivity> controller = inquiryFor(VIN);
        PartsInquiryActivity inquiry = controller.get();
        click(inquiry.findViewById(R.id.tv_switch_car));
        // Cancel in the clear dialog still leads on to the VIN screen, which is then built from
        // the Intent that was started.
        dialogView(inquiry, "clear").findViewById(R.id.cancel).performClick();
        EtopScanVinActivity scan = Robolectric.buildActivity(EtopScanVinActivity.class,
                awaitStarted(EtopScanVinActivity.class)).setup().get();
        RecyclerView brands = scan.findViewById(R.id.brand_rv);
        idleUntil(() -> brands.getAdapter().getItemCount() > 0);
        clickRowWithText(brands, R.id.brand, "丰田");
        // rv_series is looked up under drawer_layout because the brand_more fragment's model list
        // uses the same id.
        RecyclerView series = scan.findViewById(R.id.drawer_layout).findViewById(R.id.rv_series);
        idleUntil(() -> series.getAdapter().getItemCount() > 1);
        clickRowWithText(series, R.id.tv_name, "凯美瑞");
        idleUntil(() -> scan.getSupportFragmentManager().findFragmentByTag("brand_more") != null
                && scan.getSupportFragmentManager().findFragmentByTag("brand_more").getView() != null);
        RecyclerView models = scan.getSupportFragmentManager().findFragmentByTag("brand_more").getView().findViewById(R.id.rv_series);
        idleUntil(() -> models.getAdapter().getItemCount() > 1);
        clickRowWithText(models, R.id.tv_name, "凯美瑞 2018款 2.5L 自动");
        Intent chosen = awaitStarted(PartsInquiryActivity.class);
        // A car chosen by brand and model sends no vin extra.
        assertNull(chosen.getStringExtra("vin"));
        // The chosen Intent is handed to the first inquiry's controller, and that screen's labels
        // are then checked.
        controller.newIntent(chosen);
        assertEquals("广汽丰田 凯美瑞 2018款 2.5L 自动", ((TextView) inquiry.findViewById(R.id.brand_precise_tv)).getText().toString());
        assertEquals(View.GONE, inquiry.findViewById(R.id.brand_detail_tv).getVisibility());
        // without a VIN the car's photos are asked for
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.pic_car_rv).getVisibility());
    }

    @Test
    public void maintenanceItemsArePostedAsParts() {
        ActivityController<PartsInquiryActivity> controller = inquiryFor(VIN);
        PartsInquiryActivity inquiry = controller.get();
        // Opens maintenance. Choosing 小保养, ticking every part in its sheet and saving returns to
        // the inquiry through a new Intent.
        click(inquiry.findViewById(R.id.tv_maintain));
        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class,
                awaitStarted(MaintainActivity.class)).setup().get();
        RecyclerView items = maintain.findViewById(R.id.rv_maintain);
        idleUntil(() -> items.getAdapter().getItemCount() > 0);
        clickRowWithText(items, R.id.btn_name, "小保养");
        View sheet = dialogView(maintain, "part");
        click(sheet.findViewById(R.id.tv_all));
        click(sheet.findViewById(R.id.btn_save));
        controller.newIntent(awaitStarted(PartsInquiryActivity.class));
        List<PartInputBean> parts = ((PartInputAdapter) ((RecyclerView) inquiry.findViewById(R.id.rv_part)).getAdapter()).getData();
        // The wait ends when there are two parts and one has resolved to pid 03C115561H, so the
        // post carries filled-in part numbers.
        idleUntil(() -> parts.size() == 2 && parts.stream().anyMatch(p -> "03C115561H".equals(p.pid)));
        click(inquiry.findViewById(R.id.btn_post_inquiry));
        awaitStarted(InquiryFinishActivity.class);
        JsonArray posted = lastInquiry().getAsJsonArray("part_list");
        assertEquals(2, posted.size());
        // Checked against the whole JSON text, so the name may sit in any field of either part.
        assertTrue(posted.toString().contains("机油滤清器"));
    }

    @Test
    public void voiceRemarkReplacesTheTypedRemark() throws ReflectiveOperationException, IOException {
        // RECORD_AUDIO is granted up front so the recording sheet does not stop for a permission
        // request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PartsInquiryActivity inquiry = inquiryFor(VIN).get();
        click(inquiry.findViewById(R.id.tv_start_recording));
        View sheet = dialogView(inquiry, "audio");
        View talk = sheet.findViewById(R.id.btn_talk);
        // Both touch events carry time 0, so the measured 3200 ms must come from the clock that
        // ShadowSystemClock.advanceBy moves. The label shows 3'', so the 200 ms remainder is
        // dropped.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(3200));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("3''", ((TextView) sheet.findViewById(R.id.tv_recording_time)).getText().toString());
        // Robolectric's recorder writes no file: the recording is put where the recorder was told to write
        String recording = (String) field(AudioRemarkFragment.class, "mAudioPath")
                .get(inquiry.getSupportFragmentManager().findFragmentByTag("audio"));
        // Writes the AMR file header at the recorder's path, so confirming finds a recording file
        // to upload.
        Files.write(new File(recording).toPath(), "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1));
        click(sheet.findViewById(R.id.btn_confirm));
        // remark_et gets text only once the recording has been uploaded, so that is what the test
        // waits for.
        idleUntil(() -> ((TextView) inquiry.findViewById(R.id.remark_et)).length() > 0);
        // The inquiry marks seconds with ″, while the sheet above used two apostrophes.
        assertEquals("3″", ((TextView) inquiry.findViewById(R.id.tv_recording_time)).getText().toString());
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.ll_recording).getVisibility());
        assertEquals(View.GONE, inquiry.findViewById(R.id.remark_et).getVisibility());
        // the remark sent with the inquiry is the uploaded recording's address
        assertTrue(((TextView) inquiry.findViewById(R.id.remark_et)).getText().toString().startsWith("http://127.0.0.1"));
    }

    @Test
    public void fastInquiryIsPostedWithItsRemark() {
        // Opens the fast inquiry directly with the same car extras inquiryFor uses, apart from a
        // short modelName.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PartsFastInquiryActivity.class)
                .putExtra("mcid", "m101").putExtra("brandCode", "vwag").putExtra("vin", VIN).putExtra("modelName", "速腾");
        PartsFastInquiryActivity fast = Robolectric.buildActivity(PartsFastInquiryActivity.class, intent).setup().get();
        click(fast.findViewById(R.id.btn_post_inquiry));
        // With no parts list and an empty remark, posting is refused with this toast.
        assertEquals("需上传配件清单或填写备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) fast.findViewById(R.id.remark_et)).setText("左前门凹陷");
        click(fast.findViewById(R.id.btn_post_inquiry));
        awaitStarted(InquiryFinishActivity.class);
        JsonObject posted = lastInquiry();
        // The fast path must store inquiry_method 1 and inquiry_status 2; with quotes,
        // postsAnInquiryWithTwoPartsAndAPhoto expects status 4 instead.
        assertEquals(1, posted.get("inquiry_method").getAsInt());
        assertEquals("左前门凹陷", posted.get("remark").getAsString());
        assertEquals(2, posted.get("inquiry_status").getAsInt());
    }

    /** The VIN screen, with vin typed into its input dialog and searched. */
    private static EtopScanVinActivity search(String vin) {
        // Builds a fresh VIN screen on each call and returns without waiting for the reply, so
        // callers wait through dialogView, idleUntil or awaitStarted.
        EtopScanVinActivity scan = Robolectric.buildActivity(EtopScanVinActivity.class).setup().get();
        click(scan.findViewById(R.id.tv_input));
        EditText vinEt = dialogView(scan, "vin").findViewById(R.id.vin_et);
        vinEt.setText(vin);
        vinEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return scan;
    }

    /** The parts inquiry for the seed's Sagitar, as the VIN screen opens it. */
    private ActivityController<PartsInquiryActivity> inquiryFor(String vin) {
        // series is the JSON text of an empty array, and vin may be null, as in
        // emptyPartListIsRefused.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PartsInquiryActivity.class)
                .putExtra("mcid", "m101").putExtra("brandCode", "vwag").putExtra("vin", vin)
                .putExtra("modelName", "速腾 2014款 1.4T 自动").putExtra("series", "[]");
        ActivityController<PartsInquiryActivity> controller = Robolectric.buildActivity(PartsInquiryActivity.class, intent).setup();
        // Returns only after tv_quality has text, meaning the screen's first load has filled the
        // quality label.
        idleUntil(() -> ((TextView) controller.get().findViewById(R.id.tv_quality)).length() > 0);
        return controller;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        idleUntil(() -> true);
    }

    /** A new inquiry for VIN with only a remark, saved as a draft: what the stand-in stored. */
    private JsonObject savedDraft(String remark) {
        // The count taken first lets the wait end on this draft's own insert, not on an earlier
        // record.
        int stored = server.store.list("inquiries").size();
        PartsInquiryActivity inquiry = inquiryFor(VIN).get();
        ((EditText) inquiry.findViewById(R.id.remark_et)).setText(remark);
        click(inquiry.findViewById(R.id.btn_temporary_inquiry));
        idleUntil(() -> server.store.list("inquiries").size() > stored);
        return lastInquiry();
    }

    /** The inquiry screen opened on a saved inquiry, once its detail is shown. */
    private static PartsInquiryActivity reopened(JsonObject saved) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PartsInquiryActivity.class)
                .putExtra("inquiry_id", saved.get("inquiry_id").getAsString());
        PartsInquiryActivity draft = Robolectric.buildActivity(PartsInquiryActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) draft.findViewById(R.id.brand_precise_tv)).length() > 0);
        return draft;
    }

    /**
     * On an empty store get(-1) throws, so callers must have stored at least one inquiry.
     */
    private JsonObject lastInquiry() {
        JsonArray all = server.store.list("inquiries");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Pulls started Intents one at a time until one targets screen. Intents for other activities
     * are consumed on the way, so a later awaitStarted for them will not see them. The first match
     * is returned.
     */
    private static Intent awaitStarted(Class<?> screen) {
        Application app = ApplicationProvider.getApplicationContext();
        // A one-element array lets the lambda hand back the match, since locals captured by a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // Waits for both the fragment and its view, since a fragment can be added before its view
        // is created.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out at exactly 1080 by 4000 px, tall enough for the rows these tests
        // reach to get bound view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Clicks the row at position, or the view with that id in it (0 = the row itself). */
    private static void clickRow(RecyclerView list, int position, int id) {
        layout(list);
        // Throws NullPointerException when position lies beyond what fits in the 4000 px layout.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idleUntil(() -> true);
    }

    private static void clickRowWithText(RecyclerView list, int id, String text) {
        layout(list);
        // Scans only attached children, so a row outside the laid-out height is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null && text.contentEquals(label.getText())) {
                label.performClick();
                // If the label itself has no listener, the whole row is clicked too, covering
                // adapters that listen on the item view.
                if (!label.hasOnClickListeners()) list.getChildAt(i).performClick();
                idleUntil(() -> true);
                return;
            }
        }
        // Failing with the label sought names the row in the test report.
        throw new AssertionError("no row " + text);
    }

    /** Picks an item of the latest list dialog (the photo screens' 拍照 / 从相册选择). */
    private static void chooseItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a view, so the adapter builds one for position; position is also
        // passed as the row id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static File file(Activity activity, String name, String content) throws IOException {
        File file = new File(activity.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // ISO-8859-1 writes one byte per character, so the ASCII content used here lands in
            // the file byte for byte.
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return file;
    }
}
