/*
 * Builds a focusable, wrap-content popup menu of five items, themed with the background color and
 * a popup animation. The constructor inflates the binding and fetches the support prompt and
 * navigator. It also subscribes to the support update stream so the new-message button follows the
 * latest count. setItemClickListener attaches one listener to every item. onItemClicked then
 * records analytics or consent, opens a screen or the support prompt, and always dismisses.
 * Dismissing also disposes the shared subscription container.
 */
package com.lorrafen.sudoku.gui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.res.ResourceIds2;
import com.lorrafen.sudoku.R;
import app.core.game.databinding.ToolbarPopupMenuBinding;
import app.analytics2.AnalyticsEvent;
import h.e.s.d0.zendesk.UpdatePrompt;
import h.e.s.d0.zendesk.ZendeskSupportManager;
import app.launch.Navigator;
import app.theme.ThemeAttrs;
import app.ui.util2.ContextUtilsKt;
import app.consent2.ConsentManager;
import app.consent.event.ConsentEvent;

import com.lorrafen.sudoku.gui.widgets.BadgeImageButton;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameToolbarPopup extends PopupWindow {

    @NotNull
    public final ToolbarPopupMenuBinding binding;

    @NotNull
    public final UpdatePrompt support;

    @NotNull
    public final CompositeDisposable disposables;

    /**
     * Null when the context yields no navigator; the navigation branches then open nothing but
     * still send their event and dismiss.
     */
    @Nullable
    public final Navigator menuNavigator;

    public GameToolbarPopup(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GameToolbarPopup(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        binding = ToolbarPopupMenuBinding.inflate(LayoutInflater.from(context));
        support = ZendeskSupportManager.FACTORY.getInstance();
        disposables = new CompositeDisposable();
        menuNavigator = ContextUtilsKt.getNavigator(context);
        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with outside touch enabled lets the back key or a touch outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ThemeAttrs.getColorAttr(context, android.R.attr.colorBackground)));
        setAnimationStyle(R.style.PopupAnimation);

        // Show the new-message button with its badge only while there are unread messages
        disposables.add(support.observeUpdateState()
                .doOnNext(state -> {
                    BadgeImageButton newMessage = binding.itemPopupMenuNewMessage;
                    // For example, a count of 3 shows the button with badge "3", while 0 hides the
                    // button and clears its badge text.
                    newMessage.setVisibility(state > 0 ? View.VISIBLE : View.GONE);
                    newMessage.setBadgeValue(state > 0 ? String.valueOf(state) : "");
                })
                .subscribe());
        support.reset();
    }

    /**
     * An id that matches no branch takes no action, but the popup is still dismissed.
     */
    public final void onItemClicked(@NotNull Activity activity, @NotNull View v) {
        int id = v.getId();
        if (id == ResourceIds2.item_popup_menu_settings) {
            AnalyticsEvent.more_screen_settings.send(null);
            if (menuNavigator != null) {
                menuNavigator.openSettings(activity);
            }
        } else if (id == ResourceIds2.item_popup_menu_how_play) {
            AnalyticsEvent.more_screen_help.send(null);
            if (menuNavigator != null) {
                menuNavigator.openStats(activity, false);
            }
        } else if (id == ResourceIds2.item_popup_menu_feedback) {
            Timber.v("Zendesk item: Help");
            // The feedback and new-message items both open the support prompt and differ only in
            // the request code passed.
            support.showPrompt(activity, 1112);
        } else if (id == ResourceIds2.item_popup_menu_new_message) {
            Timber.v("Zendesk item: New Message");
            support.showPrompt(activity, 1113);
        } else if (id == ResourceIds2.item_popup_menu_about) {
            ConsentManager.requireInstance().trackConsentScreen(ConsentEvent.app_settings_about_click.name());
            if (menuNavigator != null) {
                menuNavigator.openAbout(activity, false);
            }
        }
        // Dismissing here goes through the override, so it also disposes the badge subscription.
        dismiss();
    }

    public final void setItemClickListener(@Nullable View.OnClickListener onClickListener) {
        for (View view : new View[]{binding.itemPopupMenuSettings, binding.itemPopupMenuHowPlay,
                binding.itemPopupMenuFeedback, binding.itemPopupMenuNewMessage, binding.itemPopupMenuAbout}) {
            view.setOnClickListener(onClickListener);
        }
    }

    public final void showAt(@Nullable View view) {
        ConsentManager.requireInstance().trackConsentScreen(ConsentEvent.app_settings_click.name());
        // The consent event is logged before showing, and the popup is placed at a fixed gravity
        // with x and y offsets of 10 and 50 pixels.
        showAtLocation(view, 0x800035, 0xa, 0x32);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing after the window closes stops further update-state callbacks from changing the
        // new-message button.
        disposables.dispose();
    }

    /**
     * When bit 2 of mask is set, attributeSet is replaced by null before delegating; the marker
     * argument is ignored.
     */
    public GameToolbarPopup(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
