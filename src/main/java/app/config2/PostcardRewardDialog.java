/*
 * Shows the reward popup for one postcard page of a seasonal event. Companion.show stores the
 * event and page ids in arguments, onCreate reads the page, and onCreateDialog inflates the
 * layout, sets the medal images and posts StartAnimationsRunnable. That runnable plays the
 * entrance animations and, when the particles finish, calls back through ShowAnimationsAction into
 * startAnimations, which loops pulses and rotations on the decorations. Closing logs a claim and
 * scrolls a SeasonFragment in the content area to its current page.
 */
package app.config2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrafen.sudoku.R;
import app.event.progress.EventLevelSettings;
import app.level.config.BoardSizeDto;
import app.level.config.LevelRangeConfig;
import app.level.generator.ThemeMedal;
import app.theme.ThemeAttrs;
import app.device.InflaterKt;

import com.lorrafen.sudoku.gui.seasons.SeasonFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import seasons.event.tracking.PopupAction;
import seasons.event.tracking.PopupPlacement;
import seasons.event.tracking.PopupType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostcardRewardDialog extends EventPopup {
    public static final Companion Companion = new Companion(null);
    /**
     * Map cleared when the view is destroyed; it is only allocated by code outside this class, if
     * at all.
     */
    public HashMap viewCache;
    /**
     * Index into the user group's page array, read from arguments in onCreate.
     */
    public int pageId;

    /**
     * Static bridge that ShowAnimationsAction uses to start the decoration loops after the
     * particles animation ends.
     */
    public static final void runAnimationsFor(PostcardRewardDialog dialog, View view) {
        dialog.startAnimations(view);
    }

    // The bits of i select which arguments take their default values.
    public static Animation createPopupAnimationWithDefaults(
            PostcardRewardDialog dialog, View source, float f, Function0 function0, int i, Object obj) {
        // Bit 1 forces offsetY to 0 and bit 2 drops the end callback. StartAnimationsRunnable
        // passes 1 for the particles and 2 for the postcard.
        if ((i & 1) != 0) {
            f = 0.0F;
        }

        if ((i & 2) != 0)
            function0 = null;

        return dialog.createPopupAnimation(source, f, function0);
    }

    /**
     * Bit 2 sets the start offset to 250 ms, bit 4 the start scale to 1.0 and bit 8 the end scale
     * to 0.5. Mask 14 (2+4+8) replaces all three, so zeros passed by callers never reach
     * startScalePulse.
     */
    public static void startScalePulseWithDefaults(
            PostcardRewardDialog dialog, View source, long l, float f, float f2, int i, Object obj) {
        if ((i & 2) != 0)
            l = 250L;

        if ((i & 4) != 0)
            f = 1.0F;

        if ((i & 8) != 0)
            f2 = 0.5F;

        dialog.startScalePulse(source, l, f, f2);
    }

    /**
     * Only bit 2 is checked, which replaces the offset with 250 ms.
     */
    public static void startPulseWithDefaults(
            PostcardRewardDialog dialog, View source, long l, int i, Object obj) {
        if ((i & 2) != 0)
            l = 250L;

        dialog.startPulse(source, l);
    }

    /**
     * Uses the same bit layout as startScalePulseWithDefaults, so mask 14 gives 250 ms and a scale
     * from 1.0 to 0.5.
     */
    public static void startScaleAndRotateWithDefaults(
            PostcardRewardDialog dialog, View source, long l, float f, float f2, int i, Object obj) {
        if ((i & 2) != 0)
            l = 250L;

        if ((i & 4) != 0)
            f = 1.0F;

        if ((i & 8) != 0)
            f2 = 0.5F;

        dialog.startScaleAndRotate(source, l, f, f2);
    }

    public static void startRotatingPulseWithDefaults(
            PostcardRewardDialog dialog, View source, long l, int i, Object obj) {
        if ((i & 2) != 0)
            l = 250L;

        dialog.startRotatingPulse(source, l);
    }

    /**
     * Starts looping animations on nine decoration images. Each call's mask sets a 250 ms start
     * offset, so all of them begin together. Growing pulses (1.0 to 2.0) alternate with shrinking
     * ones (1.0 to 0.5), and the crosses and the triangle also rock through 60 degrees.
     */
    public final void startAnimations(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.red_dot_left);
        startPulseWithDefaults(this, imageView, 0L, 2, null);

        imageView = (ImageView) view.findViewById(R.id.red_dot_right);
        startScalePulseWithDefaults(this, imageView, 0L, 0.0F, 0.0F, 14, null);

        imageView = (ImageView) view.findViewById(R.id.red_circle_right);
        startPulseWithDefaults(this, imageView, 0L, 2, null);

        imageView = (ImageView) view.findViewById(R.id.red_circle_left);
        startScalePulseWithDefaults(this, imageView, 0L, 0.0F, 0.0F, 14, null);

        imageView = (ImageView) view.findViewById(R.id.yellow_circle_right);
        startPulseWithDefaults(this, imageView, 0L, 2, null);

        imageView = (ImageView) view.findViewById(R.id.yellow_circle_left);
        startScalePulseWithDefaults(this, imageView, 0L, 0.0F, 0.0F, 14, null);

        imageView = (ImageView) view.findViewById(R.id.cross_left);
        // With mask 14 this cross shrinks to half size while rotating, unlike the right cross,
        // which grows.
        startScaleAndRotateWithDefaults(this, imageView, 0L, 0.0F, 0.0F, 14, null);

        imageView = (ImageView) view.findViewById(R.id.cross_right);
        startRotatingPulseWithDefaults(this, imageView, 0L, 2, null);

        imageView = (ImageView) view.findViewById(R.id.triangle);
        startRotatingPulseWithDefaults(this, imageView, 0L, 2, null);
    }

    /**
     * Builds the 500 ms decelerating entrance: a scale from 0 to 1 pivoted at bottom centre, a
     * fade in, and, when offsetY is not zero, a slide from offsetY pixels below up to rest. The
     * caller starts the returned set.
     */
    public final Animation createPopupAnimation(@NotNull View source, float offsetY, Function0 function0) {
        // Sharing the interpolator makes the decelerate interpolator set below apply to every
        // child.
        AnimationSet animationSet = new AnimationSet(true);
        // The pivot is computed from the measured size at build time, so a view that has not been
        // measured yet pivots at its top-left corner.
        animationSet.addAnimation(new ScaleAnimation(0.0F,
                1.0F,
                0.0F,
                1.0F,
                source.getMeasuredWidth() / 2.0F,
                source.getMeasuredHeight()));
        animationSet.addAnimation(new AlphaAnimation(0.0F, 1.0F));
        if (offsetY != 0.0F) {
            animationSet.addAnimation(new TranslateAnimation(0.0F, 0.0F, offsetY, 0.0F));
        }

        // A listener is attached only when a callback is given.
        if (function0 != null) {
            animationSet.setAnimationListener(new AnimationEndListener(source, offsetY, function0));
        }

        // The duration set on the set is pushed to each child, so all of them last 500 ms.
        animationSet.setDuration(500L);
        animationSet.setInterpolator(new DecelerateInterpolator());
        return (Animation) animationSet;
    }

    /**
     * Scales about the view's centre from fromScale to toScale and back, with each leg taking 500
     * ms, after a delay of millis.
     */
    public final void startScalePulse(View targetView, long millis, float fromScale, float toScale) {
        float centerX = targetView.getMeasuredWidth() / 2.0F;
        float centerY = targetView.getMeasuredHeight() / 2.0F;
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, centerX, centerY);
        // Mode 2 is Animation.REVERSE and count -1 is INFINITE, so the scale swings back and forth
        // until the view's animation is replaced or cleared.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setStartOffset(millis);
        targetView.startAnimation((Animation) scaleAnimation);
    }

    /**
     * A growing pulse that scales from 1.0 to 2.0 and back.
     */
    public final void startPulse(View view, long offset) {
        startScalePulse(view, offset, 1.0F, 2.0F);
    }

    /**
     * Plays the same looping centre scale together with a 0 to 60 degree rotation about the
     * centre. Both reverse forever with a 500 ms leg and the same start offset, so size and angle
     * move in step.
     */
    public final void startScaleAndRotate(View view, long offset, float fromScale, float toScale) {
        float centerX = view.getMeasuredWidth() / 2.0F;
        float centerY = view.getMeasuredHeight() / 2.0F;

        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, centerX, centerY);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setStartOffset(offset);
        animationSet.addAnimation((Animation)scaleAnimation);

        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 60.0F, centerX, centerY);
        rotateAnimation.setRepeatMode(2);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setStartOffset(offset);
        animationSet.addAnimation((Animation)rotateAnimation);

        view.startAnimation((Animation)animationSet);
    }

    /**
     * A rocking pulse that grows from 1.0 to 2.0.
     */
    public final void startRotatingPulse(View view, long offset) {
        startScaleAndRotate(view, offset, 1.0F, 2.0F);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the dialog was created without arguments, so instances are
        // expected to come from Companion.show.
        pageId = this.requireArguments().getInt("postcard.reward.popup.pageId");
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Closing is always logged as a claim of a win popup, whichever path dismissed the dialog.
        this.getLiveopsLogger().trackPopupClose(PopupType.WIN, PopupAction.CLAIM);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // Any other fragment, or none, in the content container leaves the screen unscrolled.
        SeasonFragment seasonFragment = (SeasonFragment)(fragment instanceof SeasonFragment ? fragment : null);
        if (seasonFragment != null) {
            seasonFragment.scrollToCurrentPage();
        }

    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflates the reward layout, fills in the medal for this page, schedules the entrance
        // animations and wraps the view in an alert dialog that cannot be cancelled.
        EventPopup popup = this;
        Context context = popup.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        View view = InflaterKt.inflate2(context, R.layout.screen_event_reward_postcard, (ViewGroup)null, false);
        EventLevelSettings settings = new EventLevelSettings(context, popup.getEventId());
        LevelRangeConfig range2 = LevelRangeConfig.Factory.loadFromAssets(context, popup.getEventWrapper().getEvent());
        BoardSizeDto[] pages;
        BoardSizeDto page;
        ThemeMedal medal;
        // The medal comes from the level ranges loaded for the event, taking the page array for
        // the user's group and then the entry at pageId. A null at any step leaves the layout's
        // default images. pageId must lie within the array.
        if (range2 != null && (pages = range2.getCellsForType(settings.getUserGroup())) != null
                && (page = pages[pageId]) != null) {
            medal = page.getMedal();
        } else {
            medal = null;
        }
        if (medal != null) {
            ((ImageView)view.findViewById(R.id.medal)).setImageResource(medal.getIconRes());
            ((ImageView)view.findViewById(R.id.medal_icon)).setImageResource(medal.isGold() ? R.drawable.ic_seasons_reward_medal_gold : (medal.isSilver() ? R.drawable.ic_seasons_reward_medal_silver : R.drawable.ic_seasons_reward_medal_bronze));
        }

        // The view has only just been inflated and is not laid out yet. Posting runs
        // StartAnimationsRunnable later on the view's message queue instead.
        view.post(new StartAnimationsRunnable(this, view));
        // The theme comes from the rewardPopupStyle attribute of the current context theme.
        int theme = ThemeAttrs.getThemeResourceId(context, R.attr.rewardPopupStyle);
        AlertDialog.Builder builder = new AlertDialog.Builder(popup.requireActivity(), theme);
        builder.setView(view);
        // Together with setCancelable(false) and no cancel on outside touch, this leaves the close
        // button as the user's way out. The button dismisses rather than cancels, so onDismiss
        // still runs.
        builder.setOnKeyListener(BackKeyListener.INSTANCE);
        builder.setNegativeButton(R.string.button_close, DismissClickListener.INSTANCE);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The open is logged when the dialog is built, before it is shown.
        popup.getLiveopsLogger().trackPopupOpen(PopupType.WIN,
                PopupPlacement.GE_SCREEN);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ\u2026.GE_SCREEN)\n            }");
        return dialog;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Runs from onDestroyView, so cached views do not outlive the fragment's view.
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the page id under the key that onCreate reads, and the event id under its own key,
         * then shows the dialog with the tag postcard_reward_popup.
         */
        public final void show(int eventId, int pageId, @NotNull FragmentManager fragmentManager) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            PostcardRewardDialog dialog = new PostcardRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("seasons.popup.event.id", eventId);
            bundle.putInt("postcard.reward.popup.pageId", pageId);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "postcard_reward_popup");
        }
    }
}
