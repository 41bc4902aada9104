/*
 * Gives typed access to the achievements RecyclerView of the fragment_trophy_room_achievements
 * layout. The abstract class holds that view reference. Its static factories produce the concrete
 * app.core.sudoku.databinding.TrophyRoomAchievementsFragmentBinding. Every overload funnels into
 * the four-argument inflate or the two-argument bind, and passes DataBindingUtil's default
 * component when the caller gives none.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_trophy_room_achievements.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class FragmentTrophyRoomAchievementsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView achievements;

    protected FragmentTrophyRoomAchievementsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Looked up once from the inflated root, so later code reads this field instead of
        // searching the view tree again.
        this.achievements = root.findViewById(R.id.achievements);
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false still lets the inflater use root to build the new
        // view's layout parameters. The view is then added by hand below, and only when a parent
        // exists, so a null root with attachToRoot true yields a detached view rather than an
        // error.
        View view = inflater.inflate(R.layout.fragment_trophy_room_achievements, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The component is cast to DataBindingComponent: null passes, but any other non-null type
        // throws ClassCastException.
        return new app.core.sudoku.databinding.TrophyRoomAchievementsFragmentBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrophyRoomAchievementsBinding bind(@NonNull View view, @Nullable Object component) {
        // getBinding returns a binding already tied to this view. Reusing it avoids a second
        // binding over the same views, and in that case the component argument is ignored.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof FragmentTrophyRoomAchievementsBinding) {
            return (FragmentTrophyRoomAchievementsBinding) existing;
        }
        return new app.core.sudoku.databinding.TrophyRoomAchievementsFragmentBinding((DataBindingComponent) component, view);
    }

}
