/*
 * Gives typed access to the cup image and month text of layout_trophy_room_cup. Every inflate
 * overload ends in the four-argument one, which inflates the layout, optionally attaches it and
 * wraps it in the concrete app.core.sudoku.databinding.TrophyRoomCupBinding subclass. bind first
 * reuses a binding already tied to the view. Overloads without a component use DataBindingUtil's
 * default one.
 */
package com.lorrafen.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout layout_trophy_room_cup.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class LayoutTrophyRoomCupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cupImage;

    @NonNull
    public final android.widget.TextView monthText;

    protected LayoutTrophyRoomCupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Views are found once, at construction, so the fields keep these references for the
        // binding's whole life.
        this.cupImage = root.findViewById(R.id.cupImage);
        this.monthText = root.findViewById(R.id.monthText);
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // done by hand because with attachToRoot true LayoutInflater returns the parent, not the
        // layout that must become the binding's root. A null parent leaves the view unattached.
        View view = inflater.inflate(R.layout.layout_trophy_room_cup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.core.sudoku.databinding.TrophyRoomCupBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomCupBinding bind(@NonNull View view, @Nullable Object component) {
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        // A view that already carries a binding of this type gets the same instance back instead
        // of a second holder.
        if (existing instanceof LayoutTrophyRoomCupBinding) {
            return (LayoutTrophyRoomCupBinding) existing;
        }
        return new app.core.sudoku.databinding.TrophyRoomCupBinding((DataBindingComponent) component, view);
    }

}
