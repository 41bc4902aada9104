/*
 * Resolves one layout, fragment_stats_pager. getDataBinder maps its resource id to a local
 * constant and builds StatsPagerBinding, and getLayoutId maps the layout's tag back to the
 * resource id. For any other layout, getDataBinder returns null and getLayoutId returns 0.
 */
package com.lorrafen.sudoku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.sudoku.R;

import java.util.Collections;
import java.util.List;

/**
 * Written by hand: maps the data-binding layouts that the code inflates through
 * DataBindingUtil but that com.lorrafen.sudoku.DataBinderMapperImpl does not list.
 */
public class ExtraLayoutsDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENT_STATS_PAGER = 1;

    /**
     * get returns 0 for an unknown resource id, and 0 matches no case, so the switch below falls
     * to default.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats_pager, LAYOUT_FRAGMENT_STATS_PAGER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_FRAGMENT_STATS_PAGER:
                return new app.gui.binding.StatsPagerBinding(component, view);
            default:
                return null;
        }
    }

    /**
     * Only single-root layouts are handled; an array with more than one view gives null, as does a
     * null or empty one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only this exact tag matches; every other tag gives 0.
        if ("layout/fragment_stats_pager_0".equals(tag)) {
            return R.layout.fragment_stats_pager;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper declares no binding variables, so no id maps to a name.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mapper depends on no other mapper.
        return Collections.emptyList();
    }
}
