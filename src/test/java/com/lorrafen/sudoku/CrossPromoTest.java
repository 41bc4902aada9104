package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import app.cache.webview.WebViewCache;
import app.lanvitec.cache.CampaignCacheManager;
import com.lorrafen.lanvitec.ui.HtmlLanviTecActivity;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import lanvitec.ui.LanviTec;
import lanvitec.ui.LanviTecControllerImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import promo.cache.CampaignPreCacher;

/**
 * The backend's cross-promo campaign (promo.json) is cached on the first start and shows on the
 * second session; its button reaches the backend's click link. Robolectric's WebView loads
 * nothing, so the test plays the page-load callbacks that the device's WebView gives.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CrossPromoTest extends BackendRunning {
    /** Plays a page load on a WebView as a device does; the page's body as the client answers it. */
    static String loadPage(WebView view) throws IOException {
        String page = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, page, null);
        WebResourceResponse response = client.shouldInterceptRequest(view, page);
        client.shouldInterceptRequest(view, page.replace("index.html", "style.css"));
        client.onPageFinished(view, page);
        Screens.idle(3);
        return response == null ? "" : new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theCampaignShowsOnTheSecondSessionAndItsButtonReachesTheBackend() throws Exception {
        Screens.firstStart();
        WebViewCache cache = (WebViewCache) ((CampaignPreCacher) ((CampaignCacheManager)
                ((LanviTecControllerImpl) LanviTec.getInstance().controller).cacheManager)
                .cacheProcessor).campaignCacheUrlsCollector;
        Screens.until("the campaign page cached", () -> cache.webView,
                view -> view != null && shadowOf(view).getLastLoadedUrl() != null);
        loadPage(cache.webView);

        // the session ends 10 s after the app is closed; the next start is the second session
        Screens.closeAll();
        Screens.idle(15);
        Screens.launch();
        Screens.open(Screens.nextStarted());
        Activity promo = Screens.open(Screens.nextStarted());
        assertTrue(promo.toString(), promo instanceof HtmlLanviTecActivity);
        WebView page = ((AppCompatActivity) promo).getSupportFragmentManager().findFragmentByTag("TAG_DIALOG")
                .getView().findViewById(R.id.webView);
        String html = loadPage(page);
        assertTrue(html, html.contains("Android.ctaClick()"));
        // the page's button
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        bridge.getClass().getMethod("ctaClick").invoke(bridge);
        Screens.until("the impression and click tracked", () -> String.join("\n", backend.received("promo")),
                tracked -> tracked.contains("\"kind\":\"impression\"") && tracked.contains("\"kind\":\"click\""));
    }
}
