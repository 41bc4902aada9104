/*
 * Confirmation dialog for one difficulty. When its positive button is pressed, it deletes the
 * stored game states for that difficulty and the win-rate and win-streak target entries keyed to
 * it, then notifies an optional listener. The difficulty travels through the fragment arguments as
 * its enum name: newInstance writes it, and onCreate reads it back before onCreateDialog builds
 * the message. Both buttons route to onClick, and the logCancel flag decides whether onDismiss
 * logs a cancel event, so a confirmed reset is not also logged as cancelled.
 */
package app.stats.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.res.ResourceIds3;
import com.lorrafen.sudoku.R;
import app.analytics2.AnalyticsEvent;
import app.level.generator.Difficulty;
import app.level.generator.TrendRecord;
import app.storage.AppRepository;
import app.theme.ThemeAttrs;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatsResetDialog extends DialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public static final Companion Companion = new Companion();
    private static final String ARG_GAME_COMPLEXITY = "game_complexity";

    public ResetListener listener;
    /**
     * Set in onCreate from the arguments; onCreateDialog, onClick and onDismiss all rely on it.
     */
    public Difficulty gameComplexity;
    public HashMap _$_findViewCache;

    // normally true, but becomes false after positive button click
    public boolean logCancel = true;

    /**
     * Picks the message string for each difficulty; a value with no case throws
     * NoWhenBranchMatchedException, so every Difficulty constant needs a case here.
     */
    public final String resetMessageFor(Difficulty complexity) {
        switch (complexity) {
            case FAST:
                return getString(ResourceIds3.reset_stats_message_fast);
            case EASY:
                return getString(ResourceIds3.reset_stats_message_easy);
            case MEDIUM:
                return getString(ResourceIds3.reset_stats_message_medium);
            case HARD:
                return getString(ResourceIds3.reset_stats_message_hard);
            case EXPERT:
                return getString(ResourceIds3.reset_stats_message_expert);
            case GIANT:
                return getString(ResourceIds3.reset_stats_message_giant);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setListener(@Nullable ResetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NotNull DialogInterface dialog, int which) {
        // Only the positive button deletes data; the negative button just reaches the dismiss call
        // below.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Difficulty complexity = gameComplexity;
            // Each blockingGet waits on the calling thread until its delete finishes, so the
            // listener is told only after all three deletes complete.
            AppRepository.Companion.get().getGameStateStore().deleteByDifficulty(complexity).blockingGet();
            // Removes the target entries whose names TrendRecord builds for this difficulty, with
            // false as the second argument.
            AppRepository.Companion.get().getGameTargetStore().deleteByName(TrendRecord.Companion.winRateKey(complexity, false)).blockingGet();
            AppRepository.Companion.get().getGameTargetStore().deleteByName(TrendRecord.Companion.winStreakKey(complexity, false)).blockingGet();
            if (listener != null) {
                listener.onReset();
            }
            // Cleared before the dismiss below, so that onDismiss does not also log a cancel after
            // a confirm.
            logCancel = false;
            Companion.logResetEvent(AnalyticsEvent.stats_screen_reset_confirm, complexity);
        }
        dialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a name written by newInstance; a missing bundle or key, or a
        // name that matches no constant, throws here.
        String complexityName = getArguments().getString(ARG_GAME_COMPLEXITY);
        this.gameComplexity = Difficulty.valueOf(complexityName);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface arg0) {
        // Still true for any dismissal that did not come after a positive click, and each of those
        // is logged as a cancel.
        if (logCancel) {
            Companion.logResetEvent(AnalyticsEvent.stats_screen_reset_cancel, gameComplexity);
        }
        super.onDismiss(arg0);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog style is taken from the current theme's dialogTheme attribute.
        int theme = ThemeAttrs.getThemeResourceId(getContext(), R.attr.dialogTheme);
        return new AlertDialog.Builder(getActivity(), theme)
                .setTitle(ResourceIds3.reset_stats_title)
                .setMessage(resetMessageFor(gameComplexity))
                .setPositiveButton(ResourceIds3.reset_stats_confirm, this)
                .setNegativeButton(ResourceIds3.cancel, this)
                .create();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public interface ResetListener {
        void onReset();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Sends the event with the difficulty name attached through ComplexityUpdater.
         */
        public final void logResetEvent(AnalyticsEvent event, Difficulty complexity) {
            event.send(new ComplexityUpdater(complexity));
        }

        /** Create a new instance of the dialog for the given complexity */
        @NotNull
        public final StatsResetDialog newInstance(@NotNull Difficulty complexity) {
            StatsResetDialog dialog = new StatsResetDialog();
            Bundle bundle = new Bundle();
            // Stored by name so that onCreate can rebuild the enum with valueOf, including after
            // the fragment is recreated.
            bundle.putString(ARG_GAME_COMPLEXITY, complexity.name());
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
