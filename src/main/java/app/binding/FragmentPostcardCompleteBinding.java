/*
 * Binds the postcard-completed popup layout to an icon, a title and a button. Every inflate
 * overload funnels into the four-argument one, which inflates the layout and builds the concrete
 * PostcardCompletedPopupBinding. The bind overloads first reuse a binding already registered for
 * the view.
 */
package app.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_postcard_completed_popup.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

/**
 * The class is abstract; instances always come from the concrete popup binding subclass created in
 * inflate and bind.
 */
public abstract class FragmentPostcardCompleteBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.Button button;

    /**
     * Each view is found once here, by id inside root, and the final fields keep those references
     * afterwards.
     */
    protected FragmentPostcardCompleteBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.button = root.findViewById(R.id.button);
    }

    @NonNull
    public static FragmentPostcardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostcardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is always inflated with attachToRoot false, so inflate returns the layout's
        // own root view rather than the parent. A non-null root still supplies layout params.
        View view = inflater.inflate(R.layout.fragment_postcard_completed_popup, root, false);
        // With a null root the attach flag is ignored, and the view stays detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A component of any type other than DataBindingComponent fails this cast with
        // ClassCastException, while null passes through.
        return new app.core.sudoku.databinding.PostcardCompletedPopupBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static FragmentPostcardCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostcardCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentPostcardCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostcardCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // If a binding of this type is already registered for the view, that one is returned
        // rather than building a second over the same views.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof FragmentPostcardCompleteBinding) {
            return (FragmentPostcardCompleteBinding) existing;
        }
        return new app.core.sudoku.databinding.PostcardCompletedPopupBinding((DataBindingComponent) component, view);
    }

}
