/*
 * Checks the invoice screen against the invoice record in the server's store. A signed-in user
 * with a record sees its fields. A user with none gets a toast and an empty company field.
 */
package com.bellabex.autopart.ui.user.invoice;

import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The invoice information the stand-in keeps for the user is read back on the invoice screen. */
public class InvoiceTest extends AppTest {

    @Test
    public void storedInvoiceDataIsReadBack() {
        login("13800000001", "123456");
        // The company name is overwritten on the record for uid 1 before the screen is built, so
        // the screen can only show it if it loads after this point.
        JsonObject stored = server.store.byId("invoice_infos", "uid", "1");
        stored.addProperty("company_name", "顺达汽车服务有限公司");
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // The fields fill in after setup returns, so the test waits for the company text before
        // asserting any field.
        waitFor(() -> text(screen, R.id.tv_company).length() > 0);
        assertEquals("顺达汽车服务有限公司", text(screen, R.id.tv_company));
        assertEquals("增值税专用发票", text(screen, R.id.tv_invoice_type));
        assertEquals("91440300MA5D000001", text(screen, R.id.tv_number));
        assertEquals("44250100000000000001", text(screen, R.id.tv_bank_account));
    }

    @Test
    public void aUserWithoutInvoiceDataIsTold() {
        login("13800000002", "654321");
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // The second user has no record, so the toast is awaited before checking that the company
        // field stayed empty.
        waitFor(() -> "暂无开票信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.tv_company));
    }
}
