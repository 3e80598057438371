/*
 * Binds a withdrawal card through the bind form, two bottom sheets and an SMS code dialog, then
 * checks either the card list or the server's stored cards. fillBindForm picks the bank and branch
 * from sheets found by fragment tag, fills the text fields and saves, leaving the code dialog
 * tagged "bank" open. enterCode then types a code into that dialog and confirms it. Clicks here
 * are plain performClick calls; the idleUntil waits after them run the main looper.
 */
package com.bellabex.autopart.ui.user.bank;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.user.bank.create.BindBankCardActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A withdrawal card is bound after its SMS code and listed. */
public class BankCardTest extends AppTest {

    /** A debounced click re-enables clicks from the main looper; let it run before the test's looper goes. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs before each test, so both tests bind under the same signed-in account.
     */
    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /** Taps the row of a sheet's list whose text is the given one, once the list shows it. */
    private static void pick(BindBankCardActivity activity, String tag, String row) {
        // The sheet appears only after the looper runs, so the helper first waits until the
        // fragment manager holds it under its tag.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = sheet.getView().findViewById(R.id.rv_list);
        View[] found = new View[1];
        // Measure and layout are repeated on every poll, because rows become children only after
        // layout and the list's data may arrive between polls. If several rows match, the last one
        // wins.
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
                if (row.equals(name.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        // A plain click with no looper run; the next pick or wait in the caller runs the looper.
        found[0].performClick();
    }

    private static BindBankCardActivity fillBindForm(String accountNo) {
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        bind.findViewById(R.id.tv_bank_name).performClick();
        pick(bind, "name", "中国建设银行");
        bind.findViewById(R.id.tv_bank_branch).performClick();
        // The branch sheet keeps the "branch" tag across three levels. Each pick of province, city
        // and then branch reloads its list, so pick is called again with the next name.
        pick(bind, "branch", "广东省");
        pick(bind, "branch", "深圳市");
        pick(bind, "branch", "中国建设银行深圳分行营业部");
        ((EditText) bind.findViewById(R.id.et_bank)).setText(accountNo);
        ((EditText) bind.findViewById(R.id.et_name)).setText("顺达汽修厂");
        ((EditText) bind.findViewById(R.id.et_certificate_number)).setText("440301199001011234");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000009");
        // Saving the filled form should open the code dialog tagged "bank". The wait returns only
        // once that dialog is attached.
        bind.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> bind.getSupportFragmentManager().findFragmentByTag("bank") != null);
        return bind;
    }

    private static void enterCode(BindBankCardActivity bind, String code) {
        // Relies on the dialog that fillBindForm left attached under the "bank" tag.
        DialogFragment verify = (DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("bank");
        ((EditText) verify.getView().findViewById(R.id.code_et)).setText(code);
        verify.getView().findViewById(R.id.confirm_tv).performClick();
    }

    @Test
    public void cardIsBoundAfterItsCodeAndListed() {
        BindBankCardActivity bind = fillBindForm("6217003320001234567");
        // The right code is the one the server recorded in its SMS inbox for the phone typed into
        // the form.
        enterCode(bind, server.store.smsInbox.get("13900000009").getAsString());
        idleUntil(bind::isFinishing);

        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TextView count = cards.findViewById(R.id.tv_count);
        // Waiting for the count text to read two cards means the list has loaded with the new
        // card, which the checks below expect in the second row, child index 1.
        idleUntil(() -> "银行卡2张".equals(count.getText().toString()));
        RecyclerView list = cards.findViewById(R.id.rv_card);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        TextView bank = list.getChildAt(1).findViewById(R.id.tv_bank);
        TextView number = list.getChildAt(1).findViewById(R.id.tv_number);
        assertEquals("中国建设银行", bank.getText().toString());
        // Only the last four digits of the account number are shown: an account number ending in
        // 1234567 shows 4567.
        assertEquals("4567", number.getText().toString());
    }

    @Test
    public void aWrongCodeBindsNoCard() {
        int before = server.store.list("bank_cards").size();
        BindBankCardActivity bind = fillBindForm("6217003320009876543");
        // Always sends a code that differs from the real one: 111111 when the inbox holds 000000,
        // and 000000 otherwise.
        enterCode(bind, "000000".equals(server.store.smsInbox.get("13900000009").getAsString()) ? "111111" : "000000");
        // A wrong code shows a dialog tagged "hint", while the code dialog stays open and the
        // stored card count stays at before.
        idleUntil(() -> bind.getSupportFragmentManager().findFragmentByTag("hint") != null);
        assertNotNull(bind.getSupportFragmentManager().findFragmentByTag("bank"));
        assertEquals(before, server.store.list("bank_cards").size());
    }
}
