/*
 * Drives the staff screens. A staff member entered in the add form, with a role picked from a list
 * dialog, must appear in the reloaded list and in the info screen. An account that is already
 * taken must be refused with a toast, and no staff record may be added. signIn runs before each
 * test, fill fills a form and picks the role, and the caller then taps submit.
 */
package com.bellabex.autopart.ui.user.staff;

import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.row;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.tab;
import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.user.Screens;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.user.staff.add.AddStaffActivity;
import com.bellabex.autopart.ui.user.staff.info.StaffInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A staff member added with a role shows in the staff list and in its info. */
public class StaffTest extends AppTest {

    @Before
    public void signIn() {
        login("13800000001", "123456");
    }

    /**
     * Fills every field and picks the entry at position role in the dialog list, then returns the
     * same form. Phone and password are fixed, so only name, account and role differ between
     * callers.
     */
    private static AddStaffActivity fill(AddStaffActivity form, String name, String account, int role) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000022");
        ((EditText) form.findViewById(R.id.et_account)).setText(account);
        ((EditText) form.findViewById(R.id.et_password)).setText("123456");
        // the roles come from the stand-in; the choice is a list dialog
        waitFor(() -> {
            // The tap is retried inside waitFor until an AlertDialog is showing, because the
            // dialog may not open before the roles have arrived.
            click(form.findViewById(R.id.tv_role));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView roles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick takes the row view, its position and its id. The adapter's view at that
        // position serves as the row, and the position doubles as the id, so role 2 shows 财务 in
        // tv_role.
        roles.performItemClick(roles.getAdapter().getView(role, null, roles), role, role);
        return form;
    }

    @Test
    public void addedStaffShowsInTheListAndItsInfo() {
        MainActivity main = tab(R.id.rb_mine);
        click(main.findViewById(R.id.tv_staff));
        // started(main) supplies the intent the staff entry launched. The controller is kept so
        // the test can later cycle the list's lifecycle.
        ActivityController<StaffListActivity> controller = Robolectric.buildActivity(StaffListActivity.class, started(main)).setup();
        StaffListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_staff);
        // The list counts as loaded once a known existing row shows. Adding a staff member before
        // that could race the first load.
        waitFor(() -> row(list, R.id.tv_name, "王小明") != null);

        // The toolbar's right button opens the add form, which is then built from the intent that
        // tap started.
        click(screen.findViewById(R.id.right));
        AddStaffActivity form = fill(Robolectric.buildActivity(AddStaffActivity.class, started(screen)).setup().get(),
                "赵六", "zhaoliu", 2);
        assertEquals("财务", text(form, R.id.tv_role));
        // Submits the form. The form finishing is the sign that the server accepted the new staff
        // member.
        click(form.findViewById(R.id.right));
        waitFor(form::isFinishing);

        // back on the list, which loads again
        controller.pause().stop().restart().start().resume();
        // The new row exists only after the reload completes, so it is awaited before its role is
        // read.
        waitFor(() -> row(list, R.id.tv_name, "赵六") != null);
        assertEquals("财务", text(row(list, R.id.tv_name, "赵六"), R.id.tv_role));

        click(row(list, R.id.tv_name, "赵六"));
        // The info screen is built from the intent the row tap started.
        StaffInfoActivity info = Robolectric.buildActivity(StaffInfoActivity.class, started(screen)).setup().get();
        waitFor(() -> text(info, R.id.tv_name).equals("赵六"));
        assertEquals("13900000022", text(info, R.id.tv_phone));
        assertEquals("财务", text(info, R.id.tv_role));
        // The shop is never entered in the form, so this value comes from data the server already
        // held.
        assertEquals("顺达汽修厂", text(info, R.id.tv_shop));
    }

    @Test
    public void anAccountInUseIsRefused() {
        // The staff count is taken first so the test can show that the refusal added no record.
        int stored = server.store.list("staff").size();
        // The account wangxm is already in use. This form is built without a launching intent.
        AddStaffActivity form = fill(Robolectric.buildActivity(AddStaffActivity.class).setup().get(), "孙七", "wangxm", 1);
        click(form.findViewById(R.id.right));
        waitFor(() -> "登录账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submission leaves the form open.
        assertFalse(form.isFinishing());
        assertEquals(stored, server.store.list("staff").size());
    }
}
