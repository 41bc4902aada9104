/*
 * Click handler for the onboarding pager's next button. Each click looks up the pager in the root
 * view and reads its current page, then either moves one page forward or dismisses the owning
 * dialog.
 */
package app.tutorial2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.res.ResourceIds2;

public final class NextClickListener implements View.OnClickListener {
    public final View root;
    public final OnboardingPagerDialog owner;

    /** Advances to the next page; on the last page (index 2) closes the dialog. */
    @Override
    public final void onClick(View it) {
        ViewPager viewPager = (ViewPager)this.root.findViewById(ResourceIds2.viewPager);
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
        case 2:
            this.owner.dismiss();
            break;
        case 0:
        case 1:
            ((ViewPager)this.root.findViewById(ResourceIds2.viewPager)).setCurrentItem(currentItem + 1, true);
            break;
        // Indices outside 0 to 2 do nothing.
        default:
            break;
        }

    }

    public NextClickListener(View root, OnboardingPagerDialog owner) {
        this.root = root;
        this.owner = owner;
    }



}
