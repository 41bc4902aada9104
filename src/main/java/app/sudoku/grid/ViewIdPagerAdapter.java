/*
 * Pages a ViewPager over views that already sit inside its container, keyed by resource id in
 * insertion order; each page's object is the view itself, found rather than created.
 */
package app.sudoku.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewIdPagerAdapter extends PagerAdapter {
    public List<Integer> pageIds = new ArrayList<>();

    public void addPageId(int id) {
        this.pageIds.add(Integer.valueOf(id));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.pageIds.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        // Position indexes pageIds, so the page order is the order of the addPageId calls, and a
        // repeated id yields the same view twice.
        return container.findViewById(this.pageIds.get(position).intValue());
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
