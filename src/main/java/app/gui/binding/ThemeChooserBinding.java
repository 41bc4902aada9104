/*
 * Exposes the header, the radio group with its three theme buttons and the close button of
 * dialog_theme_chooser as fields. The class is abstract. Every inflate overload ends in the
 * four-argument one, and every bind call that finds no existing binding builds a
 * ThemeChooserDialogBinding, which the return types require to be a subclass. The protected
 * constructor fills the view fields from the root.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout dialog_theme_chooser.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class ThemeChooserBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView header;

    @NonNull
    public final android.widget.LinearLayout content;

    @NonNull
    public final android.widget.RadioGroup themeRadioGroup;

    @NonNull
    public final android.widget.RadioButton themeWhiteRadio;

    @NonNull
    public final android.widget.RadioButton themeSepiaRadio;

    @NonNull
    public final android.widget.RadioButton themeDarkRadio;

    @NonNull
    public final android.widget.TextView closeButton;

    protected ThemeChooserBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        // localFieldCount comes from the subclass and tells the base class how many observable
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.header = root.findViewById(R.id.header);
        this.content = root.findViewById(R.id.content);
        this.themeRadioGroup = root.findViewById(R.id.themeRadioGroup);
        this.themeWhiteRadio = root.findViewById(R.id.themeWhiteRadio);
        this.themeSepiaRadio = root.findViewById(R.id.themeSepiaRadio);
        this.themeDarkRadio = root.findViewById(R.id.themeDarkRadio);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static ThemeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflated with attachToRoot false so the view gets root's layout parameters. It is added
        // only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.dialog_theme_chooser, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The concrete subclass is chosen here, so callers of this abstract type never name it.
        // The component cast throws ClassCastException when a non-null object of another type is
        // passed.
        return new app.core.sudoku.databinding.ThemeChooserDialogBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ThemeChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ThemeChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeChooserBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Reuses a binding already tagged on the view, so repeated bind calls on one dialog view
        // share one instance. A binding of any other type found there is ignored and a new one is
        // built.
        if (existing instanceof ThemeChooserBinding) {
            return (ThemeChooserBinding) existing;
        }
        return new app.core.sudoku.databinding.ThemeChooserDialogBinding((DataBindingComponent) component, view);
    }

}
