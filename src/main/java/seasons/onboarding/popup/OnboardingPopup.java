/*
 * Builds the event onboarding popup from a view binding, with a countdown, the event title, a
 * message, a logo and a start button whose behaviour depends on the onboarding type argument. Type
 * 1 marks the popup as shown in PopupPrefs as soon as the dialog is built. Type 2 blocks back and
 * cancel, and its button marks the popup shown, launches the event screen with the onboarding
 * scenario flag and records the event as started. For every other type the button sends a press
 * analytics event and dismisses. The Factory writes the event id and type into the arguments read
 * here.
 */
package seasons.onboarding.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds3;
import app.promo.abtest.LiveOpsSegments;
import app.analytics2.AnalyticsEvent;
import app.config.external.SeasonalEvent;
import app.core.game.databinding.FragmentOnboardingPopupBinding;
import app.level.config.SeasonBrief;
import app.level.config.SeasonConfig;
import app.ui.util2.ContextUtilsKt;
import app.config2.EntryPoint;
import app.config2.EventPopup;
import app.config2.EventSettingsImpl;
import app.event.progress.EventLevelLauncher;
import app.theme.ThemeAttrs;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnboardingPopup extends EventPopup {
    public static final OnboardingPopup.Factory factory = new OnboardingPopup.Factory((DefaultConstructorMarker) null);
    public HashMap viewCache;

    /**
     * Makes exactly one of the two logo views visible. Postcard events show the page set's badge,
     * which is null when there is no page set. Other events show the framed logo over a banner
     * gradient with rounded corners.
     */
    public final void bindLogo(@NotNull FragmentOnboardingPopupBinding binding, Context context) {
        if (this.getEventWrapper().getEvent().getType() == EntryPoint.POSTCARD) {
            FrameLayout eventLogoLayout = binding.eventLogoLayout;
            eventLogoLayout.setVisibility(View.GONE);
            ImageView eventLogoPostcard = binding.eventLogoPostcard;
            eventLogoPostcard.setVisibility(View.VISIBLE);

            SeasonConfig seasonConfig = this.getEventWrapper().getPageSet();
            eventLogoPostcard.setImageDrawable(seasonConfig != null ? seasonConfig.getBadgeDrawable() : null);
        } else {
            ImageView eventLogoPostcard = binding.eventLogoPostcard;
            eventLogoPostcard.setVisibility(View.GONE);
            FrameLayout eventLogoLayout = binding.eventLogoLayout;
            eventLogoLayout.setVisibility(View.VISIBLE);
            FrameLayout eventLogoBg = binding.eventLogoBg;
            GradientDrawable gradientBg = this.getSeasonInfoExtra().getBannerBg();
            // getDimension returns the corner radius resource already converted to pixels.
            gradientBg.setCornerRadius(context.getResources().getDimension(R.dimen.onboarding_logo_corner_radius));

            eventLogoBg.setBackground(gradientBg);
            binding.pauseIcon.setImageDrawable(this.getEventWrapper().getBackground());
        }
    }


    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = this.requireContext();
        // Code 1 is logged each time the dialog is built, re-creation included.
        this.getLiveopsLogger().trackOnboarding(1);

        Bundle args = this.requireArguments();
        // A missing type defaults to 1, so such a popup behaves as type 1 and is marked shown
        // here.
        final int type = args.getInt("onboarding.type", 1);
        if (type == 1) {
            new PopupPrefs(context).markShown(this.getEventWrapper().getEvent().getId());
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        final FragmentOnboardingPopupBinding binding = FragmentOnboardingPopupBinding.inflate(inflater);

        // The countdown is registered as an observer of this fragment's lifecycle.
        this.getLifecycle().addObserver(binding.countdown);
        binding.countdown.setSeasonalEvent(this.getEventWrapper().getEvent());

        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // type was captured when the dialog was built, so the button's mode stays fixed
                // for this dialog.
                if (type == 2) {
                    // Type 2 is marked shown only when start is pressed, unlike type 1, which is
                    // marked at creation.
                    new PopupPrefs(context).markShown(OnboardingPopup.this.getEventWrapper().getEvent().getId());
                    EventLevelLauncher launcher = new EventLevelLauncher(context);
                    Intent eventIntent = launcher.createEventIntent(OnboardingPopup.this.getEventWrapper().getEvent());
                    // A null intent leaves nothing to launch, so the popup just closes after
                    // already having been marked shown.
                    if (eventIntent != null) {
                        eventIntent.putExtra("onboarding.scenario", true);
                        // Code 2 is logged before the navigator starts the activity, and the
                        // started flag is written after it.
                        OnboardingPopup.this.getLiveopsLogger().trackOnboarding(2);
                        ContextUtilsKt.getNavigator(context).startAndFinish(getActivity(), eventIntent);
                        new EventSettingsImpl(context, OnboardingPopup.this.getEventId()).setEventStarted(true);
                    } else {
                        OnboardingPopup.this.dismiss();
                    }
                } else {
                    // The brief name, possibly null, becomes the id value of the press event.
                    SeasonBrief brief = SeasonBrief.Companion.loadBrief(context, OnboardingPopup.this.getEventWrapper().getEvent());
                    String briefName = brief != null ? brief.getName() : null;

                    AnalyticsEvent.wn_press.send(new EventTagInvoker(briefName));

                    OnboardingPopup.this.dismiss();
                }
            }
        });
        Button startButton = binding.startButton;
        // The label resource follows the same type split as the click handler.
        startButton.setText(this.getString(type == 2 ? ResourceIds3.startEventLabel : ResourceIds3.startLabel));
        TextView eventName = binding.eventName;
        eventName.setText(this.getEventWrapper().getTitle());
        // The segment check picks which message resource is shown for this event.
        boolean variant16 = LiveOpsSegments.isVariant16(context, this.getEventId());
        if (variant16) {
            binding.messageText.setText(ResourceIds3.variantMessage);
        } else {
            binding.messageText.setText(ResourceIds3.defaultMessage);
        }

        this.bindLogo(binding, context);

        int popupTheme = ThemeAttrs.getThemeResourceId(context, R.attr.popupTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity(), popupTheme);
        builder.setView(binding.getRoot());
        // BackKeyBlocker consumes the back key only for type 2. The cancel flags below cover
        // outside touches.
        builder.setOnKeyListener(new BackKeyBlocker(type));

        AlertDialog dialog = builder.create();
        // For any other type the dialog keeps the builder's default cancel behaviour.
        if (type == 2) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        return dialog;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears only when a cache map exists, and onDestroyView calls this after the base
        // teardown.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final DialogFragment newInstance(@NotNull SeasonalEvent event) {
            OnboardingPopup popup = new OnboardingPopup();
            Bundle args = new Bundle();
            args.putInt("seasons.popup.event.id", event.getId());
            args.putInt("onboarding.type", event.getOnBoardingType());
            popup.setArguments(args);
            return popup;
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
