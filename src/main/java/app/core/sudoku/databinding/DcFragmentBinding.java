package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_dc.xml (no binding compiler runs in this build).
// Implementation class that DataBinderMapperImpl creates for the tag "layout/fragment_dc_0".

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DcFragmentBinding extends app.gui.binding.Screenshot {

    public DcFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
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
