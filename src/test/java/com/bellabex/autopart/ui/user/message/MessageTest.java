/*
 * Logs in, opens the message tab of MainActivity and then a category in MessageSubActivity, and
 * checks unread counts, red points and the empty view against what the stub server returns. The
 * first test relies on a listed category being marked read on the server, which shows when
 * MyMessageActivity loads the categories again. The second test wraps the server's message-list
 * route so that every page after the first fails, and restores the saved handler in finally so
 * later requests see the original route.
 */
package com.bellabex.autopart.ui.user.message;

import static com.bellabex.autopart.ui.user.Screens.click;
import static com.bellabex.autopart.ui.user.Screens.row;
import static com.bellabex.autopart.ui.user.Screens.started;
import static com.bellabex.autopart.ui.user.Screens.tab;
import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.stub.StubServer;
import com.bellabex.autopart.ui.user.Screens;
import com.bellabex.autopart.ui.MainActivity;
import com.netease.nim.main.fragment.SessionListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** The message tab's categories with their unread counts, a category's messages, which are then read. */
public class MessageTest extends AppTest {
    /**
     * Path of the message-list route, used both to read the registered handler and to replace it.
     */
    private static final String MESSAGES = "/api/user/getMessageList";

    @Test
    public void categoryOpensItsMessagesWhichAreThenRead() throws Exception {
        login("13800000001", "123456");
        MainActivity screen = tab(R.id.rb_message);
        MessageFragment tab = (MessageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        RecyclerView types = tab.getView().findViewById(R.id.rv_type);
        waitFor(() -> row(types, R.id.model_tv, "系统消息") != null);
        assertEquals("1", text(row(types, R.id.model_tv, "系统消息"), R.id.tv_num));
        assertEquals("1", text(row(types, R.id.model_tv, "订单消息"), R.id.tv_num));
        // the IM session list of the NIM stand-in sits below the categories
        assertEquals(SessionListFragment.class, tab.getChildFragmentManager().findFragmentById(R.id.fl_content).getClass());

        click(row(types, R.id.model_tv, "系统消息"));
        // started(screen) returns the intent queued by the category click, so the sub screen
        // receives the category extras the tab passes.
        MessageSubActivity sub = Robolectric.buildActivity(MessageSubActivity.class, started(screen)).setup().get();
        assertEquals("系统消息", text(sub, R.id.title));
        RecyclerView list = sub.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, R.id.tv_type, "服务升级");
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_red_point).getVisibility());
        assertEquals(View.GONE, row(list, R.id.tv_type, "系统通知").findViewById(R.id.view_red_point).getVisibility());
        // the rows shown ask for the next page (empty here): 暂无消息 stays hidden under them
        for (int i = 0; i < 10; i++) {
            // Real sleeps give the background next-page request time to answer before each idle
            // runs its reply on the main thread; ten passes allow about 500 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, sub.findViewById(R.id.fl_empty).getVisibility());

        // listed means read: the category's count is gone on the next load (here in 我的消息)
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView typesAgain = again.findViewById(R.id.rv_type);
        waitFor(() -> row(typesAgain, R.id.model_tv, "系统消息") != null);
        assertEquals(View.GONE, row(typesAgain, R.id.model_tv, "系统消息").findViewById(R.id.tv_num).getVisibility());
        // 订单消息 was never opened, so its count stays visible.
        assertEquals(View.VISIBLE, row(typesAgain, R.id.model_tv, "订单消息").findViewById(R.id.tv_num).getVisibility());
    }

    /** A later page that fails leaves the messages listed: 暂无消息 stays hidden under them. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFailedNextPageLeavesTheMessagesShown() throws Exception {
        login("13800000002", "654321");
        // routes is private in StubServer, so reflection reads the handler already registered for
        // MESSAGES, which is then wrapped and later put back.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Endpoint pages = ((Map<String, StubServer.Endpoint>) routes.get(server)).get(MESSAGES);
        server.route(MESSAGES, call -> {
            // Page 1 goes to the saved handler; any later page throws Fail with 网络繁忙, and the
            // screen is expected to show that text as a toast.
            if (call.i("page") > 1) throw new StubServer.Fail("网络繁忙");
            return pages.handle(call);
        });
        try {
            MessageSubActivity sub = Robolectric.buildActivity(MessageSubActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MessageSubActivity.class).putExtra("type", 1)).setup().get();
            RecyclerView list = sub.findViewById(R.id.rv_list);
            // Waiting for both the first-page row and the failure toast makes sure the next page
            // was requested and failed before the empty view is checked.
            waitFor(() -> row(list, R.id.tv_type, "系统通知") != null && "网络繁忙".equals(getTextOfLatestToast()));
            assertEquals(View.GONE, sub.findViewById(R.id.fl_empty).getVisibility());
        } finally {
            server.route(MESSAGES, pages);
        }
    }
}
