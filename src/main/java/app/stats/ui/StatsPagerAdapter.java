/*
 * Supplies ViewPager pages, one for each difficulty in the given array plus one extra last page.
 * Page titles are read from string resources through the stored context.
 */
package app.stats.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.res.ResourceIds3;
import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts pages for the game stats.
 *
 * @param context         the context used to read the tab titles
 */
public final class StatsPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final Difficulty[] complexities;

    public StatsPagerAdapter(@NotNull Context context, @NotNull Difficulty[] complexities, @NotNull FragmentManager fragmentManager) {
        // With this behaviour only the visible page reaches the resumed state, while the other
        // created pages stop before it.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.complexities = complexities;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        // Pages are created from their position alone, and the difficulty array is not passed to
        // them.
        return StatisticsFragment.Companion.create(position);
    }

    @Override
    public int getCount() {
        // The extra page sits after the difficulties, so an array of 6 difficulties gives 7 pages.
        return complexities.length + 1;
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        // Any position past the end of the array, which here means the extra page at index
        // complexities.length, gets the all-stats title; every other position uses its
        // difficulty's own name resource.
        int resId = complexities.length > position ? complexities[position].getNameResId() : ResourceIds3.allStatsTitle;
        return context.getString(resId);
    }
}
