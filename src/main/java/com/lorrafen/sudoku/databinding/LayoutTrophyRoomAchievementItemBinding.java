/*
 * Abstract binding for the achievement row. The constructor looks up six views by id under the
 * root, and the static factories inflate or bind the layout and build the concrete
 * app.core.sudoku.databinding.TrophyRoomAchievementItemBinding. Every inflate overload ends in the
 * four-argument one and both bind overloads end in the two-argument one. When no component is
 * passed, they use DataBindingUtil.getDefaultComponent.
 */
package com.lorrafen.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout layout_trophy_room_achievement_item.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class LayoutTrophyRoomAchievementItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView task;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView target;

    @NonNull
    public final android.widget.FrameLayout claimButton;

    @NonNull
    public final android.widget.TextView claimAction;

    /**
     * Each field is found by id under root; an id the layout lacks leaves that field null.
     */
    protected LayoutTrophyRoomAchievementItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.icon = root.findViewById(R.id.icon);
        this.task = root.findViewById(R.id.task);
        this.progress = root.findViewById(R.id.progress);
        this.target = root.findViewById(R.id.target);
        this.claimButton = root.findViewById(R.id.claimButton);
        this.claimAction = root.findViewById(R.id.claimAction);
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false makes inflate return the row's own view rather than
        // root, while root still supplies its layout params. The view is then added by hand when
        // asked.
        View view = inflater.inflate(R.layout.layout_trophy_room_achievement_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The component is cast to DataBindingComponent, so a non-null object of another type
        // throws ClassCastException.
        return new app.core.sudoku.databinding.TrophyRoomAchievementItemBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated view gets no layout params from a root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrophyRoomAchievementItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already attached to the view, so binding twice gives the same object; a
        // binding of any other class is not reused.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof LayoutTrophyRoomAchievementItemBinding) {
            return (LayoutTrophyRoomAchievementItemBinding) existing;
        }
        return new app.core.sudoku.databinding.TrophyRoomAchievementItemBinding((DataBindingComponent) component, view);
    }

}
