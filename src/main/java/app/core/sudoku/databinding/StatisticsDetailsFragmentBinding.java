/*
 * Holds the title text and the LinearLayout container of the fragment_statistics_details layout,
 * both resolved by id in the constructor and kept in final fields. The inflate overloads default
 * the parent to null or the component to DataBindingUtil's default, then all reach the
 * four-argument inflate, which inflates, optionally attaches and constructs. bind reuses a
 * same-type binding found on the view before making a new one. Since nothing in the layout is
 * bound by expressions, setVariable, onFieldChange, executeBindings and hasPendingBindings report
 * or do nothing.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_statistics_details.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class StatisticsDetailsFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView detailsTitle;

    @NonNull
    public final android.widget.LinearLayout detailsContainer;

    public StatisticsDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If either id is absent from the tree the field becomes null, so code filling
        // detailsContainer relies on the layout keeping these ids.
        this.detailsTitle = root.findViewById(R.id.detailsTitle);
        this.detailsContainer = root.findViewById(R.id.detailsContainer);
        // Without this tag, bind on the same root could not find this instance and would build a
        // duplicate binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation never attaches directly; the root is used only for layout params, and
        // attaching happens below when attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.fragment_statistics_details, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A component that is not a DataBindingComponent fails this cast with ClassCastException;
        // null passes through.
        return new app.core.sudoku.databinding.StatisticsDetailsFragmentBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatisticsDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Any other binding type already on the view is not reused, so a fresh binding is created
        // for the same view.
        if (existing instanceof StatisticsDetailsFragmentBinding) {
            return (StatisticsDetailsFragmentBinding) existing;
        }
        return new app.core.sudoku.databinding.StatisticsDetailsFragmentBinding((DataBindingComponent) component, view);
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
        // The scheduled rebind reaches the empty executeBindings, so views keep whatever callers
        // set on them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because there is no bound state that could be dirty.
        return false;
    }

}
