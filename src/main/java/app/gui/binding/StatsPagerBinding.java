/*
 * Holds the toolbar, tab strip and pager views of fragment_stats_pager as fields, so callers reach
 * them without repeated lookups. Every inflate overload ends in the four-argument one, which
 * inflates the layout and wraps the view in a new binding. bind instead returns the binding
 * already tagged on a view when there is one. The constructor tags the root and requests a rebind,
 * and since the layout binds no variables or expressions, the data-binding hooks below do nothing.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_stats_pager.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class StatsPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public StatsPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange never reacting.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabs = root.findViewById(R.id.tabs);
        this.viewPager = root.findViewById(R.id.viewPager);
        // Tagging the root lets DataBindingUtil.getBinding return this instance later, so bind on
        // the same view reuses it instead of building a second binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StatsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false still gives the new view root's layout parameters.
        // Adding it by hand below means that a null root with attachToRoot true just returns a
        // detached view.
        View view = inflater.inflate(R.layout.fragment_stats_pager, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A component that is not a DataBindingComponent fails here with ClassCastException. The
        // default component passed by the shorter overloads may be null, and the constructor
        // accepts that.
        return new app.gui.binding.StatsPagerBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static StatsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static StatsPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsPagerBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof StatsPagerBinding) {
            return (StatsPagerBinding) existing;
        }
        return new app.gui.binding.StatsPagerBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound by expressions in this layout
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

}
