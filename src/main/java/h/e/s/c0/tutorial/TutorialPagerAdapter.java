/*
 * Adapts a TutorialPages provider to the ViewPager, creating each page fragment on demand and
 * taking the page count from the provider.
 */
package h.e.s.c0.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import org.jetbrains.annotations.NotNull;

public final class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    public final TutorialPages provider;

    public TutorialPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull TutorialPages provider) {
        // behavior flag 1: only the current page is resumed
        super(fragmentManager, 1);
        this.provider = provider;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        // Off-screen pages are destroyed with their state saved, so this can be called again for a
        // position already shown.
        return provider.createPage(position);
    }

    @Override
    public int getCount() {
        return provider.getSize();
    }
}
