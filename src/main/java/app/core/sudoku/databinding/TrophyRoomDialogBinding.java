/*
 * Gives typed access to the trophy-room screen: its window container, close button,
 * TrophyTabLayout and ViewPager. The inflate overloads fill in defaults (no parent, no attach, the
 * default component) and end in the four-argument one, which inflates fragment_trophy_room and
 * wraps it in TrophyRoomFragmentBinding, the concrete subclass. The bind overloads return a
 * binding already tagged on the view when it has this type and otherwise build one. Only view
 * lookup happens here; the subclass handles variables and rebinds.
 */
package app.core.sudoku.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_trophy_room.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class TrophyRoomDialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout window;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final com.lorrafen.sudoku.gui.trophy.TrophyTabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The super constructor must run first; the four final fields are then set by id lookup, and a
     * view whose id is not in the layout leaves its field null.
     */
    protected TrophyRoomDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.window = root.findViewById(R.id.window);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    @NonNull
    public static TrophyRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with attach set to false returns the inflated root itself, which is then added
        // to root only if attachToRoot is true and root is not null.
        View view = inflater.inflate(R.layout.fragment_trophy_room, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // The cast requires component to be null or a DataBindingComponent; any other type throws
        // ClassCastException.
        return new app.core.sudoku.databinding.TrophyRoomFragmentBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static TrophyRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static TrophyRoomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrophyRoomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Reusing an existing binding keeps one binding per view; a view with no binding, or one
        // of another type, gets a new instance.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof TrophyRoomDialogBinding) {
            return (TrophyRoomDialogBinding) existing;
        }
        return new app.core.sudoku.databinding.TrophyRoomFragmentBinding((DataBindingComponent) component, view);
    }

}
