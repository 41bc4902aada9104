/*
 * Shows one achievement in a frameless dialog over a blurred snapshot of the current activity.
 * Launcher.show puts the achievement into the fragment arguments, onCreate reads it back,
 * onCreateView inflates the binding, and onViewCreated fills the icon, text and progress or date,
 * wires the buttons, hides the animated views and posts a runnable that reveals them after layout.
 * The unlocked flag set in onViewCreated later decides, there and in onConfigurationChanged,
 * whether the rays spin. The binding exists only between onCreateView and onDestroyView, so each
 * callback reads it afresh and checks it for null.
 */
package app.achievement;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrafen.sudoku.R;
import app.gui.binding.AchievementViewerBinding;
import app.theme.ThemeAttrs;
import app.ui.util.BitmapUtils;

import com.lorrafen.sudoku.achievement.Achievement;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementViewerFragment extends DialogFragment {

    /**
     * Launcher.show writes the achievement under this key and onCreate reads it back, so both must
     * use the same key.
     */
    private static final String ARG_ACHIEVEMENT = "arg.achievement";

    public HashMap _$_findViewCache;

    @NotNull
    public static final Launcher Companion = new Launcher();

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public AchievementViewerBinding binding;
    public Achievement achievement;
    /**
     * True only when the achievement's state is 2 or 3; it stays false when no achievement
     * argument was supplied.
     */
    public boolean unlocked;

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AchievementViewerBinding binding = this.binding;
        if (binding != null) {
            ViewGroup root = binding.getRoot();
            if (root != null) {
                ViewTreeObserver observer = root.getViewTreeObserver();
                if (observer != null) {
                    // Restarts the animations once the new layout is in place.
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener reads the field at layout time rather than capturing
                            // the earlier local, so it does nothing if the view was destroyed in
                            // between.
                            final AchievementViewerBinding current = AchievementViewerFragment.this.binding;
                            if (current != null) {
                                ViewTreeObserver currentObserver = current.getRoot().getViewTreeObserver();
                                if (currentObserver != null) {
                                    // Removing itself makes the restart run once per configuration
                                    // change; left registered, every later layout pass would clear
                                    // the animations, restart them and take a new snapshot.
                                    currentObserver.removeOnGlobalLayoutListener(this);
                                }

                                current.flare.clearAnimation();
                                current.rays.clearAnimation();
                                current.icon.clearAnimation();
                                current.progress.clearAnimation();
                                current.target.clearAnimation();
                                current.task.clearAnimation();
                                current.actionButton.clearAnimation();
                                current.shine.clearAnimation();
                                View shine = current.shine;
                                // Both views are made INVISIBLE (4) because the old blurred
                                // background no longer matches the new layout; blur is shown again
                                // inside the posted runnable even when no snapshot is taken.
                                shine.setVisibility(4);
                                View blur = current.blur;
                                blur.setVisibility(4);
                                // Posting moves the restart and the new capture to after the
                                // current layout pass has finished.
                                current.getRoot().post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        View flare = current.flare;
                                        // The flare turns over 80000 ms and the rays over 60000
                                        // ms, the same durations used in onViewCreated.
                                        AchievementViewsKt.startFlareAnimation(flare, 80000L);
                                        if (AchievementViewerFragment.this.unlocked) {
                                            View rays = current.rays;
                                            AchievementViewsKt.startFlareAnimation(rays, 60000L);
                                        }

                                        TrophyRoomDialog.Launcher taker = TrophyRoomDialog.Companion;
                                        FragmentActivity activity = AchievementViewerFragment.this.requireActivity();
                                        // A null snapshot leaves the blur view's old background in
                                        // place.
                                        Bitmap screenshot = taker.captureSnapshot(activity);
                                        if (screenshot != null) {
                                            Context context = AchievementViewerFragment.this.requireContext();
                                            Context applicationContext = context.getApplicationContext();
                                            Bitmap blurred = BitmapUtils.blurBitmap(screenshot, applicationContext);
                                            View blurBackground = current.blur;
                                            blurBackground.setBackground(new BitmapDrawable(AchievementViewerFragment.this.getResources(), blurred));
                                        }

                                        View blurView = current.blur;
                                        blurView.setVisibility(0);
                                        current.blur.requestFocus();
                                        current.blur.invalidate();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, and the theme is resolved from the dialogTheme
        // attribute; setStyle has to run before the dialog is created, which is why it is called
        // here.
        this.setStyle(2, ThemeAttrs.getThemeResourceId(this.requireContext(), R.attr.dialogTheme));
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments, achievement stays null, so onViewCreated fills no content and
            // unlocked stays false.
            this.achievement = (Achievement) arguments.getParcelable(ARG_ACHIEVEMENT);
        }

    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // framework.
        AchievementViewerBinding binding = AchievementViewerBinding.inflate(inflater, container, false);
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets the layout listener and posted runnables see that the view is
        // gone.
        this.binding = null;
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AchievementViewerBinding binding = this.binding;
        if (binding != null) {
            final Achievement localAchievement = this.achievement;
            boolean localUnlocked = false;
            if (localAchievement != null) {
                AppCompatImageView icon = binding.icon;
                AchievementViewsKt.setAchievementImageResource(icon, localAchievement);
                AppCompatTextView task = binding.task;
                AchievementViewsKt.setAchievementText(task, localAchievement);
                int state = localAchievement.getState();
                boolean isUnlocked;
                // For example, state 0 shows progress through setProgressUI with a claim button,
                // while state 2 hides the progress bar and shows the date with a close button.
                if (state != 2 && state != 3) {
                    ProgressBar progress = binding.progress;
                    AppCompatTextView target = binding.target;
                    AchievementViewsKt.setProgressUI(localAchievement, progress, target);
                    binding.primaryButton.setText(R.string.claim);
                    binding.primaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Claim opens an AchievementHandler for the same achievement on the
                            // activity, then dismisses this dialog.
                            AchievementHandler dialog = AchievementHandler.Companion.forAchievement(localAchievement);
                            FragmentActivity activity = AchievementViewerFragment.this.requireActivity();
                            dialog.show(activity);
                            AchievementViewerFragment.this.dismiss();
                        }
                    });
                    isUnlocked = false;
                } else {
                    View progress = binding.progress;
                    // 8 is GONE, so the bar gives up its space; target is set VISIBLE here but is
                    // hidden again below until it slides in.
                    progress.setVisibility(8);
                    View target = binding.target;
                    target.setVisibility(0);
                    TextView targetText = binding.target;
                    targetText.setText(localAchievement.getDate());
                    binding.primaryButton.setText(R.string.button_close);
                    binding.primaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            AchievementViewerFragment.this.dismiss();
                        }
                    });
                    isUnlocked = true;
                }

                localUnlocked = isUnlocked;
            }

            // Assigned before the posted runnable and the configuration listener read it.
            this.unlocked = localUnlocked;
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AchievementViewerFragment.this.dismiss();
                }
            });
            View flare = binding.flare;
            // These views start INVISIBLE (4) rather than GONE, so they keep their layout size and
            // the posted animations can reveal them in place.
            flare.setVisibility(4);
            if (this.unlocked) {
                ImageView rays = binding.rays;
                rays.setVisibility(4);
                AppCompatImageView raysImage = binding.rays;
                Resources resources = this.getResources();
                // The glow bitmap is sized from half the display width in pixels, e.g. 540 on a
                // display 1080 pixels wide.
                raysImage.setImageBitmap(BitmapUtils.createGlowCircle(resources.getDisplayMetrics().widthPixels / 2));
            } else {
                Achievement current = this.achievement;
                // The bar is hidden, and later slid in, only when the target is above 0; a target
                // of 0 or less leaves the bar as setProgressUI left it.
                if (current != null && current.getTarget() > 0) {
                    ProgressBar progress = binding.progress;
                    progress.setVisibility(4);
                }
            }

            CardView actionButton = binding.actionButton;
            actionButton.setVisibility(4);
            TextView hiddenText = binding.target;
            hiddenText.setVisibility(4);
            hiddenText = binding.task;
            hiddenText.setVisibility(4);
            // Reveals the hidden views with animations once the view is laid out.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    View flareView = binding.flare;
                    AchievementViewsKt.startFlareAnimation(flareView, 80000L);
                    if (AchievementViewerFragment.this.unlocked) {
                        View raysView = binding.rays;
                        AchievementViewsKt.startFlareAnimation(raysView, 60000L);
                        AppCompatImageView iconView = binding.icon;
                        View shine = binding.shine;
                        AchievementViewsKt.startShineAnimation(iconView, shine);
                    } else {
                        Achievement shownAchievement = AchievementViewerFragment.this.achievement;
                        if (shownAchievement != null && shownAchievement.getTarget() > 0) {
                            ProgressBar progressView = binding.progress;
                            // The progress bar, task and target start sliding with no delay.
                            AchievementViewsKt.slideInView(progressView, 0L);
                        }
                    }

                    AppCompatTextView textView = binding.task;
                    AchievementViewsKt.slideInView(textView, 0L);
                    textView = binding.target;
                    AchievementViewsKt.slideInView(textView, 0L);
                    CardView button = binding.actionButton;
                    // The action button starts 300 ms after the texts, so it is the last view to
                    // appear.
                    AchievementViewsKt.slideInView(button, 300L);
                }
            });
            TrophyRoomDialog.Launcher taker = TrophyRoomDialog.Companion;
            FragmentActivity activity = this.requireActivity();
            // The snapshot is taken synchronously in onViewCreated, while the dialog's own views
            // are not yet drawn; on null the blur view keeps no background.
            Bitmap screenshot = taker.captureSnapshot(activity);
            if (screenshot != null) {
                Context context = this.requireContext();
                Context applicationContext = context.getApplicationContext();
                Bitmap blurred = BitmapUtils.blurBitmap(screenshot, applicationContext);
                View blur = binding.blur;
                blur.setBackground(new BitmapDrawable(this.getResources(), blurred));
            }
        }

    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final class Launcher {
        /**
         * Adds the dialog with the tag "achievement_viewer" through a plain transaction; commit is
         * asynchronous, so the dialog appears on a later frame, and it throws if the manager has
         * already saved its state.
         */
        public final void show(@NotNull FragmentManager fragmentManager, @NotNull Achievement achievement) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new AchievementViewerFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable(ARG_ACHIEVEMENT, achievement);
            fragment.setArguments(arguments);
            transaction.add(fragment, "achievement_viewer");
            transaction.commit();
        }

        public Launcher() {
        }
    }
}
