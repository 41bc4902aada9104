/*
 * Shows a URL in a non-cancelable dialog that holds a WebView, with a close button and a key
 * handler that steps back through the page history. The factory stores the URL in the arguments
 * bundle and shows the fragment, and onViewCreated later reads it back through getUrl and loads
 * it. Views are found through an id-to-view cache that fills on demand from the fragment's root
 * view and is cleared when the view is destroyed. The instance is retained across activity
 * recreation.
 */
package consent.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lorrafen.sudoku.R;
import app.consent2.ConsentThemeIds;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentBrowserFragment extends DialogFragment {
    
    @NotNull public static final Factory Companion = new Factory();
    /**
     * Untyped map from view id to the view found for it. _$_findCachedViewById fills it and
     * onDestroyView empties it.
     */
    public HashMap viewCache;

    public final String getUrl() {
        String string = requireArguments().getString("url");
        // Falls back to an empty string when the argument is absent, so loadUrl never receives
        // null from here.
        return string != null ? string : "";
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Not cancelable, so closing goes through the close button or the key handler.
        setCancelable(false);
        // A retained instance outlives activity recreation; onDestroyView handles the dialog side
        // of that.
        setRetainInstance(true);
        setStyle(2, ConsentThemeIds.themeId);
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_consent_browser, viewGroup, false);
    }

    public void onDestroyView() {
        // Clearing the dismiss message stops the dialog's teardown from being reported back as a
        // dismissal of the retained fragment.
        if (getRetainInstance()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setDismissMessage(null);
            }
        }

        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied for the next
        // onViewCreated to refill.
        _$_clearFindViewByIdCache();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ImageView) this._$_findCachedViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ConsentBrowserFragment.this.dismiss();
            }
        });
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // Pins text zoom at 100 percent.
        settings.setTextZoom(100);
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Returning false from both overloads lets links load inside this WebView instead of being
        // handed to another app.
        WebViewClient client = new WebViewClient() {
            @TargetApi(24)
            public boolean shouldOverrideUrlLoading(@NotNull WebView webView, @NotNull WebResourceRequest webResourceRequest) {
                return false;
            }

            public boolean shouldOverrideUrlLoading(@NotNull WebView webView, @NotNull String s) {
                return false;
            }
        };
        webView.setWebViewClient(client);
        // The client is set before loading, so the first navigation already goes through it.
        webView.loadUrl(this.getUrl());
    }

    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public final boolean onKey(@NotNull DialogInterface dialogInterface, int keyCode, @NotNull KeyEvent event) {
                // Only one key code, on one action value, is handled here; every other key event
                // returns false and keeps its default handling.
                if (keyCode != 4) {
                    return false;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    WebView webView;
                    // Steps back in the page history when it can, and dismisses the dialog once no
                    // history is left. Returning true consumes the event either way.
                    if (((WebView) dialog.findViewById(R.id.webView)).canGoBack()) {
                        webView = (WebView) dialog.findViewById(R.id.webView);
                        webView.goBack();
                    } else {
                        dialogInterface.dismiss();
                    }

                    return true;
                }
            }
        });
        return dialog;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        // Created lazily, so lookups work whether or not the cache exists yet.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A miss is looked up in the root view and stored. When no root view exists, null is
        // returned and nothing is cached.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @NotNull
    public static final ConsentBrowserFragment newInstance(@NotNull FragmentManager fragmentManager, @NotNull String url) {
        // Static shortcut to the factory, which both creates and shows the fragment.
        return Companion.create(fragmentManager, url);
    }

    public static final class Factory {
        @NotNull
        public final ConsentBrowserFragment create(@NotNull FragmentManager fragmentManager, @NotNull String url) {
            ConsentBrowserFragment fragment = new ConsentBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            // The fragment is shown here, tagged with its class's simple name, so callers only
            // need to keep the returned reference.
            fragment.show(fragmentManager, ConsentBrowserFragment.class.getSimpleName());
            return fragment;
        }

        public Factory() {
        }
    }
}
