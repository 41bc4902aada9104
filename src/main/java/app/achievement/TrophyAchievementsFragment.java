/*
 * Shows achievements in a three-column grid, grouped under beginner, advanced and master headings.
 * onCreateView builds the list with an adapter whose clicks open a viewer dialog and log
 * analytics. On every resume the achievement list is fetched, regrouped into title, divider and
 * achievement rows, and handed to the adapter. A pendingScroll flag, re-armed each time a view is
 * created, makes a load scroll once to the adapter's claimable index. The binding is cleared in
 * onDestroyView, so the load callback checks it for null before scrolling.
 */
package app.achievement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrafen.sudoku.R;
import app.analytics.EventTracker;
import app.achievement2.AchievementAnalytics;
import app.achievement2.AchievementManager;
import app.gui.binding.FragmentTrophyRoomAchievementsBinding;
import app.launch.BaseFragment;

import com.lorrafen.sudoku.achievement.Achievement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrophyAchievementsFragment extends BaseFragment {
    /**
     * Holds the inflated layout between onCreateView and onDestroyView; null outside that span.
     */
    public FragmentTrophyRoomAchievementsBinding binding;
    /**
     * Assigned in onCreateView; reading it earlier through getAdapter throws an
     * uninitialized-property exception.
     */
    public AchievementAdapter adapter;
    public HashMap _$_findViewCache;
    public final AchievementAnalytics achievementPrefs;
    /**
     * Stays true until a load has scrolled to a claimable item; onViewCreated sets it true again.
     */
    public boolean pendingScroll = true;
    public final AchievementManager trophyRepository = AchievementManager.Companion.getInstance();

    public TrophyAchievementsFragment() {
        // The analytics wrapper is built from the tracker singleton at construction, so it exists
        // before any view does.
        EventTracker instance = EventTracker.getInstance();
        this.achievementPrefs = new AchievementAnalytics(instance);
    }

    /**
     * Static accessors used by the callbacks below; getAdapter throws if the adapter has not been
     * set yet.
     */
    public static final AchievementAdapter getAdapter(TrophyAchievementsFragment fragment) {
        AchievementAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public static final FragmentTrophyRoomAchievementsBinding getBinding(TrophyAchievementsFragment fragment) {
        return fragment.binding;
    }

    public static final AchievementAnalytics getAchievementPrefs(TrophyAchievementsFragment fragment) {
        return fragment.achievementPrefs;
    }

    public static final boolean getPendingScroll(TrophyAchievementsFragment fragment) {
        return fragment.pendingScroll;
    }

    public static final void setPendingScroll(TrophyAchievementsFragment fragment, boolean pendingScroll) {
        fragment.pendingScroll = pendingScroll;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Retained instance: fields such as pendingScroll and trophyRepository survive
        // configuration changes, while the view and binding are recreated.
        setRetainInstance(true);
        FragmentTrophyRoomAchievementsBinding inflate = FragmentTrophyRoomAchievementsBinding.inflate(layoutInflater, viewGroup, false);
        AchievementAdapter achievementAdapter = new AchievementAdapter();
        // Each tap opens the viewer in the child fragment manager and then logs the tapped
        // achievement.
        achievementAdapter.setOnItemClick(achievement -> {
            AchievementViewerFragment.Companion.show(getChildFragmentManager(), achievement);
            getAchievementPrefs(TrophyAchievementsFragment.this).logAchievement(achievement);
            return Unit.INSTANCE;
        });
        this.adapter = achievementAdapter;
        RecyclerView recyclerView = inflate.achievements;
        AchievementAdapter achievementAdapter2 = this.adapter;
        if (achievementAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(achievementAdapter2);
        RecyclerView recyclerView2 = inflate.achievements;
        // Three columns; the span lookup lets title and divider rows fill the whole width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span comes from the row's view type, e.g. a title row (1) takes 3 spans and an
                // achievement row (0) takes 1.
                return TrophySpanSize.CALCULATOR.spanSize(getAdapter(TrophyAchievementsFragment.this).getItemViewType(position));
            }
        });
        recyclerView2.setLayoutManager(gridLayoutManager);
        this.binding = inflate;
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding dropped, a load that finishes after the view is gone skips its scroll.
        this.binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // All work runs in doOnSuccess on the main thread; the subscribe handlers do nothing, so
        // on failure the list keeps its previous items.
        Disposable disposable = this.trophyRepository.getAchievements().observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<List<Achievement>>() {
            @Override
            public void accept(List<Achievement> allAchievements) {
                // Group achievements by level, keeping their original order
                Map<String, List<Achievement>> achievementsByLevel = new LinkedHashMap<>();
                for (Achievement achievement : allAchievements) {
                    // Grouping key is the achievement's category; output order comes from the
                    // fixed level map below, not from this map.
                    String level = achievement.getCategory();
                    List<Achievement> group = achievementsByLevel.get(level);
                    if (group == null) {
                        group = new ArrayList<>();
                        achievementsByLevel.put(level, group);
                    }
                    group.add(achievement);
                }
                ArrayList<TrophyAchievementItem> items = new ArrayList<>();
                // Fixed level order beginner, advanced, master, each paired with its heading
                // string; categories missing from this map are never shown.
                for (Map.Entry entry : kotlin.collections.MapsKt.linkedMapOf(TuplesKt.to("beginner", R.string.level_beginner), TuplesKt.to("advanced", R.string.level_advanced),
                        TuplesKt.to("master", R.string.level_master)).entrySet()) {
                    List<Achievement> group = achievementsByLevel.get(entry.getKey());
                    if (group != null) {
                        // Within a level, rows follow achievement position rather than fetch
                        // order.
                        List<Achievement> sorted = CollectionsKt.sortedWith(group, new AchievementComparator<>());
                        if (sorted != null && !sorted.isEmpty()) {
                            // A divider goes before every heading except the first, so levels
                            // beginner and master give: title, items, divider, title, items.
                            if (!items.isEmpty()) {
                                // Mask 6 nulls both title and achievement for the divider row.
                                items.add(new TrophyAchievementItem(2, null, null, 6, null));
                            }
                            // Mask 4 keeps the heading text and nulls the achievement.
                            items.add(new TrophyAchievementItem(1, getString(((Number) entry.getValue()).intValue()), null, 4, null));
                            // Pre-sized to the sorted group's size.
                            Collection<TrophyAchievementItem> achievementItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                            for (Achievement achievement : sorted) {
                                // Mask 2 nulls the title, so each achievement row carries only its
                                // achievement.
                                achievementItems.add(new TrophyAchievementItem(0, null, achievement, 2, null));
                            }
                            items.addAll(achievementItems);
                        }
                    }
                }
                getAdapter(TrophyAchievementsFragment.this).setItems(items);
                // Only the first load with a positive claimable index scrolls; an index of 0 or
                // below leaves pendingScroll true, so a later load can still scroll.
                if (getPendingScroll(TrophyAchievementsFragment.this)) {
                    int position = getAdapter(TrophyAchievementsFragment.this).getClaimableIndex();
                    if (position > 0) {
                        FragmentTrophyRoomAchievementsBinding currentBinding = getBinding(TrophyAchievementsFragment.this);
                        // The binding can be null if the view was destroyed before the load
                        // finished.
                        if (currentBinding != null) {
                            RecyclerView recyclerView = currentBinding.achievements;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(position);
                            }
                        }
                        setPendingScroll(TrophyAchievementsFragment.this, false);
                    }
                }
            }
        }).subscribe(achievements -> { }, throwable -> { });
        // The subscription joins the resume-scoped disposables from BaseFragment.
        getResumeDisposable().add(disposable);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each new view re-arms the one-time scroll; without this the retained instance would keep
        // the old false value.
        this.pendingScroll = true;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The cache may never have been created, so it is cleared only when present.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
