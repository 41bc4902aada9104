/*
 * Shows an HtmlCampaign by loading the campaign URL into the WebView that getWebView returns.
 * RewardedFragment supplies the countdown, the JavaScript bridge and the close button.
 */
package lanvitec.ui2;

import android.os.Bundle;
import android.webkit.WebView;

import com.lorrafen.lanvitec.model.HtmlCampaign;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class HtmlLanviTecFragment extends RewardedFragment<HtmlCampaign> {
    public HashMap htmlViewCache;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onViewCreated, so the bridge is already added when the page
        // starts loading. With no WebView, nothing is loaded.
        super.onActivityCreated(savedInstanceState);
        WebView webView = this.getWebView();
        if (webView != null) {
            webView.loadUrl(this.getCampaign().getUrl());
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {

        if (this.htmlViewCache != null) {
            this.htmlViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
