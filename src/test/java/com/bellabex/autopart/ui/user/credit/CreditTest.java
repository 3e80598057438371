/*
 * Exercises the credit screens against the test server. The credit page reads cached user info, so
 * its tests load it through CreditViewModel and wait for UserManager to hold it before building
 * the screen. The bill tests wait for their total text. Repaying creates a prepay record and
 * passes through the checkstand and pay result screens the app starts; the credit page built
 * earlier then updates. The application test uploads two ID pictures through takeSuccess, requests
 * and enters an SMS code and submits. It then checks that a second submission is refused while the
 * first is under review.
 */
package com.bellabex.autopart.ui.user.credit;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.pay.CheckstandActivity;
import com.bellabex.autopart.ui.pay.PayResultActivity;
import com.bellabex.autopart.ui.user.credit.apply.ApplyCreditActivity;
import com.bellabex.autopart.ui.user.credit.detail.RefundDetailActivity;
import com.bellabex.autopart.util.UserManager;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Credit is applied for, and the bills show their computed sums. */
public class CreditTest extends AppTest {

    /** A debounced click re-enables clicks from the main looper; let it run before the test's looper goes. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creditShowsTheLineOfTheUser() {
        login("13800000001", "123456");
        new CreditViewModel(RuntimeEnvironment.getApplication()).getUserInfo();
        // The screen reads the cache when it is created, so this wait has to come before it is
        // built.
        idleUntil(() -> UserManager.getUserInfo() != null);
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        // For this user both fields show the same figure, formatted to two decimals.
        assertEquals("20000.00", ((TextView) credit.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals("20000.00", ((TextView) credit.findViewById(R.id.tv_credit_money)).getText().toString());
    }

    @Test
    public void unsettledBillsShowTheirTotal() {
        login("13800000001", "123456");
        UnsettledBillActivity bills = Robolectric.buildActivity(UnsettledBillActivity.class).setup().get();
        TextView total = bills.findViewById(R.id.tv_total);
        // Waits for any text at all, because the total is empty until the bill list has arrived.
        idleUntil(() -> total.length() > 0);
        assertEquals("共计挂账单2个，金额575.40元", total.getText().toString());
    }

    @Test
    public void billDetailSumsWhatIsToRepayAndRepaysIt() {
        login("13800000001", "123456");
        new CreditViewModel(RuntimeEnvironment.getApplication()).getUserInfo();
        idleUntil(() -> UserManager.getUserInfo() != null);
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        TextView toRepay = credit.findViewById(R.id.tv_repayment_amount);
        // Read right after setup with no wait, which works because the user info is already
        // cached.
        assertEquals("1700.00", toRepay.getText().toString());
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class).setup().get();
        TextView money = detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_money);
        // Worked example: 1200.00 + 860.50 = 2060.50, less 60.50 is 2000.00, less 300.00 is
        // 1700.00, the same figure the credit page shows.
        idleUntil(() -> money.length() > 0);
        // Bill B202610 owes 1200.00 and 860.50 less 60.50 after-sales less 300.00 repaid; B202609 is repaid.
        assertEquals("1700.00元", money.getText().toString());
        assertEquals("已选挂账单2笔，还款金额：", ((TextView) detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_count)).getText().toString());

        detail.findViewById(R.id.tv_repay).performClick();
        // Waits until the server has stored the prepay that the repay tap requested.
        idleUntil(() -> server.store.list("prepays").size() > 0);
        JsonObject prepay = server.store.list("prepays").get(0).getAsJsonObject();
        assertEquals("1700.00", prepay.get("amount").getAsString());
        assertEquals(12, prepay.get("scene_code").getAsInt());

        // paid from the balance at the checkstand, the credit page behind shows what is left
        CheckstandActivity checkstand = Robolectric.buildActivity(CheckstandActivity.class, next()).setup().get();
        // The option appears only once the checkstand has loaded. It is chosen, and the looper is
        // run, before paying.
        idleUntil(() -> checkstand.findViewById(R.id.ll_agent).getVisibility() == View.VISIBLE);
        checkstand.findViewById(R.id.ll_agent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkstand.findViewById(R.id.btn_pay).performClick();
        // The pay result screen is built from the next started intent. The test then waits for the
        // credit page made earlier to show 0.00 left to repay.
        Robolectric.buildActivity(PayResultActivity.class, next()).setup();
        idleUntil(() -> toRepay.getText().toString().equals("0.00"));
    }

    @Test
    public void billDetailShowsOneTabPageAfterARotation() {
        login("13800000001", "123456");
        // recreate() rebuilds the activity as a rotation would, and the count checks that exactly
        // one tab page is visible afterwards.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class).setup().recreate().get();
        TextView money = detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_money);
        idleUntil(() -> money.length() > 0);
        assertEquals(1, detail.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count());
    }

    /**
     * Does what Screens.started does, but reads from the application, so it needs no screen. Each
     * call consumes one recorded start.
     */
    private static Intent next() {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The tap starts picking a picture. The test then hands the activity a result itself through
     * takeSuccess, with one small temp file used as both the original and the compressed path.
     */
    private static void pickPicture(ApplyCreditActivity apply, int side) throws Exception {
        apply.findViewById(side).performClick();
        File picture = File.createTempFile("idcard", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        TImage image = TImage.of(picture.getPath());
        image.setCompressPath(picture.getPath());
        apply.takeSuccess(TResult.of(new ArrayList<>(Collections.singletonList(image))));
        // The upload runs under the loading dialog.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static ApplyCreditActivity apply() throws Exception {
        ApplyCreditActivity apply = Robolectric.buildActivity(ApplyCreditActivity.class).setup().get();
        pickPicture(apply, R.id.iv_front);
        pickPicture(apply, R.id.iv_back);
        // Clears the toasts left by the picture uploads, so the wait below sees only the answer to
        // the code request.
        ShadowToast.reset();
        apply.findViewById(R.id.code_tv).performClick();
        // the code's answer is shown before the form is sent, so it cannot land after the form's
        idleUntil(() -> server.store.smsInbox.has("13800000002") && ShadowToast.getTextOfLatestToast() != null);
        ((EditText) apply.findViewById(R.id.code_et)).setText(server.store.smsInbox.get("13800000002").getAsString());
        // Submits without waiting; each caller waits for its own outcome, either the screen
        // finishing or a toast.
        apply.findViewById(R.id.btn_submit).performClick();
        return apply;
    }

    @Test
    public void creditIsAppliedForOnceUntilReviewed() throws Exception {
        login("13800000002", "654321");
        // The screen shows and texts the phone of the cached user info, as the mine tab leaves it.
        new CreditViewModel(RuntimeEnvironment.getApplication()).getUserInfo();
        idleUntil(() -> UserManager.getUserInfo() != null);
        ApplyCreditActivity first = apply();
        idleUntil(first::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject application = server.store.list("credit_applications").get(0).getAsJsonObject();
        assertEquals("reviewing", application.get("status").getAsString());
        // Two images are stored, one for each side picked above.
        assertEquals(2, application.getAsJsonArray("images").size());

        // Repeats the whole flow with a fresh code. The wait and the count check that the server
        // refuses it and keeps a single application.
        ApplyCreditActivity again = apply();
        idleUntil(() -> "申请审核中，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.list("credit_applications").size());
    }
}
