/*
 * Supplies the trophy room's tabs: cups and medals, with an achievements tab between them when the
 * test flag is on. Titles and fragments are built once in the constructor from the same flag, so
 * the entry at each index matches its tab.
 */
package app.achievement;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrafen.sudoku.R;
import app.analytics2.CrashReporter;
import app.promo.abtest.TestFlags;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TrophyPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final boolean hasExtraTab = TestFlags.isEnabledInTest();
    public final String[] titles;

    public TrophyPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull Context context) {
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible tab is resumed.
        super(fragmentManager, 1);
        this.titles = this.hasExtraTab ? new String[]{context.getString(R.string.tab_cups), context.getString(R.string.tab_achievements), context.getString(R.string.tab_medals)} : new String[]{context.getString(R.string.tab_cups), context.getString(R.string.tab_medals)};
        this.fragments = this.hasExtraTab ? kotlin.collections.CollectionsKt.listOf(new Fragment[]{new MonthlyCupsFragment(), new TrophyAchievementsFragment(), new TrophyMedalsFragment()}) : kotlin.collections.CollectionsKt.listOf(new Fragment[]{new MonthlyCupsFragment(), new TrophyMedalsFragment()});
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Fragment fragment;
        int size = this.fragments.size();
        // An out-of-range position is logged and answered with a new cups fragment instead of
        // throwing.
        if (position < 0 || size <= position) {
            CrashReporter.logNonFatal("TrophyRoomAdapter, wrong position = " + position);
            fragment = new MonthlyCupsFragment();
        } else {
            fragment = this.fragments.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Count follows titles, which has the same length as fragments: 3 with the flag, 2
        // without.
        return this.titles.length;
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        String title = this.titles[position];
        return title;
    }
}
