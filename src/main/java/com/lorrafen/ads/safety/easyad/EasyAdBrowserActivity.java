/*
 * Shows the URL from the KEY_CLICK_URL extra in a WebView. By default the page fills the screen
 * under the CTA theme. When KEY_IS_POPUP is true, it instead appears as a panel anchored to the
 * bottom and half the real screen height.
 */
package com.lorrafen.ads.safety.easyad;

import android.graphics.Point;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdStringResIds;

import app.device.DisplayKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EasyAdBrowserActivity extends AppCompatActivity {
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        boolean isPopup = getIntent().getBooleanExtra("KEY_IS_POPUP", false);
        setRequestedOrientation(14);
        if (!isPopup) {
            // The CTA theme is used only for the full-screen case, and it must be set before
            // super.onCreate.
            setTheme(AdStringResIds.adCtaStringId);
        }
        super.onCreate(bundle);

        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        if (isPopup) {
            Point point = DisplayKt.getRealResolution(this);
            // Takes half the real display height, for example 2400 px becomes 1200. If the
            // resolution is unknown, -1 (MATCH_PARENT) fills the screen.
            int dialogHeight = point != null ? point.y / 2 : -1;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, dialogHeight);
            // 80 is Gravity.BOTTOM, which pins the panel to the bottom edge.
            params.gravity = 80;
            webView.setLayoutParams(params);
        }
        setContentView(webView);
        // Finishing on an outside touch is turned on only for the non-popup variant.
        setFinishOnTouchOutside(!isPopup);
        String clickUrl = getIntent().getStringExtra("KEY_CLICK_URL");
        // A missing extra falls back to an empty string, so loadUrl never receives null.
        if (clickUrl == null) {
            clickUrl = "";
        }
        webView.loadUrl(clickUrl);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
