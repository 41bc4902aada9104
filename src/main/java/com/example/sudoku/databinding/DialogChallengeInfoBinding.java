/*
 * Binds the dialog_challenge_info layout to code. The constructor finds the title and targets
 * views by id and tags the root, and every static inflate and bind method ends in that
 * constructor. The single variable, a ChallengeInfoSheet, can be set directly or through
 * setVariable, but executeBindings binds nothing, so setting it only stores it and sends a
 * property change.
 */
package com.example.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout dialog_challenge_info.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class DialogChallengeInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView targets;

    @Nullable
    protected app.calendar.ChallengeInfoSheet mSheet;

    public void setSheet(@Nullable app.calendar.ChallengeInfoSheet sheet) {
        this.mSheet = sheet;
        notifyPropertyChanged(com.lorrafen.sudoku.BR.sheet);
    }

    @Nullable
    public app.calendar.ChallengeInfoSheet getSheet() {
        return mSheet;
    }

    /**
     * The 0 tells ViewDataBinding that there are no observable local fields, which is why
     * onFieldChange always returns false; setRootTag lets DataBindingUtil.getBinding find this
     * object later, which bind relies on to reuse it.
     */
    public DialogChallengeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.targets = root.findViewById(R.id.targets);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false lets root supply layout params without adding the
        // view; the view is then added by hand only when attachToRoot is true and root is
        // non-null.
        View view = inflater.inflate(R.layout.dialog_challenge_info, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new com.example.sudoku.databinding.DialogChallengeInfoBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static DialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static DialogChallengeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChallengeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on this view when it is of this class, so binding the
        // same view twice gives one object and the views are not looked up again.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof DialogChallengeInfoBinding) {
            return (DialogChallengeInfoBinding) existing;
        }
        return new com.example.sudoku.databinding.DialogChallengeInfoBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the sheet id is accepted and other ids return false; a value of another type passed
        // for the sheet id fails the cast.
        if (com.lorrafen.sudoku.BR.sheet == variableId) {
            setSheet((app.calendar.ChallengeInfoSheet) variable);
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
