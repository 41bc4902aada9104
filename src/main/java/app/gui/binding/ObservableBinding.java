/*
 * Binds the item_trophy_medal layout, exposing the medal icon, name and date, plus a postcard
 * frame with its own two icons. Unlike its abstract neighbours, this class is concrete and
 * constructs itself from its own factories. The constructor registers the binding on the root
 * view, so a later bind on the same view finds and reuses it. Every binding hook is overridden to
 * accept no variables, observe no fields and run no expressions.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout item_trophy_medal.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public class ObservableBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView medalIcon;

    @NonNull
    public final android.widget.FrameLayout postcard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView postcardIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView postcardMedalIcon;

    @NonNull
    public final android.widget.TextView medalName;

    @NonNull
    public final android.widget.TextView medalDate;

    public ObservableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields because nothing here is observed, which matches onFieldChange below
        // handling none.
        super(bindingComponent, root, 0);
        this.medalIcon = root.findViewById(R.id.medalIcon);
        this.postcard = root.findViewById(R.id.postcard);
        this.postcardIcon = root.findViewById(R.id.postcardIcon);
        this.postcardMedalIcon = root.findViewById(R.id.postcardMedalIcon);
        this.medalName = root.findViewById(R.id.medalName);
        this.medalDate = root.findViewById(R.id.medalDate);
        // Tagging the root is what lets DataBindingUtil.getBinding in bind return this instance
        // later; without it, each bind call would build another binding over the same views.
        setRootTag(root);
        // Called last, so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @NonNull
    public static ObservableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObservableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        View view = inflater.inflate(R.layout.item_trophy_medal, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The public constructor takes a DataBindingComponent, so the Object argument is cast
        // first; a non-null value of another type throws ClassCastException.
        return new app.gui.binding.ObservableBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ObservableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObservableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ObservableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObservableBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the instance registered on the view by setRootTag and returns it instead of
        // creating a duplicate.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof ObservableBinding) {
            return (ObservableBinding) existing;
        }
        return new app.gui.binding.ObservableBinding((DataBindingComponent) component, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected; false tells the caller the
        // variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound by expressions in this layout
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and because executeBindings is empty that pass changes nothing
        // on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False in every case, since this binding never has binding work to run.
        return false;
    }

}
