/*
 * Tests the wallet screens against the signed-in user's record in the server's store. The tests
 * cover the shown balance, a withdrawal confirmed with an SMS code and its statement line, a
 * withdrawal refused above the withdrawable part, a recharge whose paid prepay raises the gold,
 * the amount grid's tap handling, and the gold and refund histories. signIn keeps the user's
 * stored JSON in user, so tests read balance and set frozen on it directly. Each screen is built
 * with Robolectric and awaited with idleUntil, because its data arrives after setup.
 */
package com.bellabex.autopart.ui.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.AccountBalanceBean;
import com.bellabex.autopart.model.bean.AccountStatementBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The wallet's balance, a withdrawal to a bound card and its trace in the statement. */
public class WalletTest extends AppTest {

    /** A debounced click re-enables clicks from the main looper; let it run before the test's looper goes. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The signed-in user's stored record, set in signIn. Tests read its balance, and one adds and
     * removes a frozen field.
     */
    private JsonObject user;

    @Before
    public void signIn() {
        login("13800000001", "123456");
        // Looked up by the same mobile number that was used to log in.
        user = server.store.byId("users", "mobile", "13800000001");
    }

    /**
     * Returns the TextView itself, so callers choose getText() or length().
     */
    private static TextView text(FragmentActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Types as a user does, one key at a time (the amount field filters each key). */
    private static void type(EditText field, String value) {
        // Each append is a separate edit, so "120.5" reaches the field as five one-character
        // edits.
        for (char c : value.toCharArray()) field.append(String.valueOf(c));
    }

    /**
     * Builds the withdraw screen's intent by hand, then waits until tv_bank ends with the expected
     * bracketed suffix, which marks the card data as loaded.
     */
    private WithdrawDepositActivity openWithdraw(WalletActivity wallet) {
        // ARouter keeps the application of the first test it ran in, so the withdraw route's intent is
        // built here as the route builds it: the balance the wallet shows.
        Intent next = new Intent().putExtra("balance",
                ViewModelProviders.of(wallet).get(WalletViewModel.class).mBalanceData.getValue());
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, next).setup().get();
        idleUntil(() -> text(withdraw, R.id.tv_bank).getText().toString().endsWith("（3445）"));
        return withdraw;
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheStatement() {
        // The expected values follow the stored starting balance. For example, 1000.00 becomes
        // 879.50 after the withdrawal.
        double before = user.get("balance").getAsDouble();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> text(wallet, R.id.tv_amount).length() > 0);
        assertEquals(String.format("%.2f", before), text(wallet, R.id.tv_amount).getText().toString());

        WithdrawDepositActivity withdraw = openWithdraw(wallet);
        type(withdraw.findViewById(R.id.et_money), "120.5");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // The code sheet, tagged code, appears only after the withdraw click. Its presence shows
        // that the amount passed the screen's checks.
        idleUntil(() -> withdraw.getSupportFragmentManager().findFragmentByTag("code") != null);
        WithdrawCodeDialogFragment sheet = (WithdrawCodeDialogFragment) withdraw.getSupportFragmentManager().findFragmentByTag("code");
        ((EditText) sheet.getView().findViewById(R.id.code_et)).setText(server.store.smsInbox.get("13800000001").getAsString());
        // The code typed here is the one the server put in the SMS inbox for this mobile.
        // Confirming sends the withdrawal, and the screen finishing marks success.
        sheet.getView().findViewById(R.id.confirm_tv).performClick();
        idleUntil(withdraw::isFinishing);

        // The stored record already holds the lowered balance. The 0.001 delta absorbs double
        // rounding.
        assertEquals(before - 120.5, user.get("balance").getAsDouble(), 0.001);
        // The wallet built earlier is awaited until it also shows the new balance.
        idleUntil(() -> text(wallet, R.id.tv_amount).getText().toString().equals(String.format("%.2f", before - 120.5)));
        AccountStatementActivity statement = Robolectric.buildActivity(AccountStatementActivity.class).setup().get();
        RecyclerView list = statement.findViewById(R.id.rv_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The newest entry comes first. Its change is negative with two decimals, so 120.5 appears
        // as -120.50.
        AccountStatementBean first = ((GoldHistoryAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals("提现", first.bizTypeName);
        assertEquals("-120.50", first.amountChange);
        assertEquals(String.format("%.2f", before - 120.5), first.amountAfter);
    }

    @Test
    public void withdrawalAboveTheWithdrawableBalanceIsRefused() {
        double balance = user.get("balance").getAsDouble();
        // Freezing all but 50 of the balance leaves 50.00 withdrawable, which the wallet shows as
        // 可提现 ¥50.00. A request of 60 is then above it.
        user.addProperty("frozen", balance - 50);
        try {
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            idleUntil(() -> text(wallet, R.id.tv_cash_amount).getText().toString().equals("可提现 ¥50.00"));
            WithdrawDepositActivity withdraw = openWithdraw(wallet);
            type(withdraw.findViewById(R.id.et_money), "60");
            withdraw.findViewById(R.id.btn_withdraw).performClick();
            idleUntil(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
            // The refusal happens before any code sheet opens, and the stored balance is
            // unchanged.
            assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("code"));
            assertEquals(balance, user.get("balance").getAsDouble(), 0.001);
        } finally {
            // The field is removed even when an assertion fails, so the record is never left
            // frozen.
            user.remove("frozen");
        }
    }

    @Test
    public void rechargeOrdersTheChosenAmountAndItsPaymentAddsGold() {
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        RecyclerView amounts = gold.findViewById(R.id.rv_money);
        // Waits for the three amounts and the current gold. The gold is the baseline for the final
        // check.
        idleUntil(() -> amounts.getAdapter().getItemCount() == 3 && text(gold, R.id.tv_gold).length() > 0);
        double before = Double.parseDouble(text(gold, R.id.tv_gold).getText().toString());
        // No amount has been tapped, so saving orders the preselected one, which the prepay
        // carries as 10000.00.
        gold.findViewById(R.id.btn_save).performClick();
        // The prepay is created after the click, so the store is polled for the first one with
        // scene_code 11.
        idleUntil(() -> server.store.first("prepays", p -> p.get("scene_code").getAsInt() == 11) != null);
        JsonObject prepay = server.store.first("prepays", p -> p.get("scene_code").getAsInt() == 11);
        assertEquals("10000.00", prepay.get("amount").getAsString());

        // The payment itself is billing, unpaid unless set: here the provider reports it paid.
        prepay.addProperty("status", "paid");
        // A fresh wallet reads the gold again. It must exceed the starting gold by 10000, so
        // 250.00 becomes 10250.00.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> text(wallet, R.id.tv_gold).getText().toString().equals(String.format("%.2f", before + 10000)));
    }

    @Test
    public void secondTapOnAnAmountBeforeTheGridIsRedrawnKeepsItChosen() {
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        RecyclerView amounts = gold.findViewById(R.id.rv_money);
        // Waits until the row at position 1 has been laid out.
        idleUntil(() -> amounts.findViewHolderForAdapterPosition(1) != null);
        // the first tap redraws the whole grid; the second comes before that redraw
        View fifty = amounts.findViewHolderForAdapterPosition(1).itemView;
        fifty.performClick();
        // performClick runs synchronously, so no looper task, including the redraw, runs between
        // the two taps.
        fifty.performClick();
        // the amount the recharge button orders
        assertEquals("50000", ((GoldAdapter) amounts.getAdapter()).getSelectedData().pay);
    }

    @Test
    public void historiesListGoldMovesAndRefundsNewestFirst() {
        GoldHistoryActivity gold = Robolectric.buildActivity(GoldHistoryActivity.class).setup().get();
        RecyclerView moves = gold.findViewById(R.id.rv_list);
        idleUntil(() -> moves.getAdapter().getItemCount() > 0);
        // Every gold move must start with 金币 or be VIN查询. The type name is the assertion message,
        // so a failure names the offending type.
        for (AccountStatementBean move : ((GoldHistoryAdapter) moves.getAdapter()).getCurrentList()) {
            assertTrue(move.bizTypeName, move.bizTypeName.startsWith("金币") || move.bizTypeName.equals("VIN查询"));
        }
        // the wallet's gold is what the newest move left
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> text(wallet, R.id.tv_gold).length() > 0);
        // The newest move is first, so its amountAfter must equal the wallet's gold text exactly,
        // formatting included.
        assertEquals(((GoldHistoryAdapter) moves.getAdapter()).getCurrentList().get(0).amountAfter, text(wallet, R.id.tv_gold).getText().toString());
        RefundHistoryActivity refunds = Robolectric.buildActivity(RefundHistoryActivity.class).setup().get();
        RecyclerView list = refunds.findViewById(R.id.rv_list);
        // Two refunds are expected, and the newest must come first.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("R20261108002", ((RefundHistoryAdapter) list.getAdapter()).getCurrentList().get(0).refundCode);
    }
}
