/*
 * Gives typed access to the trophy-room events layout: a medals RecyclerView plus an empty-state
 * group with its icon and text. Every inflate overload ends in the four-argument one, which
 * inflates the layout and wraps it in TrophyRoomEventsFragmentBinding, the concrete subclass. Both
 * bind overloads reuse a binding already tagged on the view before making one. This abstract class
 * only finds views; variable handling and rebinding live in the subclass.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_trophy_room_events.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class TrophyMedalsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView medals;

    @NonNull
    public final android.widget.LinearLayout emptyView;

    @NonNull
    public final android.widget.ImageView emptyIcon;

    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * Each view is found once by id here, so callers use the fields instead of searching again; an
     * id missing from the inflated layout leaves its field null.
     */
    protected TrophyMedalsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.medals = root.findViewById(R.id.medals);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.emptyIcon = root.findViewById(R.id.emptyIcon);
        this.emptyText = root.findViewById(R.id.emptyText);
    }

    @NonNull
    public static TrophyMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing false keeps the returned view as the layout's own root rather than the parent;
        // it is added to root by hand only when attachToRoot is set and root is not null.
        View view = inflater.inflate(R.layout.fragment_trophy_room_events, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // component must be null or a DataBindingComponent, since the cast throws
        // ClassCastException for any other type.
        return new app.core.sudoku.databinding.TrophyRoomEventsFragmentBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static TrophyMedalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static TrophyMedalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyMedalsBinding bind(@NonNull View view, @Nullable Object component) {
        // A view already tagged with a binding of this type gets that instance back, so repeated
        // bind calls on one view share it; no binding, or one of another type, falls through to a
        // new instance.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof TrophyMedalsBinding) {
            return (TrophyMedalsBinding) existing;
        }
        return new app.core.sudoku.databinding.TrophyRoomEventsFragmentBinding((DataBindingComponent) component, view);
    }

}
