/*
 * Backs a ViewPager with one postcard page per board-size rule and tracks how many pages are
 * unlocked. The unlocked count starts from the active page saved in EventLevelSettings and grows
 * only inside instantiateItem. When the active page is built, its grid's empty-cell count is
 * compared with that rule's area goal. Reaching the goal increments the count, saves it and
 * reports it to the listener; otherwise the page shows n/goal progress. Built views are cached by
 * position and cleared in destroyItem, so other methods can reach the live grid.
 */
package app.config2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.event.progress.EventLevelSettings;
import app.level.config.BoardConfig;
import app.level.config.BoardSizeDto;
import app.level.config.GridCellDto;
import app.level.generator.ThemeMedal;

import com.lorrafen.sudoku.gui.widgets.LevelGridView;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LevelPagerAdapter extends PagerAdapter {

    @NotNull
    public final Context                                context;
    public final BoardConfig                            config;
    public final BoardSizeDto[]                         rules;
    /**
     * Holds live page views indexed by position. A slot is null until its page is instantiated and
     * again after destroyItem.
     */
    public final View[]                                 views;
    /**
     * Index of the active page. Pages at or before it show as unlocked, and it can reach
     * getCount() once every page is done.
     */
    public       int                                    unlockedLevels;
    @Nullable
    public       Function1<? super Integer, Unit>       levelSelectedListener;

    public LevelPagerAdapter(@NotNull Context context,
                             @NotNull BoardConfig config,
                             @NotNull BoardSizeDto[] rules) {
        super();

        this.context = context;
        this.config = config;
        this.rules = rules;
        views = new View[rules.length];

        // Restores progress saved by a previous adapter for the same board config value.
        unlockedLevels = new EventLevelSettings(context, config.getValue()).getPostcardActivePage();
    }

    public final int getUnlockedLevels() {
        return unlockedLevels;
    }

    public final int getCurrentLevelGoal() {
        // Returns 0 when every page is unlocked or the active rule is null. For example,
        // unlockedLevels 3 with 3 rules gives 0.
        return unlockedLevels < getCount() && rules[unlockedLevels] != null ? rules[unlockedLevels].getArea() : 0;
    }

    @Nullable
    public View getViewAt(int position) {
        // getOrNull returns null for an out-of-range position instead of throwing.
        return ArraysKt.getOrNull(views, position);
    }

    @Nullable
    public GridCellDto getSelectedCell() {
        LevelGridView grid = null;
        // The bounds check covers the case where every page is unlocked and unlockedLevels equals
        // the array length.
        View v = unlockedLevels < views.length ? views[unlockedLevels] : null;
        if (v != null) {
            grid = v.findViewById(ResourceIds.levelsGrid);
        }
        if (grid != null) {
            return grid.getSelectedCell();
        }
        return null;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container,
                            int position,
                            @NotNull Object obj) {
        View v = !(obj instanceof View) ? null : (View) obj;
        // Clearing the cache slot keeps getSelectedCell and updateActiveGrid from reaching a view
        // the pager has removed.
        views[position] = null;
        container.removeView(v);
    }

    public final void updateActiveGrid(int currentPage) {
        boolean b = currentPage == unlockedLevels;
        // Clamps to the last page once everything is unlocked: with 4 rules and unlockedLevels 4
        // it reads views[3]. The slot is null if that page is not currently instantiated.
        View v = views[unlockedLevels < getCount() ? unlockedLevels : getCount() - 1];
        if (v != null) {
            LevelGridView grid = v.findViewById(ResourceIds.levelsGrid);
            if (grid != null) {
                grid.setActive(b);
            }
        }
    }

    public final void setLevelSelectedListener(@Nullable Function1<? super Integer, Unit> function1) {
        levelSelectedListener = function1;
    }

    @Override
    public int getCount() {
        return rules.length;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container,
                                  int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_postcard_page, container, false);
        TextView progress = view.findViewById(ResourceIds.progress);

        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Progress stays invisible unless this is the
        // active page and it is still under its goal.
        int newVisibility = 4;
        if (unlockedLevels == position) {
            ((LevelGridView) view.findViewById(ResourceIds.levelsGrid)).setGame(config,
                    rules[position]);
            Drawable icon = ContextCompat.getDrawable(view.getContext(), ResourceIds2.progressIcon);
            int n = ((LevelGridView) view.findViewById(ResourceIds.levelsGrid)).countEmptyCells();
            // With a goal area of 9, 9 or more empty cells unlocks the next page, while 5 empty
            // cells shows "5/9".
            if (n >= getCurrentLevelGoal()) {
                // Goal reached: unlock the next page, persist it and notify the listener
                unlockedLevels++;
                Context context = view.getContext();
                new EventLevelSettings(context, config.getValue())
                        .setPostcardActivePage(unlockedLevels);

                Function1<? super Integer, Unit> listener = levelSelectedListener;
                if (listener != null) {
                    // Passes the pre-increment value, i.e. the position of the page that was just
                    // completed.
                    listener.invoke(unlockedLevels - 1);
                }

            } else {
                String s = n + "/" + getCurrentLevelGoal();
                ((TextView) view.findViewById(ResourceIds.progress)).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                TextView progress2 = view.findViewById(ResourceIds.progress);
                progress2.setText(s);
                newVisibility = 0;
            }
        }

        progress.setVisibility(newVisibility);
        LevelGridView levelsGrid = view.findViewById(ResourceIds.levelsGrid);
        TextView progress2 = view.findViewById(ResourceIds.progress);
        // The grid copies the progress visibility, so it is visible only on the active page while
        // that page is under its goal.
        levelsGrid.setVisibility(progress2.getVisibility());

        ConstraintLayout l = view.findViewById(ResourceIds.locked);
        // The lock overlay is hidden for pages at or before unlockedLevels and shown for later
        // pages. The value read here already includes any increment made above.
        l.setVisibility(unlockedLevels >= position ? 4 : 0);

        FrameLayout postcardImage = view.findViewById(ResourceIds.postcardImage);
        BoardSizeDto rule = rules[position];
        Drawable drawable = null;
        // A page with no rule or no medal gets a null background, which clears any background on
        // the image frame.
        ThemeMedal medal = rule != null ? rule.getMedal() : null;
        if (medal != null) {
            drawable = medal.loadIcon(view.getContext());
        }

        postcardImage.setBackground(drawable);
        // The view is cached before it is added, so getViewAt and the grid helpers can find it
        // right away.
        views[position] = view;
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view,
                                    @NotNull Object obj) {
        // The view itself is the key returned by instantiateItem, so identity via equals matches a
        // page to its object.
        return view.equals(obj);
    }
}
