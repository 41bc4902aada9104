/*
 * Binds the tutorial screen's layout: a ViewPager, a TabLayout and close, next and done buttons,
 * each looked up once by id when the binding is built. The static inflate methods inflate
 * fragment_tutorial, and the bind methods wrap a view that already exists. Both hand back an
 * app.core.sudoku.databinding.TutorialFragmentBinding instance, unless bind finds a binding of
 * this type already on the view. Setting a presenter wires the three buttons to it and raises a
 * change for the presenter property.
 */
package com.studio.game.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_tutorial.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class FragmentTutorialBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.Button closeButton;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final android.widget.Button doneButton;

    /**
     * Held so that getPresenter can return it; while it is null, no button is wired.
     */
    @Nullable
    protected h.e.s.c0.tutorial.PagerState mPresenter;

    /**
     * Each call replaces all three click listeners, so a new presenter fully takes over from the
     * previous one, and null removes them: next calls goNext, close calls onClose and done calls
     * finishView.
     */
    public void setPresenter(@Nullable h.e.s.c0.tutorial.PagerState presenter) {
        this.mPresenter = presenter;
        this.nextButton.setOnClickListener(presenter == null ? null : v -> presenter.goNext());
        this.closeButton.setOnClickListener(presenter == null ? null : v -> presenter.onClose());
        this.doneButton.setOnClickListener(presenter == null ? null : v -> presenter.finishView());
        // Tells registered property observers that the presenter changed, using its BR id.
        notifyPropertyChanged(com.lorrafen.sudoku.BR.presenter);
    }

    @Nullable
    public h.e.s.c0.tutorial.PagerState getPresenter() {
        return mPresenter;
    }

    protected FragmentTutorialBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.doneButton = root.findViewById(R.id.doneButton);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflated with attach set to false, so the root only supplies layout params. The view is
        // added by hand below and only when a root was given, so attachToRoot with a null root
        // just returns the detached view.
        View view = inflater.inflate(R.layout.fragment_tutorial, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The component is cast to DataBindingComponent, so a non-null value of another type
        // throws ClassCastException.
        return new app.core.sudoku.databinding.TutorialFragmentBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding already tied to this view, so binding twice gives the same object
        // without looking up the views again; the component is ignored in that case.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof FragmentTutorialBinding) {
            return (FragmentTutorialBinding) existing;
        }
        return new app.core.sudoku.databinding.TutorialFragmentBinding((DataBindingComponent) component, view);
    }

}
