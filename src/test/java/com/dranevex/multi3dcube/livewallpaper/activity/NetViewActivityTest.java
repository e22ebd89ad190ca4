/*
 * Drives NetViewActivity through Robolectric in one test. It checks three things: the screen's
 * WebView opens on the activity's own privacy URL, a link the page tries to follow goes out to
 * another app as an ACTION_VIEW intent, and a load error's description reaches the user as a
 * toast.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetViewActivityTest {

    @Test
    public void loadsPrivacyPageOpensLinksOutsideAndToastsErrors() {
        NetViewActivity screen = Robolectric.buildActivity(NetViewActivity.class).setup().get();
        assertEquals(screen.privacyUrl, shadowOf(screen.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // The client's callback is called by hand to simulate the page following a link. The
        // intent it starts is then read back from the shadow activity's queue of started
        // activities.
        client.shouldOverrideUrlLoading(screen.webView, "https://policy.example/terms.html");
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/terms.html", link.getDataString());

        client.onReceivedError(screen.webView, -2, "net::ERR_NAME_NOT_RESOLVED", screen.privacyUrl);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
