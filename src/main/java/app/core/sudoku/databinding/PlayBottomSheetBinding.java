/*
 * Wraps the bottom_sheet_play layout and exposes its title and its continue and new-game buttons
 * as final fields, each found by id once in the constructor. The static inflate overloads fill in
 * a null parent or the default component and delegate to the four-argument form, which inflates
 * and then builds the binding. bind returns the binding already tagged on a view when it is of
 * this type, and otherwise creates one over that view. No expressions or variables exist in this
 * layout, so every data-binding hook is a no-op.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout bottom_sheet_play.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class PlayBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView playSheetTitle;

    @NonNull
    public final android.widget.Button playContinue;

    @NonNull
    public final android.widget.Button playNewGame;

    public PlayBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the whole inflated tree from root; a missing id leaves its field
        // null despite the @NonNull marker.
        this.playSheetTitle = root.findViewById(R.id.playSheetTitle);
        this.playContinue = root.findViewById(R.id.playContinue);
        this.playNewGame = root.findViewById(R.id.playNewGame);
        // Sets the data-binding tag on the root so that bind and DataBindingUtil.getBinding return
        // this same object for this view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing false and adding the view afterwards means a null root with attachToRoot true
        // quietly returns a detached view rather than failing.
        View view = inflater.inflate(R.layout.bottom_sheet_play, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.core.sudoku.databinding.PlayBottomSheetBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static PlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static PlayBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Only an exact-type match is reused; other bindings on the view are ignored.
        if (existing instanceof PlayBottomSheetBinding) {
            return (PlayBottomSheetBinding) existing;
        }
        return new app.core.sudoku.databinding.PlayBottomSheetBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id tells callers this layout has no variable to set.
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
