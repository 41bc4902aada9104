/*
 * Screen that shows the about layout with a toolbar whose up arrow acts as back. On creation and
 * on every later intent it checks whether a support request was passed; if so it opens the support
 * prompt with request code 1112. When the base class reports a support result as handled, the
 * screen closes. Views are found through an id-to-view cache that subclasses can replace by
 * overriding getCachedView.
 */
package com.lorrafen.sudoku.gui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ads.manager2.Screen;
import h.e.s.d0.zendesk.ZendeskSupportManager;

import app.game.ui.BaseGameActivity;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.ui.util2.IntentExtras;

import androidx.appcompat.app.ActionBar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutActivity extends BaseGameActivity {

    /**
     * Created on first lookup and keyed by view id; it holds found views so findViewById runs only
     * once per id.
     */
    public HashMap viewCache;

    @Override
    public boolean handledBySupport(int i) {
        boolean handled = super.handledBySupport(i);
        if (handled) {
            // Closes the about screen once the base class has dealt with the support result;
            // unhandled results leave it open.
            finish();
        }
        return handled;
    }

    public final void handleIntent(Intent intent) {
        if (IntentExtras.isSupportRequested(intent)) {
            ZendeskSupportManager.FACTORY.getInstance().showPrompt(this, 1112);
        }
    }

    @Override
    @NotNull
    public Screen getAdProvider() {
        return Screen.about;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        // getCachedView is virtual, so when a subclass is created this lookup uses the subclass's
        // cache.
        setupActionBar((Toolbar) getCachedView(ResourceIds2.toolbar), true);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        // Checks for a support request in the launch intent so a prompt asked for at launch
        // appears at once.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "i");
        // getIntent() still returns the launch intent here, so the new intent is passed to
        // handleIntent directly.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the toolbar's home item is treated as back; every other item goes to the base
        // class.
        if (android.R.id.home != menuItem.getItemId()) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is searched for on every call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
