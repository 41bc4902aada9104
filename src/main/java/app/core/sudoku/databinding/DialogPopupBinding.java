/*
 * Looks up the title, message and button views of the fragment_dialog_popup layout once by id and
 * keeps them in final fields for callers to read. Every inflate overload ends in the four-argument
 * one, which inflates the layout and hands the view to the constructor, while bind first checks
 * for a binding already tagged on the view. The layout declares no variables or observed fields,
 * so the data-binding hooks return false or do nothing, and a rebind never changes the views.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_dialog_popup.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class DialogPopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView dialogPopupTitle;

    @NonNull
    public final android.widget.TextView dialogPopupMessage;

    @NonNull
    public final android.widget.Button dialogPopupButton;

    public DialogPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when an id is missing from the inflated tree, so these
        // @NonNull fields hold real views only if the layout contains all three ids.
        this.dialogPopupTitle = root.findViewById(R.id.dialogPopupTitle);
        this.dialogPopupMessage = root.findViewById(R.id.dialogPopupMessage);
        this.dialogPopupButton = root.findViewById(R.id.dialogPopupButton);
        // Tagging the root lets a later bind on the same view find this instance through
        // DataBindingUtil.getBinding instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated with attachToRoot false so root supplies only layout params; the
        // view is added by hand only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.fragment_dialog_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The cast is unchecked: a non-null component that is not a DataBindingComponent throws
        // ClassCastException here.
        return new app.core.sudoku.databinding.DialogPopupBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static DialogPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPopupBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // A binding of any other type tagged on the view falls through, and a new instance is
        // built over the same view.
        if (existing instanceof DialogPopupBinding) {
            return (DialogPopupBinding) existing;
        }
        return new app.core.sudoku.databinding.DialogPopupBinding((DataBindingComponent) component, view);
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
        // requestRebind schedules a pass that ends in the empty executeBindings, so invalidation
        // has no visible effect.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

}
