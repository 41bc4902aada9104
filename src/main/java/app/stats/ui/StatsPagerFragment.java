/*
 * Shows a tabbed pager of statistics pages below a toolbar, with one page for each default
 * difficulty plus a final page. newInstance stores a starting tab taken from an intent in the
 * fragment arguments, and onCreateView reads it back, builds the adapter, selects that tab and
 * adds a page listener. Every selected page, including the first one shown, sends an analytics
 * event: the event for the difficulty at that index, or the daily event for the extra page. The
 * binding is held only between onCreateView and onDestroyView.
 */
package app.stats.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds3;
import app.analytics2.AnalyticsEvent;
import app.level.generator.Difficulty;
import app.gui.binding.StatsPagerBinding;
import app.launch.RecreatingFragment;
import app.game.ui.BaseGameActivity;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment containing statistics views as pages.
 */
public final class StatsPagerFragment extends RecreatingFragment {
    public static final Companion Companion = new Companion();
    /**
     * Argument key that newInstance writes and onCreateView reads.
     */
    private static final String ARG_ACTIVE_TAB_INDEX = "active_tab_index";

    @Nullable
    public StatsPagerBinding binding;
    public HashMap _$_findViewCache;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // Retain this fragment across configuration changes
        setRetainInstance(true);

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stats_pager, container, false);

        Bundle arguments = getArguments();
        // When there are no arguments or the key is absent, the first tab (index 0) opens.
        int tabIndex = arguments != null ? arguments.getInt(ARG_ACTIVE_TAB_INDEX, 0) : 0;
        // updateStatsForPage recomputes this same array, so the adapter and the analytics mapping
        // agree on which difficulty each index stands for.
        Difficulty[] complexities = ContextUtilsKt.getDefaultComplexityValues(context);
        StatsPagerAdapter adapter = new StatsPagerAdapter(context, complexities, getChildFragmentManager());

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(tabIndex);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateStatsForPage(position);
            }
        });
        // The listener is added after setCurrentItem, so the starting page is logged here;
        // getCurrentItem is used because ViewPager clamps an out-of-range tabIndex.
        updateStatsForPage(binding.viewPager.getCurrentItem());

        FragmentActivity activity = getActivity();
        // The toolbar gets a title and becomes the action bar only when the host is a
        // BaseGameActivity.
        if (activity instanceof BaseGameActivity) {
            binding.toolbar.setTitle(ResourceIds3.statsTitle);
            ((BaseGameActivity) activity).setupActionBar(binding.toolbar, false);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment instance is retained and outlives its view, so it must not
        // keep the destroyed view hierarchy.
        binding = null;
        _$_clearFindViewByIdCache();
    }

    /**
     * Maps a page index to an analytics event: an index inside the difficulty array sends that
     * difficulty's event, and any other index sends the daily one. With 6 difficulties, index 2
     * sends the event for complexities[2] and index 6 sends stats_screen_daily.
     */
    public final void updateStatsForPage(int index) {
        Context context = getContext();
        Difficulty[] complexities;
        // With no context, or with null values, an empty array is used, so every index falls
        // through to the daily event.
        if (context == null || (complexities = ContextUtilsKt.getDefaultComplexityValues(context)) == null) {
            complexities = new Difficulty[0];
        }

        if (index >= 0 && index < complexities.length) {
            switch (complexities[index]) {
                case FAST:
                    AnalyticsEvent.stats_screen_fast.send(null);
                    break;
                case EASY:
                    AnalyticsEvent.stats_screen_easy.send(null);
                    break;
                case MEDIUM:
                    AnalyticsEvent.stats_screen_medium.send(null);
                    break;
                case HARD:
                    AnalyticsEvent.stats_screen_hard.send(null);
                    break;
                case EXPERT:
                    AnalyticsEvent.stats_screen_expert.send(null);
                    break;
                case GIANT:
                    AnalyticsEvent.stats_screen_giant.send(null);
                    break;
                // A difficulty that has no case here sends no event.
                default:
                    break;
            }
        } else {
            AnalyticsEvent.stats_screen_daily.send(null);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Only the static factory lives here; it builds the fragment together with its arguments.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Creates and returns a new instance of the statistics fragment.
         *
         * @param i
         *            the intent used to extract the init values
         * @return a new instance of this fragment
         */
        @NotNull
        public final StatsPagerFragment newInstance(@NotNull Intent i) {
            StatsPagerFragment fragment = new StatsPagerFragment();
            Bundle bundle = new Bundle();
            // The intent's active tab index becomes the page that is selected when the view is
            // first created.
            bundle.putInt(ARG_ACTIVE_TAB_INDEX, IntentExtras.activeTabIndex(i));
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
