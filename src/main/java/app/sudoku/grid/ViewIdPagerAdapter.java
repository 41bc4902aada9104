package app.sudoku.grid;

import android.view.View;
import android.view.ViewGroup;

import g.h0.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are not inflated here. Each page is an existing child of the container, looked up by the
 * id registered through addPageId.
 */
public class ViewIdPagerAdapter extends a {
    public List<Integer> pageIds = new ArrayList<>();

    public void addPageId(int id) {
        this.pageIds.add(Integer.valueOf(id));
    }

    @Override // g.h0.a.a
    public int getCount() {
        return this.pageIds.size();
    }

    @Override // g.h0.a.a
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override // g.h0.a.a
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById(this.pageIds.get(position).intValue());
    }

    @Override // g.h0.a.a
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
