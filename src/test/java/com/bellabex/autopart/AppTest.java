package com.bellabex.autopart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;


import com.bellabex.autopart.model.net.client.UserClient;
import com.bellabex.autopart.stub.StubServer;
import com.bellabex.autopart.util.UserManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend stand-in runs on loopback for each test class, and network
 * results reach the main thread while {@link #idleUntil} runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is fixed (the app's base_url): wait for another run on this machine to free it.
        for (int tries = 0; ; tries++) {
            try {
                server = new StubServer(new File("stubs/server/data")).start(StubServer.PORT);
                return;
            } catch (java.net.BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /**
     * ARouter keeps the Application it was first initialised with (static, once per JVM), so in a later test its
     * navigation would start activities on an earlier test's Application; point it at this test's one.
     */
    @Before
    public void aRouterOnThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ApplicationProvider.getApplicationContext());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's client and keeps the user as the login screen does. */
    protected static void login(String mobile, String password) {
        UserClient.getInstance().postLogin(mobile, password).subscribe(UserManager::setUser, Throwable::printStackTrace);
        idleUntil(UserManager::isLogin);
    }
}
