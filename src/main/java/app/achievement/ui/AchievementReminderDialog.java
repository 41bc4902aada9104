/*
 * Shows a cancelable reminder dialog that offers to open the trophy room and logs three analytics
 * events through AchievementAnalytics: "shown" when the fragment is created, "claim" when the user
 * opens the trophy room, and "later" for every other way the dialog closes. The logOnDismiss flag
 * links the trophy-room button to onDismiss, which runs on any dismissal. Dialogs are created
 * through Launcher, which is given ReminderDialogConstructor as its factory and shows them under a
 * fixed tag.
 */
package app.achievement.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.achievement.TrophyRoomDialog;
import app.analytics.EventTracker;
import app.achievement2.AchievementAnalytics;
import app.debug.BaseDialogFragment;
import app.gui.binding.ReminderAchievementBinding;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchievementReminderDialog extends BaseDialogFragment {
    public static final Launcher launcher = new Launcher();
    public HashMap _$_findViewCache;
    public final AchievementAnalytics analytics = new AchievementAnalytics(EventTracker.getInstance());
    // Set to false once the user claimed, so dismissing does not also log "later"
    public boolean logOnDismiss = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every onCreate call, before any view exists, so it does not depend on the
        // layout inflating.
        analytics.logReminderShown();
        logOnDismiss = true;
        // Cancelable, so the back key closes the dialog through onDismiss, which counts as
        // "later".
        setCancelable(true);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ReminderAchievementBinding binding = ReminderAchievementBinding.inflate(inflater, container, false);
        binding.buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The flag is left untouched, so the onDismiss triggered here logs "later".
                AchievementReminderDialog.this.dismiss();
            }
        });
        binding.buttonTrophyRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = AchievementReminderDialog.this.getActivity();
                AppCompatActivity compatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                // If the host is not an AppCompatActivity, no claim is logged and the trophy room
                // is not opened; the dialog still closes below with the flag still true, so that
                // path logs "later".
                if (compatActivity != null) {
                    logOnDismiss = false;
                    analytics.logReminderClaim();

                    TrophyRoomDialog.Launcher.showWithDefaults(TrophyRoomDialog.Companion, compatActivity, "reminder", null, 1, 4, null);
                }
                AchievementReminderDialog.this.dismiss();
            }
        });
        FrameLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // The flag is read before super.onDismiss, so the event is decided by the state left by
        // the button handlers.
        if (logOnDismiss) {
            analytics.logReminderLater();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the view cache only when the map has been allocated; a null map is left alone.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so cache entries tied to the destroyed view hierarchy
        // are dropped before any new view is created.
        _$_clearFindViewByIdCache();
    }

    public static final class Launcher extends BaseDialogFragment.FragmentLauncher<AchievementReminderDialog> {
        public Launcher() {
            super(ReminderDialogConstructor.INSTANCE);
        }

        public final void show(@NotNull FragmentActivity activity) {
            // The dialog reads no arguments, so an empty Bundle is passed along with the fixed
            // tag.
            super.show(activity, "achievement_reminder_dialog", new Bundle());
        }
    }
}
