/*
 * Gives typed access to the toolbar, its title text and its status icon in toolbar_main. Inflating
 * goes through the four-argument overload, and binding first looks for a binding already tagged on
 * the view. Both otherwise construct MainToolbarBinding, the concrete subclass the return type
 * requires.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout toolbar_main.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView statusIcon;

    protected ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        // The view fields are read once here and are final, so a binding keeps the views found
        // under root at construction.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.title = root.findViewById(R.id.title);
        this.statusIcon = root.findViewById(R.id.statusIcon);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters only. Attaching happens below, so a null root never gets
        // an addView call.
        View view = inflater.inflate(R.layout.toolbar_main, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The component is cast without a check, so anything other than a DataBindingComponent or
        // null throws ClassCastException.
        return new app.core.sudoku.databinding.MainToolbarBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // A binding of this type already on the view is returned as it is, so its fields and state
        // are not rebuilt.
        if (existing instanceof ToolbarBinding) {
            return (ToolbarBinding) existing;
        }
        return new app.core.sudoku.databinding.MainToolbarBinding((DataBindingComponent) component, view);
    }

}
