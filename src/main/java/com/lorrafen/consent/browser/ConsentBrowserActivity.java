/*
 * WebView activity for consent pages. launch stores a static finishCallback and starts the
 * activity with a "url" extra. onCreate sets up the WebView, and loadWithHeaders gathers ids and
 * consent state into request headers before loading the page with a ten-second timeout. Pages talk
 * back through "action" scheme URLs, which handleUrl routes to ConsentManager calls, events,
 * navigation or dialogs. A load error, a main-frame HTTP error, the timeout and a header failure
 * all hide the page and show one error dialog whose OK finishes the activity.
 */
package com.lorrafen.consent.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.adid.AdIdManager;
import analytics.event.Event;
import app.consent2.ConsentColorIds;
import com.lorrafen.sudoku.R;
import app.consent2.ConsentManager;
import consent.browser.BrowserWebViewClient;
import app.consent.event.ConsentEvent;
import app.consent.util.CacheCleaner;
import app.device.AppInfoKt;
import app.device.ViewExtensionsKt;
import device.info.ApiEndpoints;

import io.reactivex.Single;

import java.util.HashMap;

public class ConsentBrowserActivity extends AppCompatActivity{

    /**
     * Shared by every instance. launch overwrites it, and the "support" action runs it once and
     * clears it.
     */
    public static Runnable finishCallback;
    public WebView webView;
    public ProgressBar progressBar;
    public ConsentManager consentManager;
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Set and cleared by updateBackState from page events; while it is true, back presses are
     * ignored.
     */
    public boolean backBlocked;
    public Dialog dialog;
    /**
     * Bound to the main looper so the timeout runs on the UI thread. onPageFinished and onDestroy
     * remove the pending timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Hides the page and shows the error dialog when loading takes too long.
    public final Runnable timeoutRunnable = () -> {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        showErrorDialog();
    };

    public static void launch(Activity context, Runnable finishCallback, String url) {
        Bundle bundle = new Bundle();
        ConsentBrowserActivity.finishCallback = finishCallback;
        bundle.putString("url", url);
        Intent intent = new Intent(context, ConsentBrowserActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Keeps the current callback, so a page opened through "goto" finishes with the same action.
     */
    public static void openUrl(Activity context, String url) {
        launch(context, finishCallback, url);
    }

    public final void sendEvent(Uri uri) {
        String name = uri.getQueryParameter("name");
        if (name == null) {
            return;
        }
        updateBackState(name, uri);
        Event.EventBuilder event = new Event.EventBuilder(name);
        for (String key : uri.getQueryParameterNames()) {
            if ("name".equals(key)) {
                continue;
            }
            event.putString(key, uri.getQueryParameter(key));
        }
        ConsentManager.requireInstance().getEventTracker().fillLatParams(event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(final WebView browser) {
        browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setWebViewClient(new BrowserWebViewClient() {
            @Override
            public void handleLoadError(int errorCode) {
                browser.setVisibility(View.GONE);
                showErrorDialog();
            }

            @Override
            public boolean handleUrlOverride(String url) {
                try {
                    return handleUrl(url);
                } catch (Error | Exception e) {
                    e.getMessage();
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                handler.removeCallbacks(timeoutRunnable);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                // HTTP errors on subresources are ignored; only a main-frame error hides the page.
                if (!request.isForMainFrame()) {
                    return;
                }
                browser.setVisibility(View.GONE);
                showErrorDialog();
            }
        });
    }

    private boolean isSameHost(String target) {
        Uri start = Uri.parse(getIntent().getStringExtra("url"));
        Uri next = Uri.parse(target);
        return "https".equals(next.getScheme()) && next.getHost() != null && next.getHost().equals(start.getHost());
    }

    public boolean handleUrl(String url) {
        // A few fixed page addresses trigger a consent id sync before the scheme check. They are
        // not consumed unless their scheme is "action".
        switch (url) {
            case "https://publisher.example/setup-panel":
            case "https://publisher.example/privacy":
            case "https://test.publisher.example/setup-panel":
                consentManager.syncConsentId();
                break;
            case "https://publisher.example/terms":
                consentManager.syncConsentIdAds();
                break;
            default:
                break;
        }
        Uri uri = Uri.parse(url);
        // Every action-scheme URL with a host returns true, including unknown hosts; all other
        // URLs return false.
        if ("action".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())) {
            switch (uri.getHost()) {
                case "support": {
                    // The activity finishes first, then the callback runs once and is cleared, so
                    // a second "support" does nothing more.
                    finish();
                    Runnable callback = finishCallback;
                    if (callback != null) {
                        callback.run();
                        finishCallback = null;
                    }
                    break;
                }
                case "update-ccpa-settings": {
                    String status = uri.getQueryParameter("status");
                    // A status of "on" sets accepted; any other value, including a missing one,
                    // sets not accepted.
                    consentManager.setAdsAccepted("on".equals(status));
                    break;
                }
                case "update-ads-settings": {
                    String status = uri.getQueryParameter("status");
                    // "off" applies -1 and "on" applies 1; any other status changes nothing.
                    if ("off".equals(status)) {
                        consentManager.applyConsentSource("consent_ads", -1);
                        break;
                    }
                    if ("on".equals(status)) {
                        consentManager.applyConsentSource("consent_ads", 1);
                    }
                    break;
                }
                case "goto": {
                    String target = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(target)) {
                        // Same-host https targets open in a new instance of this activity; other
                        // targets go to an ACTION_VIEW intent.
                        if (isSameHost(target)) {
                            openUrl(this, target);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                        }
                    }
                    break;
                }
                case "event":
                    sendEvent(uri);
                    break;
                case "delete-user-data":
                    consentManager.deleteUserData();
                    // The dialog's OK clears app caches and restarts the app.
                    showDeleteDataDialog();
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public final void showDialog(int titleId, int messageId, DialogInterface.OnClickListener listener) {
        // While a dialog is showing, a new request is dropped, so the first message stays on
        // screen.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // An id of 0 means the dialog has no title or no message.
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        if (messageId != 0) {
            builder.setMessage(messageId);
        }
        builder.setPositiveButton(android.R.string.ok, listener);
        // Not cancelable, so only the OK button closes the dialog.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    public final void showDeleteDataDialog() {
        showDialog(0, R.string.consent_delete_user_data_message, (dialogInterface, which) -> {
            CacheCleaner.clearAppCaches(this);
            AppInfoKt.restartApplication(this);
        });
    }

    public final void showErrorDialog() {
        if (isFinishing()) {
            return;
        }
        showDialog(R.string.consent_error_title, R.string.consent_error_message, (dialogInterface, which) -> finish());
    }

    /**
     * A null or non-numeric value makes Integer.parseInt throw NumberFormatException, which
     * returns the default.
     */
    public final int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final void updateBackState(String name, Uri uri) {
        String screen = uri.getQueryParameter("screen");
        // Back is blocked on gdpr_settings_delete_yes when screen is 2, and unblocked on
        // gdpr_settings_oops; other events leave it as it is. A missing screen parses to 0, so no
        // block.
        if (ConsentEvent.gdpr_settings_delete_yes.name().equals(name) && parseInt(screen, 0) == 2) {
            backBlocked = true;
        } else if (ConsentEvent.gdpr_settings_oops.name().equals(name)) {
            backBlocked = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (backBlocked) {
            return;
        }
        // Steps back through the web history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_consent_browser);
        if (!getResources().getBoolean(ConsentColorIds.rotationEnabled)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        consentManager = ConsentManager.requireInstance();
        Bundle extras = getIntent().getExtras();
        String url;
        if (extras != null) {
            url = extras.getString("url");
        } else {
            url = null;
        }
        // Without a url, the activity finishes before the WebView is set up or loaded.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setupWebView(webView);
        loadWithHeaders(webView, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        handler.removeCallbacks(timeoutRunnable);
        ViewExtensionsKt.clearWebView(webView, true);
        webView.destroy();
    }

    public final void loadWithHeaders(WebView view, String url) {
        AdIdManager adIdManager = AdIdManager.getInstance();
        // Waits for all five sources. A consent mode of 1 counts as ads allowed, and an error from
        // any source goes to the error branch.
        disposable = Single.zip(
                adIdManager.getFirebaseInstanceId(),
                adIdManager.getAdInfoOnMainThread(),
                consentManager.observeConsentMode().map(state -> state.intValue() == 1).firstOrError(),
                consentManager.observeConsentStatus().firstOrError(),
                consentManager.observeAdsAccepted().firstOrError(),
                (installationId, info, adsAllowed, applies, ccpaOptOut) -> {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("X-Easy-Auth-Installation-Id", installationId);
                    headers.put("X-Easy-Auth-Advertising-Id", info.getId());
                    headers.put("X-Easy-Platform", "android");
                    headers.put("X-Easy-LAT", info.isLimitAdTrackingEnabled() ? "1" : "0");
                    // When applies is 2, the CCPA opt-out decides: opt-out gives "0". Otherwise
                    // adsAllowed decides. Example: applies 1 with adsAllowed false gives "0".
                    if (applies.intValue() == 2) {
                        headers.put("X-Easy-Personalize-Ad", ccpaOptOut.booleanValue() ? "0" : "1");
                    } else {
                        headers.put("X-Easy-Personalize-Ad", !adsAllowed.booleanValue() ? "0" : "1");
                    }
                    headers.put("X-Easy-Domain", ApiEndpoints.getApiHost(view.getContext()));
                    // Positive applies values are sent as their number; zero or negative values
                    // are sent as "0".
                    if (applies.intValue() > 0) {
                        headers.put("X-Easy-Applies", String.valueOf(applies));
                    } else {
                        headers.put("X-Easy-Applies", "0");
                    }
                    return headers;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(headers -> {
                })
                .doOnSuccess(headers -> {
                    view.loadUrl(url, headers);
                    // The ten-second timeout starts only once the load has begun.
                    handler.postDelayed(timeoutRunnable, 10000L);
                })
                .subscribe(headers -> {
                }, throwable -> {
                    // A failure in gathering headers hides the page and shows the error dialog
                    // without loading anything.
                    view.setVisibility(View.GONE);
                    showErrorDialog();
                });
    }
}
