/*
 * Binds the popup_window layout, whose only exposed view is the tipText text view. The abstract
 * class looks that view up in its constructor. The static factories inflate or wrap a view and
 * return the concrete app.core.sudoku.databinding.PopupWindowBinding, reusing a PopupBinding
 * already attached to the view when one exists.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout popup_window.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class PopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tipText;

    protected PopupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.tipText = root.findViewById(R.id.tipText);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout parameters; attaching happens below and needs both attachToRoot
        // true and a non-null root, so inflate(inflater) alone returns a detached view.
        View view = inflater.inflate(R.layout.popup_window, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A null component casts cleanly, but a non-null object that is not a DataBindingComponent
        // throws ClassCastException.
        return new app.core.sudoku.databinding.PopupWindowBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static PopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the PopupBinding already attached to the view, ignoring the component argument in
        // that case.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof PopupBinding) {
            return (PopupBinding) existing;
        }
        return new app.core.sudoku.databinding.PopupWindowBinding((DataBindingComponent) component, view);
    }

}
