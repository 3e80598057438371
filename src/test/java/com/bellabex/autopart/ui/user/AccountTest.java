/*
 * Walks the account screens under Robolectric: login through LoginActivity, the password reset in
 * ForgetActivity with the code read from the store's SMS inbox, and the settings, notice and about
 * screens. Screens are built directly or from the intents the app starts, which awaitStarted()
 * reads until the wanted class appears. Login state is checked through UserManager and through the
 * user records in the test server's store, including the token removed on log out.
 */
package com.bellabex.autopart.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.MainActivity;
import com.bellabex.autopart.ui.login.NewPwdFragment;
import com.bellabex.autopart.ui.setting.ChangePasswordActivity;
import com.bellabex.autopart.ui.setting.SettingActivity;
import com.bellabex.autopart.ui.user.login.ForgetActivity;
import com.bellabex.autopart.ui.user.login.LoginActivity;
import com.bellabex.autopart.ui.user.setting.AboutActivity;
import com.bellabex.autopart.ui.user.setting.NoticeActivity;
import com.bellabex.autopart.util.UserManager;
import com.netease.nim.config.preference.UserPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Log in, log out, forgot password, settings, notices, about. */
public class AccountTest extends AppTest {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Fills in the login screen and taps log in. */
    private static LoginActivity tapLogIn(Intent intent, String mobile, String password) {
        // A null intent builds the activity with Robolectric's default one. The login may finish
        // later, so callers wait on isFinishing() themselves.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login.getWindow().getDecorView(), R.id.username_et, mobile);
        type(login.getWindow().getDecorView(), R.id.password_et, password);
        login.findViewById(R.id.login_tv).performClick();
        return login;
    }

    /** Idles until the app starts the given activity, and returns the intent that started it. */
    private static Intent awaitStarted(Class<?> activity) {
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            // Each call consumes a started intent, so intents for other classes are dropped while
            // waiting.
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && activity.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /** Opens the app on its mine tab. */
    private static MineFragment showMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the mine tab adds MineFragment, which is then found among the manager's
        // fragments; the AssertionError fires if none is there.
        main.findViewById(R.id.rb_mine).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void logInFromMineTabShowsTheUser() {
        MineFragment mine = showMineTab();
        // The mine tab with nobody logged in leads to a LoginActivity start, which is awaited
        // here.
        Intent toLogin = awaitStarted(LoginActivity.class);
        // Each 205 answer starts it: one task-wide instance takes them all.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, toLogin.resolveActivityInfo(mine.getActivity().getPackageManager(), 0).launchMode);
        LoginActivity login = tapLogIn(toLogin, "13800000001", "123456");
        // The login screen finishing marks a successful login; the tab then fills in name, phone
        // and company from the server.
        idleUntil(login::isFinishing);
        assertTrue(UserManager.isLogin());
        idleUntil(() -> "张师傅".equals(text(mine.getView(), R.id.tv_name)));
        assertEquals("13800000001", text(mine.getView(), R.id.tv_phone));
        assertEquals("顺达汽修厂", text(mine.getView(), R.id.tv_company));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        // The server rejects 000000 for this account. Its message shows as a toast and the screen
        // stays open.
        LoginActivity login = tapLogIn(null, "13800000001", "000000");
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = tapLogIn(null, "13800000001", "");
        // An empty password is caught on the screen itself, so the toast is there without idling.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        String mobile = "13800000002";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetActivity.class).putExtra("username", mobile);
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        forget.findViewById(R.id.code_tv).performClick();
        // Tapping code_tv asks the server to send a code, which is read back from the store's
        // inbox under that mobile.
        idleUntil(() -> server.store.smsInbox.has(mobile));
        String code = server.store.smsInbox.get(mobile).getAsString();
        ViewGroup codeView = forget.findViewById(R.id.code_cv);
        ((EditText) codeView.getChildAt(0)).setText(code);
        // Typing the code into the first child of code_cv is enough for the screen to check it
        // and, once it is accepted, show NewPwdFragment.
        idleUntil(() -> forget.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof NewPwdFragment);

        // Idles once more so the fragment's views are attached before the password fields are
        // looked up through the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        View root = forget.getWindow().getDecorView();
        type(root, R.id.pwd1_et, "abc123");
        type(root, R.id.pwd2_et, "abc123");
        forget.findViewById(R.id.confirm_tv).performClick();
        idleUntil(forget::isFinishing);

        // Logging in with the new password proves the reset reached the server.
        LoginActivity login = tapLogIn(null, mobile, "abc123");
        idleUntil(login::isFinishing);
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String mobile = "13800000001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetActivity.class).putExtra("username", mobile);
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        forget.findViewById(R.id.code_tv).performClick();
        idleUntil(() -> server.store.smsInbox.has(mobile));
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000, else
        // 000000.
        String wrong = "000000".equals(server.store.smsInbox.get(mobile).getAsString()) ? "111111" : "000000";
        ViewGroup codeView = forget.findViewById(R.id.code_cv);
        ((EditText) codeView.getChildAt(0)).setText(wrong);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Fragment shown = forget.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertFalse(shown instanceof NewPwdFragment);
    }

    @Test
    public void settingsNoticesAndAboutOpen() {
        login("13800000001", "123456");
        MineFragment mine = showMineTab();
        idleUntil(() -> UserManager.getUserInfo() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("系统设置", text(setting.getWindow().getDecorView(), R.id.title));
        // The account shows with its middle four digits masked.
        assertEquals("138****0001", text(setting.getWindow().getDecorView(), R.id.account_tv));
        setting.findViewById(R.id.password_rl).performClick();
        awaitStarted(ChangePasswordActivity.class);

        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        Switch toggle = notice.findViewById(R.id.notice_switch);
        // Notifications start on, and one tap turns the stored preference off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(UserPreferences.getNotificationToggle());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.title));
        assertEquals("版本 2.0.1", text(about.getWindow().getDecorView(), R.id.version_tv));
    }

    @Test
    public void logOutEndsTheTokenAndTheTabGoesBackToLogIn() {
        login("13800000001", "123456");
        MineFragment mine = showMineTab();
        idleUntil(() -> UserManager.getUserInfo() != null);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Log out asks for confirmation in a dialog fragment, which is the first fragment once the
        // pending transactions run.
        setting.findViewById(R.id.logout_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        setting.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) setting.getSupportFragmentManager().getFragments().get(0))
                .getDialog().findViewById(R.id.confirm).performClick();
        idleUntil(setting::isFinishing);
        // After confirming, the user record in the store has no token and UserManager reports no
        // login.
        assertFalse(server.store.byId("users", "mobile", "13800000001").has("token"));
        assertFalse(UserManager.isLogin());

        // Earlier starts are cleared so awaitStarted() cannot match a LoginActivity start from
        // before the log out. Refreshing the mine tab must start a new one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        awaitStarted(LoginActivity.class);
    }
}
