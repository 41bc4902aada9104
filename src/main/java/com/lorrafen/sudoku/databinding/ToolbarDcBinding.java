/*
 * A concrete binding for toolbar_dc that exposes its toolbar and binds no variables or
 * expressions. Inflation and bind follow the same paths as the other layout bindings but construct
 * this class directly. The constructor tags the root, so later bind calls on that view find and
 * return this instance.
 */
package com.lorrafen.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout toolbar_dc.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class ToolbarDcBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarDc;

    public ToolbarDcBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.toolbarDc = root.findViewById(R.id.toolbar_dc);
        // Tagging the root ties this binding to the view, which is what lets
        // DataBindingUtil.getBinding in bind return it again.
        setRootTag(root);
        // requestRebind schedules a binding pass; with executeBindings empty, that pass changes no
        // view.
        invalidateAll();
    }

    @NonNull
    public static ToolbarDcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarDcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        View view = inflater.inflate(R.layout.toolbar_dc, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Same attach rule as the other inflaters: the parent is used only for layout params, and
        // the view is added by hand so the layout itself becomes the root.
        return new com.lorrafen.sudoku.databinding.ToolbarDcBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ToolbarDcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarDcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ToolbarDcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarDcBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof ToolbarDcBinding) {
            return (ToolbarDcBinding) existing;
        }
        return new com.lorrafen.sudoku.databinding.ToolbarDcBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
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
        // Always false, since no binding work can be pending.
        return false;
    }

}
