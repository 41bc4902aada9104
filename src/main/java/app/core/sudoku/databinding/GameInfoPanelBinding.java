package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout game_info_panel.xml (no binding compiler runs in this build).
// Implementation class that DataBinderMapperImpl creates for the tag "layout/game_info_panel_0".

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class GameInfoPanelBinding extends app.gui.binding.GameInfoBinding {

    public GameInfoPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.lorrafen.sudoku.BR.timer == variableId) {
            setTimer((h.e.s.c0.popup.StateListener) variable);
            return true;
        }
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
