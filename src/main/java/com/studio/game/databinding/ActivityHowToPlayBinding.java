/*
 * Binds the activity_how_to_play layout, exposing its toolbar and main content frame as fields.
 * Every inflate overload ends in the four-argument one, and both bind overloads end in the
 * two-argument one. Both paths construct app.core.sudoku.databinding.HowToPlayBinding, so this
 * abstract class is the type callers see for that concrete binding.
 */
package com.studio.game.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout activity_how_to_play.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class ActivityHowToPlayBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout mainContent;

    protected ActivityHowToPlayBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // The views are looked up once, from the given root, when the binding is constructed.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.mainContent = root.findViewById(R.id.mainContent);
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // parent. The view is then added only when attaching is asked for and a parent exists, so
        // a null root just gives a detached view.
        View view = inflater.inflate(R.layout.activity_how_to_play, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The component is cast to DataBindingComponent, so a non-null object of any other type
        // throws ClassCastException, while null passes through.
        return new app.core.sudoku.databinding.HowToPlayBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityHowToPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHowToPlayBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // Reuses a binding already tied to the view, so repeated bind calls give the same object.
        // If the view has a binding of another type, that binding is ignored and a new one is
        // built.
        if (existing instanceof ActivityHowToPlayBinding) {
            return (ActivityHowToPlayBinding) existing;
        }
        return new app.core.sudoku.databinding.HowToPlayBinding((DataBindingComponent) component, view);
    }

}
