/*
 * Binds the coming-soon popup layout: a card holding an event image, name, description, a
 * countdown view and a close button. Every inflate overload ends in the four-argument one, and
 * every bind overload ends in the two-argument one. Both build a concrete binding from another
 * package, while this abstract class only fetches its six views by ID in the constructor.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_coming_soon_popup.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class ComingSoonPopupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContent;

    @NonNull
    public final android.widget.ImageView eventImage;

    @NonNull
    public final android.widget.TextView eventName;

    @NonNull
    public final android.widget.TextView eventDescription;

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.CountdownView seasonalEventView;

    @NonNull
    public final android.widget.Button closeButton;

    /**
     * Each field is filled by one findViewById under root at construction. seasonalEventView is
     * typed as a CountdownView, so a view of another type under that ID throws ClassCastException
     * here.
     */
    protected ComingSoonPopupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.cardContent = root.findViewById(R.id.cardContent);
        this.eventImage = root.findViewById(R.id.eventImage);
        this.eventName = root.findViewById(R.id.eventName);
        this.eventDescription = root.findViewById(R.id.eventDescription);
        this.seasonalEventView = root.findViewById(R.id.seasonalEventView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static ComingSoonPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is cast to DataBindingComponent: null passes through, and any other object
     * type throws ClassCastException. The view is inflated unattached and added to root only if
     * attachToRoot is true and root is not null.
     */
    @NonNull
    public static ComingSoonPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        View view = inflater.inflate(R.layout.fragment_coming_soon_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.core.sudoku.databinding.ComingSoonPopupBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ComingSoonPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root is inflated without layout params from a container and
        // left unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComingSoonPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ComingSoonPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComingSoonPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already tied to this view when it is of this type, so repeated bind
        // calls on one view share one object.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof ComingSoonPopupBinding) {
            return (ComingSoonPopupBinding) existing;
        }
        return new app.core.sudoku.databinding.ComingSoonPopupBinding((DataBindingComponent) component, view);
    }

}
