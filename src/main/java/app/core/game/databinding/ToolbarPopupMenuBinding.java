/*
 * Binds the toolbar's popup menu: the settings, how-to-play, feedback and about text buttons, plus
 * the badge button for new messages, are looked up by id once in the constructor. The inflate
 * overloads build the view from the toolbar_popup_menu layout, and both they and bind wrap it in a
 * PopupMenuToolbarBinding, the concrete type the abstract class hands out. bind reuses a binding
 * of this type already on the view.
 */
package app.core.game.databinding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout toolbar_popup_menu.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class ToolbarPopupMenuBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.TextImageButton itemPopupMenuSettings;

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.TextImageButton itemPopupMenuHowPlay;

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.TextImageButton itemPopupMenuFeedback;

    /**
     * The only item typed as a BadgeImageButton; the other four are TextImageButtons.
     */
    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.BadgeImageButton itemPopupMenuNewMessage;

    @NonNull
    public final com.lorrafen.sudoku.gui.widgets.TextImageButton itemPopupMenuAbout;

    /**
     * The view fields are final, so they must all be set here before the object is used.
     */
    protected ToolbarPopupMenuBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.itemPopupMenuSettings = root.findViewById(R.id.item_popup_menu_settings);
        this.itemPopupMenuHowPlay = root.findViewById(R.id.item_popup_menu_how_play);
        this.itemPopupMenuFeedback = root.findViewById(R.id.item_popup_menu_feedback);
        this.itemPopupMenuNewMessage = root.findViewById(R.id.item_popup_menu_new_message);
        this.itemPopupMenuAbout = root.findViewById(R.id.item_popup_menu_about);
    }

    @NonNull
    public static ToolbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is passed only for layout params; the view is added to it below when
        // attachToRoot is true and a root exists.
        View view = inflater.inflate(R.layout.toolbar_popup_menu, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A component other than null or a DataBindingComponent makes this cast throw
        // ClassCastException.
        return new app.core.sudoku.databinding.PopupMenuToolbarBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static ToolbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and must be added by the caller.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ToolbarPopupMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarPopupMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // An existing binding of another type on the view is not reused; a new
        // PopupMenuToolbarBinding is built instead.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof ToolbarPopupMenuBinding) {
            return (ToolbarPopupMenuBinding) existing;
        }
        return new app.core.sudoku.databinding.PopupMenuToolbarBinding((DataBindingComponent) component, view);
    }

}
