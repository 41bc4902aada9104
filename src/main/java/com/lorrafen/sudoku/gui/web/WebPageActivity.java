/*
 * Shows the page for the promo link carried in the launching intent by binding that link into the
 * layout. It picks an ad screen from the link type and makes the toolbar's home button act as
 * back.
 */
package com.lorrafen.sudoku.gui.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.lorrafen.sudoku.R;
import app.core.game.databinding.WebPageBinding;
import ads.manager2.Screen;
import app.game.ui.BaseGameActivity;
import app.promo.links.PromoLink;
import app.ui.util2.IntentExtras;

/**
 * An Activity that displays a Web page.
 */
public class WebPageActivity extends BaseGameActivity {
    public WebPageBinding binding;

    @Override
    public Screen getAdProvider() {
        // Privacy-policy and terms-of-service links map to their own screens; a missing link or
        // any other value falls back to the superclass choice.
        PromoLink promoLink = IntentExtras.getPromoLink(getIntent());
        if (promoLink != null) {
            switch (promoLink) {
                case PRIVACY_POLICY:
                    return Screen.privacy_policy;
                case TERMS_OF_SERVICE:
                    return Screen.terms_of_service;
            }
        }
        return super.getAdProvider();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-evaluates the binding's expressions after the configuration change.
        binding.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // Pages are always loaded from the network, never from the cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setupDefaultActionBar(binding.toolbar);
        // binding must be assigned before handleIntent runs and before any configuration change
        // arrives, because both use it.
        handleIntent(getIntent());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void handleIntent(Intent intent) {
        binding.setLink(IntentExtras.getPromoLink(intent));
    }

}
