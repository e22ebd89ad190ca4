/*
 * Opens a fixed privacy policy page in a JavaScript-enabled WebView. Any link followed from the
 * page is handed to another app through an ACTION_VIEW intent instead of loading in place, load
 * errors appear as a short toast of the description, and back closes the screen.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import b.b.c.h;

import com.dranevex.multi3dcube.livewallpaper.R;

public class NetViewActivity extends h {

    public String privacyUrl = "https://policy.example/privacy.html";

    public WebView webView;

    @Override
    public void onBackPressed() {
        // Closes the screen even when the WebView has history to go back through.
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                Toast.makeText(NetViewActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; startActivity
                // throws ActivityNotFoundException if no app handles the URL's scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });

        webView.loadUrl(privacyUrl);
    }
}
