/*
 * A dialog that hosts the trophy-room tabs in a ViewPager. It is opened and controlled through the
 * static Launcher, which finds it by the tag "trophy_room_dialog". onCreate reads the launch
 * arguments, sends a show_trophy analytics event and builds the pager adapter. onCreateView and
 * onViewCreated then wire the pager and select the requested tab. While resumed, and only when the
 * test flag is on, an achievement-count stream updates the badge on tab 1. That subscription lives
 * in resumeDisposable, which is cleared on pause and disposed on destroy. Phones get a full-screen
 * window; tablets get fixed dimensions from resources.
 */
package app.achievement;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import analytics.event.Event;
import com.lorrafen.sudoku.R;
import app.games.stats.AchievementRepository;
import app.storage.AppRepository;
import app.core.sudoku.databinding.TrophyRoomDialogBinding;
import app.promo.abtest.TestFlags;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEvents;
import h.e.s.d0.prefs.AppPrefs;
import app.event.progress.EventLevelSettings;
import app.theme.ThemeAttrs;
import app.ui.util2.ContextUtilsKt;

import com.lorrafen.sudoku.gui.trophy.TrophyTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrophyRoomDialog extends DialogFragment {
    public final SeasonalEvents repository;
    public final AchievementRepository statsRepository;
    public final boolean enabled;
    public TrophyRoomDialogBinding binding;
    public TrophyPagerAdapter pagerAdapter;
    /**
     * Null until arguments are read. When present, it picks the tab selected once the view exists.
     */
    public Integer activeTabIndex;
    @NotNull
    public CompositeDisposable resumeDisposable;
    public static final Launcher Companion = new Launcher(null);
    public HashMap findViewCache;

    /**
     * Status for analytics. With an active event it is "completed" when the current level is past
     * the level count (for example level 11 of 10) and "started" otherwise. With only an upcoming
     * event it is "coming", and with neither it is "absent".
     */
    public final String computeEventStatus() {
        SeasonalEvents events = this.repository;
        SeasonalEvent activeEvent = events.getActiveEvent();
        String status;
        if (activeEvent != null) {
            Context context = this.requireContext();
            int eventId = activeEvent.getId();
            EventLevelSettings settings = new EventLevelSettings(context, eventId);
            if (settings.getCurrentLevel() > settings.getLevelsCount()) {
                status = "completed";
            } else {
                status = "started";
            }
        } else if (events.getUpcomingEvent() != null) {
            status = "coming";
        } else {
            status = null;
        }

        String result = status;
        if (status == null) {
            result = "absent";
        }

        return result;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = this.requireContext();
        // Only tablets are resized here, using the fixed dialog dimensions. Phones are handled in
        // onStart.
        if (ContextUtilsKt.isTabletApp(context)) {
            TrophyRoomDialogBinding dialogBinding = this.binding;
            if (dialogBinding != null) {
                ViewGroup windowView = dialogBinding.window;
                ViewGroup.LayoutParams params = windowView.getLayoutParams();
                params.width = this.getResources().getDimensionPixelSize(R.dimen.trophy_dialog_width);
                params.height = this.getResources().getDimensionPixelSize(R.dimen.trophy_dialog_height);
                windowView = dialogBinding.window;
                windowView.setLayoutParams(params);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeDisposable = new CompositeDisposable();
        String from = "undefine";
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // When the origin key is missing, the "undefine" default is kept.
            from = arguments.getString("arg.open.from", from);
            arguments.getString("arg.achievement.id");
            // Bundle.getInt returns 0 for a missing key, so any arguments bundle makes the first
            // tab the requested one.
            this.activeTabIndex = arguments.getInt("arg.active.tab.index");
        }

        final String openedFrom = from;
        // The status is computed inside the builder callback, so it reflects the seasonal event
        // state when the event is built.
        AnalyticsEvent.show_trophy.send(new Function1<Event.EventBuilder, Event.EventBuilder>() {
            @Override
            public Event.EventBuilder invoke(@NotNull Event.EventBuilder event) {
                return event.put(AnalyticsParam.from, openedFrom)
                        .put(AnalyticsParam.event_status, TrophyRoomDialog.getEventStatus(TrophyRoomDialog.this));
            }
        });
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Context context = this.requireContext();
        // Pages are child fragments, so they are owned by this dialog's child fragment manager.
        this.pagerAdapter = new TrophyPagerAdapter(childFragmentManager, context);
        Context prefsContext = this.requireContext();
        AppPrefs prefs = new AppPrefs(prefsContext);
        prefs.setCount(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the pager adapter and subscriptions across configuration changes, since onCreate
        // is not run again.
        this.setRetainInstance(true);
        this.binding = TrophyRoomDialogBinding.inflate(inflater, container, false);
        TrophyRoomDialogBinding dialogBinding = this.binding;
        View root;
        if (dialogBinding != null) {
            ViewPager viewPager = dialogBinding.viewPager;
            viewPager.setAdapter(this.pagerAdapter);
            dialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TrophyRoomDialog.this.dismiss();
                }
            });
            root = dialogBinding.getRoot();
        } else {
            root = null;
        }

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear in onPause, makes the container refuse later additions. That is
        // fine once the fragment is gone for good.
        this.resumeDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        this.clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear disposes the badge subscription but leaves the container reusable for the next
        // onResume.
        this.resumeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.enabled) {
            // distinctUntilChanged skips repeated equal counts, so the badge on tab 1 is redrawn
            // only when the achievement count changes. The binding is checked because the view may
            // already be destroyed when a value arrives.
            Disposable disposable = this.statsRepository.observeCount().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Integer>() {
                @Override
                public final void accept(Integer count) {
                    Timber.d("update dots-badge -> achievements = %d", count);
                    TrophyRoomDialogBinding dialogBinding = TrophyRoomDialog.getBinding(TrophyRoomDialog.this);
                    if (dialogBinding != null) {
                        TrophyTabLayout tabLayout = dialogBinding.tabLayout;
                        if (tabLayout != null) {
                            tabLayout.setTabBadgeCount(1, count);
                        }

                    }
                }
            }).subscribe();
            this.resumeDisposable.add(disposable);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = this.requireContext();
        if (!ContextUtilsKt.isTabletApp(context)) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for both width and height, so on phones the dialog fills
                    // the screen.
                    window.setLayout(-1, -1);
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Integer tabIndex = this.activeTabIndex;
        if (tabIndex != null) {
            int index = tabIndex;
            TrophyRoomDialogBinding dialogBinding = this.binding;
            if (dialogBinding != null) {
                ViewPager viewPager = dialogBinding.viewPager;
                if (viewPager != null) {
                    // Caps the requested index at the adapter's page count before handing it to
                    // the pager.
                    viewPager.setCurrentItem(Math.min(index, this.pagerAdapter.getCount()));
                }
            }
        }

    }

    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public static final TrophyPagerAdapter getPagerAdapter(TrophyRoomDialog dialog) {
        return dialog.pagerAdapter;
    }

    public static final TrophyRoomDialogBinding getBinding(TrophyRoomDialog dialog) {
        return dialog.binding;
    }

    public static final String getEventStatus(TrophyRoomDialog dialog) {
        return dialog.computeEventStatus();
    }

    /**
     * Dependencies come from app-wide singletons, so the no-argument constructor the framework
     * uses on re-creation still works.
     */
    public TrophyRoomDialog() {
        this.repository = RemoteConfig.Companion.getSeasonalEvents();
        this.statsRepository = AppRepository.Companion.getInstance().getBoardStore();
        this.enabled = TestFlags.isEnabledInTest();
    }

    public static final class Launcher {
        public Launcher() {
        }

        // Bits 4 and 8 of the mask drop the achievement id and the tab index
        public static void showWithDefaults(Launcher launcher, FragmentActivity activity, String from, String achievementId, Integer tabIndex, int mask, Object marker) {
            // The activity and origin are always passed through unchanged, and the marker argument
            // is ignored.
            launcher.show(activity, from, (mask & 4) != 0 ? null : achievementId, (mask & 8) != 0 ? null : tabIndex);
        }

        public final void closeExisting(@NotNull FragmentActivity activity) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("trophy_room_dialog");
            DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
            if (dialogFragment != null) {
                // dismissAllowingStateLoss lets the old dialog be removed even after the activity
                // state has been saved.
                dialogFragment.dismissAllowingStateLoss();
            }

        }

        public final void selectLastTab(@NotNull FragmentActivity activity) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("trophy_room_dialog");
            TrophyRoomDialog dialog = fragment instanceof TrophyRoomDialog ? (TrophyRoomDialog) fragment : null;
            if (dialog != null) {
                TrophyRoomDialogBinding dialogBinding = TrophyRoomDialog.getBinding(dialog);
                if (dialogBinding != null) {
                    ViewPager viewPager = dialogBinding.viewPager;
                    if (viewPager != null) {
                        // Selects the last page, for example index 2 when there are 3 pages. It
                        // does nothing unless the dialog exists and its view is currently created.
                        viewPager.setCurrentItem(TrophyRoomDialog.getPagerAdapter(dialog).getCount() - 1);
                    }
                }
            }

        }

        public final void show(@NotNull FragmentActivity activity, @Nullable String from, @Nullable String achievementId, @Nullable Integer tabIndex) {
            // Dismisses any dialog already under the tag first, so at most one trophy room is
            // shown.
            this.closeExisting(activity);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Bundle args = new Bundle();
            // Only non-null values are written. Readers fall back to their defaults, or to 0 for
            // the tab index, when a key is absent.
            if (from != null) {
                args.putString("arg.open.from", from);
            }

            if (achievementId != null) {
                args.putString("arg.achievement.id", achievementId);
            }

            if (tabIndex != null) {
                args.putInt("arg.active.tab.index", tabIndex);
            }

            TrophyRoomDialog dialog = new TrophyRoomDialog();
            dialog.setArguments(args);
            // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the theme's dialog theme
            // resource.
            dialog.setStyle(2, ThemeAttrs.getThemeResourceId(activity, R.attr.dialogTheme));
            dialog.setCancelable(true);
            // If the manager has saved state or is destroyed, the new dialog is silently not
            // shown, avoiding an illegal-state commit.
            if (!fm.isStateSaved() && !fm.isDestroyed()) {
                dialog.show(ft, "trophy_room_dialog");
            }

        }

        @Nullable
        public final Bitmap captureSnapshot(@NotNull FragmentActivity activity) {
            // Returns null unless the tagged dialog and its window both exist.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("trophy_room_dialog");
            DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
            Bitmap bitmap = null;
            if (dialogFragment != null) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        Rect windowRect = new Rect();
                        window.getDecorView().getWindowVisibleDisplayFrame(windowRect);
                        // The snapshot is drawn at half size
                        bitmap = Bitmap.createBitmap((int) (windowRect.width() * 0.5F), (int) (windowRect.height() * 0.5F), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.scale(0.5F, 0.5F);
                        // The visible frame's top-left is moved to the bitmap origin. A 1080×1920
                        // frame at top 63 becomes a 540×960 bitmap, with the area below the top 63
                        // pixels starting at its first row.
                        canvas.translate(-(float) windowRect.left, -(float) windowRect.top);
                        if (ContextUtilsKt.isTabletApp(activity)) {
                            Window activityWindow = activity.getWindow();
                            // On tablets the activity behind the dialog is drawn first, so the
                            // dialog's smaller window appears over it in the snapshot.
                            activityWindow.getDecorView().draw(canvas);
                        }

                        window.getDecorView().draw(canvas);
                    }
                }
            }

            return bitmap;
        }

        /**
         * Delegates to the no-argument constructor. Companion is created through this one.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
