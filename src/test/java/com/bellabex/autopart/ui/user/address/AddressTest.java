/*
 * Drives the address list through the app's own screens against the test server, signed in before
 * each test. The main test opens the list from the mine tab. It adds two addresses through the add
 * form and its area sheet, then edits one and deletes the other. After each step it waits for the
 * form to finish and for the adapter's data to reach the expected size before asserting. A second
 * test registers a bus subscriber and opens the list in choosing mode. A third checks the form's
 * own validation against the server's stored address count.
 */
package com.bellabex.autopart.ui.user.address;

import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.pick;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.tab;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.event.AddressEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.user.Screens;
import com.bellabex.autopart.ui.user.address.add.AddAddressActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses added (with the area picker), edited and deleted; the list follows. */
public class AddressTest extends AppTest {

    /**
     * Runs before each test, so every test starts signed in with the same account.
     */
    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /**
     * Matches a row by the text of its name view and returns null when no laid-out row shows it;
     * the delete step relies on that null.
     */
    static View row(RecyclerView list, String name) {
        return Screens.row(list, R.id.tv_name, name);
    }

    /**
     * The click must start a screen, or started() keeps waiting until its time runs out. The
     * intent it returns builds the form with its extras, so an edit form receives whatever the
     * list put in that intent.
     */
    private static AddAddressActivity open(AddressActivity screen, View clicked) {
        click(clicked);
        Intent next = started(screen);
        return Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
    }

    private static void fill(AddAddressActivity form, String name, String phone, String address, String shop) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        ((EditText) form.findViewById(R.id.et_shop)).setText(shop);
    }

    /** Picks province, city and area in the picker sheet, each level loaded from the stand-in. */
    private static void pickArea(AddAddressActivity form, String... names) {
        click(form.findViewById(R.id.tv_location));
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("address") != null);
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("address");
        RecyclerView list = sheet.getView().findViewById(R.id.list);
        for (String name : names) pick(list, R.id.tv_name, name);
    }

    /**
     * Reads the adapter's data rather than laid-out rows, so the size counts every address, not
     * just those that fit the measured area.
     */
    private static List<AddressBean> shown(RecyclerView list) {
        return ((AddressAdapter) list.getAdapter()).getData();
    }

    @Test
    public void addTwoEditOneDeleteOne() {
        // Opening from the mine tab tests the real navigation: the address screen is built from
        // the intent the main screen started.
        MainActivity main = tab(R.id.rb_mine);
        click(main.findViewById(R.id.tv_address));
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, started(main)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        waitFor(() -> shown(list) != null);
        // before is the count already on the server, so later checks are relative: with before 3,
        // they expect 4 after the first save, 5 after the second, still 5 after the edit and 4
        // after the delete.
        int before = shown(list).size();

        AddAddressActivity form = open(screen, screen.findViewById(R.id.right));
        fill(form, "刘师傅", "13700000003", "宝安大道 1 号", "刘记汽修");
        // The names are tapped in order because each tap loads the next level into the same sheet
        // list. The location field then shows all three joined with no separator.
        pickArea(form, "广东省", "深圳市", "宝安区");
        assertEquals("广东省深圳市宝安区", ((TextView) form.findViewById(R.id.tv_location)).getText().toString());
        click(form.findViewById(R.id.right));
        // Waits first for the form to close after saving, then for the list behind it to grow by
        // one.
        waitFor(form::isFinishing);
        waitFor(() -> shown(list).size() == before + 1);

        AddAddressActivity second = open(screen, screen.findViewById(R.id.right));
        fill(second, "陈师傅", "13700000004", "文三路 9 号", "陈氏汽配");
        pickArea(second, "浙江省", "杭州市", "西湖区");
        ((SwitchView) second.findViewById(R.id.swi_surplus)).setOpened(true);
        click(second.findViewById(R.id.right));
        waitFor(second::isFinishing);
        waitFor(() -> shown(list).size() == before + 2);
        // the new default address takes the mark from the old one and leads the list
        assertEquals("陈师傅", shown(list).get(0).name);
        // Counting every default, not only checking the first row, catches an old default that
        // kept its flag.
        assertEquals(1, shown(list).stream().filter(a -> a.is_default == 1).count());

        // edit: the form opens filled in; a new name is saved under the same address
        AddAddressActivity edit = open(screen, row(list, "刘师傅").findViewById(R.id.tv_edit));
        assertEquals("宝安大道 1 号", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("刘大师傅");
        click(edit.findViewById(R.id.right));
        waitFor(edit::isFinishing);
        waitFor(() -> row(list, "刘大师傅") != null);
        // An unchanged size after renaming shows that the edit replaced the existing address
        // instead of adding one.
        assertEquals(before + 2, shown(list).size());

        // delete, after the confirmation
        AddAddressActivity delete = open(screen, row(list, "陈师傅").findViewById(R.id.tv_edit));
        // Deleting takes two steps: the button shows a dialog tagged "alert", and only its confirm
        // view goes on.
        click(delete.findViewById(R.id.btn_delete));
        waitFor(() -> delete.getSupportFragmentManager().findFragmentByTag("alert") != null);
        DialogFragment confirm = (DialogFragment) delete.getSupportFragmentManager().findFragmentByTag("alert");
        // A plain performClick; the looper that carries the delete is run by the waits that
        // follow.
        confirm.getDialog().findViewById(R.id.confirm).performClick();
        waitFor(delete::isFinishing);
        waitFor(() -> shown(list).size() == before + 1);
        assertEquals(null, row(list, "陈师傅"));
        // The address line is the area text followed directly by the street, with no separator.
        assertEquals("广东省深圳市宝安区宝安大道 1 号",
                ((TextView) row(list, "刘大师傅").findViewById(R.id.tv_address)).getText().toString());
    }

    /** Stands for the confirm-order screen, which takes the chosen address from the bus. */
    public static class Chosen {
        /**
         * Set only by the bus handler, so it stays null unless an event arrives while registered.
         */
        AddressBean address;

        /**
         * Public and annotated so that EventBus finds it when the object is registered.
         */
        @Subscribe
        public void onAddressChangeEvent(AddressEvent event) {
            address = event.address;
        }
    }

    @Test
    public void anAddressIsChosenForAnOrder() {
        Chosen order = new Chosen();
        EventBus.getDefault().register(order);
        // from_type 1 opens the list in choosing mode, where the test expects a tap to post the
        // address and finish the screen.
        Intent intent = new Intent().putExtra("from_type", 1);
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address);
        waitFor(() -> row(list, "张师傅") != null);
        click(row(list, "张师傅"));
        // Unregistered before the asserts, so a failing assert does not leave the subscriber on
        // the default bus for later tests.
        EventBus.getDefault().unregister(order);
        assertEquals("501", order.address.addr_id);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        // Counted before the form opens, so an equal count after the click shows that nothing was
        // stored.
        int stored = server.store.list("addresses").size();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        fill(form, "刘师傅", "", "宝安大道 1 号", "刘记汽修");
        click(form.findViewById(R.id.right));
        // Checked right after the click's single looper run, with no wait in between.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(stored, server.store.list("addresses").size());
    }
}
