/*
 * Checks that the mall, protocol and plain web screens point their WebView at pages under the
 * app's base URL. It also checks that those pages actually serve the expected text. loaded reads
 * the URL each screen last gave its WebView, and page fetches that URL over the network as UTF-8
 * so its content can be searched.
 */
package com.bellabex.autopart.ui.web;

import static com.bellabex.autopart.ui.user.Screens.text;
import static com.bellabex.autopart.ui.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bellabex.autopart.AppTest;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.ui.mall.MallWebActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mall, web and protocol pages load their pages from the stand-in. */
public class WebPagesTest extends AppTest {

    private static String loaded(Activity screen) {
        // Robolectric's WebView shadow records the last loadUrl argument instead of rendering the
        // page.
        return shadowOf((WebView) screen.findViewById(R.id.content_wv)).getLastLoadedUrl();
    }

    private static String page(String url) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void mallPageComesFromTheStandIn() throws IOException {
        Intent intent = new Intent().putExtra("url", "/pages/mall.html");
        MallWebActivity screen = Robolectric.buildActivity(MallWebActivity.class, intent).setup().get();
        // The screen drops the path's leading slash when joining it to the base URL, so
        // /pages/mall.html yields base + pages/mall.html.
        assertEquals(NetClient.getBaseUrl() + "pages/mall.html", loaded(screen));
        assertTrue(page(loaded(screen)).contains("汽配商城"));
    }

    @Test
    public void protocolPageIsLookedUpByScene() throws IOException {
        Intent intent = new Intent().putExtra("scene", "269");
        ShowWebProtocolActivity screen = Robolectric.buildActivity(ShowWebProtocolActivity.class, intent).setup().get();
        // The title comes from the scene lookup, which finishes after setup, so it is awaited.
        waitFor(() -> text(screen, R.id.title).length() > 0);
        assertEquals("充值协议", text(screen, R.id.title));
        assertTrue(page(loaded(screen)).contains("充值协议"));
    }

    @Test
    public void webPageShowsTheGivenAddress() throws IOException {
        // A full URL is loaded as given, and the title is taken from the intent, so no waiting is
        // needed.
        String url = NetClient.getBaseUrl() + "pages/protocol_268.html";
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "用户使用协议");
        ShowWebActivity screen = Robolectric.buildActivity(ShowWebActivity.class, intent).setup().get();
        assertEquals("用户使用协议", text(screen, R.id.title));
        assertEquals(url, loaded(screen));
        assertTrue(page(url).contains("用户使用协议"));
    }
}
