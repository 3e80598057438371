package com.bellabex.autopart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.stub.StubServer;
import com.bellabex.autopart.util.UserManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the backend stand-in runs on loopback for each test class, and network
 * results reach the main thread while {@link #idleUntil} runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of one class, and with it the store the tests read and change.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is fixed (the app's base_url): wait for another run on this machine to free it.
        for (int tries = 0; ; tries++) {
            try {
                server = new StubServer(new File("stubs/server/data")).start(StubServer.PORT);
                return;
            } catch (java.net.BindException e) {
                // 300 tries one second apart: a run waits about five minutes for the port before
                // the bind error is thrown.
                if (tries == 300) throw e;
                Thread.sleep(1000);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ARouter starts once per process and keeps the first test's application: point it at this one.
     * Its handler, ButterKnife's one-click gate (re-armed by a runnable an ended test may never run)
     * and FileProvider's roots (the folders are new each test) outlive a test the same way.
     */
    @Before
    public void pointRouterAtThisApplication() throws Exception {
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        // Static fields, so the target object passed to set is null.
        field(router, "mContext").set(null, RuntimeEnvironment.getApplication());
        field(router, "mHandler").set(null, new Handler(Looper.getMainLooper()));
        // Re-opened here, or the first click of this test could be dropped.
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /**
     * Makes a private field writable by reflection; throws when the name does not exist.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // Wall-clock time, so time spent blocked in the supplier also counts toward the ten
        // seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only what is already queued; answers posted later from network threads
            // need another pass of the loop.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                // Gives other threads time to post before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's client and keeps the user as the login screen does. */
    protected static void login(String mobile, String password) {
        // A failed login is only printed, so it surfaces as the timeout in idleUntil.
        UserClient.getInstance().postLogin(mobile, password).subscribe(UserManager::setUser, Throwable::printStackTrace);
        idleUntil(UserManager::isLogin);
    }
}
