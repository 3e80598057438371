/*
 * A salesperson registers a repair shop as a client, and the client's detail and orders are then
 * checked. saveClient fills the new-client form, confirms the area picker on its first entries and
 * taps save. It returns the form, so callers can wait for it to finish or check that it stays
 * open. The first test finds the stored client on the server and opens its detail with ids taken
 * from it. The second saves the same phone twice and expects the second save to be refused.
 */
package com.bellabex.autopart.ui.mine.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's "my clients" screens: a salesperson registers a repair shop and sees its orders. */
public class ClientsTest extends AppTest {

    /** Fills in the new-client form and taps save. */
    private static NewClientActivity saveClient(String phone, String company) {
        NewClientActivity form = Robolectric.buildActivity(NewClientActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) form.findViewById(R.id.username_et)).setText("张师傅");
        ((EditText) form.findViewById(R.id.company_name_et)).setText(company);
        // the area picker opens on the bundled regions; confirmed as it opens, it takes the first of each
        form.findViewById(R.id.city_tv).performClick();
        // Idling shows the picker dialog before its button is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again writes the picked area into city_tv.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市-北京市-东城区", ((TextView) form.findViewById(R.id.city_tv)).getText().toString());
        // Saving is asynchronous, so the caller waits for the outcome.
        form.findViewById(R.id.save_btn).performClick();
        return form;
    }

    @Test
    public void newClientShowsWithItsOrders() {
        login("13800000002", "654321");
        NewClientActivity form = saveClient("13800000001", "顺达汽修厂");
        // The form finishes only after a successful save.
        idleUntil(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The client is looked up on the server by phone; its yc_id and client fields are the
        // extras the detail screen takes.
        JsonObject client = server.store.first("clients", c -> c.get("contact_phone").getAsString().equals("13800000001"));
        assertEquals("东城区", client.get("area").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClientDetailActivity.class)
                .putExtra("sale_id", client.get("yc_id").getAsString())
                .putExtra("client", client.get("client").getAsString());
        MyClientDetailActivity detail = Robolectric.buildActivity(MyClientDetailActivity.class, intent).setup().get();
        assertEquals("顺达汽修厂", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // The orders page is found by type among the detail's fragments; if none is attached,
        // orders stays null and the next line fails.
        Fragment orders = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientOrderFragment) orders = f;
        }
        RecyclerView list = orders.getView().findViewById(R.id.client_rv);
        // The new client's two orders must be listed before their fields are read.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        ClientOrderAdapter adapter = (ClientOrderAdapter) list.getAdapter();
        assertEquals("O202612050002", adapter.getData().get(0).name);
        assertEquals("待收货", adapter.getData().get(1).status);
    }

    @Test
    public void aClientIsRegisteredOnce() {
        login("13800000002", "654321");
        NewClientActivity first = saveClient("13800000003", "同一家");
        idleUntil(first::isFinishing);
        NewClientActivity again = saveClient("13800000003", "同一家");
        // The second save of the same phone must give the duplicate toast and leave the form open.
        idleUntil(() -> "该客户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
