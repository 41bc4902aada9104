/*
 * Binds the start screen's logo text and progress bar, and unlike the other bindings it is
 * concrete: the factories construct it directly. The constructor finds both views, tags the root
 * so DataBindingUtil.getBinding can find this binding later, and marks everything for rebinding.
 * With no variables and no observed fields, the binding overrides accept nothing and
 * executeBindings does nothing, so the class only holds the two view references.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout activity_start.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class ActivityStartBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView startLogo;

    @NonNull
    public final android.widget.ProgressBar startProgress;

    public ActivityStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.startLogo = root.findViewById(R.id.startLogo);
        this.startProgress = root.findViewById(R.id.startProgress);
        // Tagging the root is what lets bind later find and return this same binding for the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is inflated detached, and added to the root below only when attachToRoot is
        // true and a root exists.
        View view = inflater.inflate(R.layout.activity_start, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // component must be null or a DataBindingComponent, otherwise the cast throws
        // ClassCastException.
        return new app.core.sudoku.databinding.ActivityStartBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Thanks to setRootTag in the constructor, a second bind on the same view returns the
        // first binding.
        if (existing instanceof ActivityStartBinding) {
            return (ActivityStartBinding) existing;
        }
        return new app.core.sudoku.databinding.ActivityStartBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound by expressions in this layout
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind through the base class; since executeBindings is empty, it has
        // no visible effect.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here is ever waiting to be bound.
        return false;
    }

}
