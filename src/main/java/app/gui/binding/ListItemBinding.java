/*
 * Holds references to the root layout and the child views of one list-item layout, created either
 * by inflating that layout or by wrapping an existing view. bind() looks up each required view by
 * id in a fixed order, stops at the first one it cannot find, and throws with that view's resource
 * name. inflate() always inflates without attaching, adds the view to the parent itself when
 * asked, and then delegates to bind().
 */
package app.gui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;

/**
 * A plain view holder, not a ViewDataBinding: it has no dirty flags and no rebind step, only final
 * view references.
 */
public final class ListItemBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final View shadow;

    @NonNull
    public final View highlight;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View separator;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final AppCompatImageView badge;

    /**
     * The parameter order is not the field order, so callers must pass views positionally in
     * exactly the order bind() uses.
     */
    public ListItemBinding(@NonNull ConstraintLayout root, @NonNull View divider,
                           @NonNull FrameLayout container, @NonNull AppCompatImageView progress,
                           @NonNull AppCompatTextView title, @NonNull View separator,
                           @NonNull FrameLayout frame, @NonNull AppCompatImageView icon,
                           @NonNull CardView card, @NonNull AppCompatTextView subtitle,
                           @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView badge,
                           @NonNull View highlight, @NonNull View shadow,
                           @NonNull AppCompatTextView value) {
        this.root = root;
        this.container = container;
        this.subtitle = subtitle;
        this.arrow = arrow;
        this.shadow = shadow;
        this.highlight = highlight;
        this.divider = divider;
        this.title = title;
        this.separator = separator;
        this.frame = frame;
        this.icon = icon;
        this.card = card;
        this.value = value;
        this.badge = badge;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.view_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View root) {
        // id always holds the id currently being looked up, so after a failed check it names the
        // missing view.
        int id;

        // Each lookup must succeed before the next one runs. Example: if title is absent, divider,
        // container and progress are found, id stays ResourceIds2.title, and control falls through
        // to the throw.
        id = ResourceIds2.divider;
        final View divider = root.findViewById(id);
        if (divider != null) {

            id = ResourceIds2.container;
            final FrameLayout container = root.findViewById(id);
            if (container != null) {

                id = ResourceIds2.progress;
                final AppCompatImageView progress = root.findViewById(id);
                if (progress != null) {

                    id = ResourceIds2.title;
                    final AppCompatTextView title = root.findViewById(id);
                    if (title != null) {

                        id = ResourceIds2.separator;
                        final View separator = root.findViewById(id);
                        if (separator != null) {

                            id = ResourceIds2.frame;
                            final FrameLayout frame = root.findViewById(id);
                            if (frame != null) {

                                id = ResourceIds2.icon;
                                final AppCompatImageView icon = root.findViewById(id);
                                if (icon != null) {

                                    id = ResourceIds2.card;
                                    final CardView card = root.findViewById(id);
                                    if (card != null) {

                                        id = ResourceIds2.subtitle;
                                        final AppCompatTextView subtitle = root.findViewById(id);
                                        if (subtitle != null) {

                                            id = ResourceIds2.arrow;
                                            final AppCompatImageView arrow = root.findViewById(id);
                                            if (arrow != null) {

                                                id = ResourceIds2.badge;
                                                final AppCompatImageView badge = root.findViewById(id);
                                                if (badge != null) {

                                                    id = ResourceIds2.highlight;
                                                    final View highlight = root.findViewById(id);
                                                    if (highlight != null) {

                                                        id = ResourceIds2.shadow;
                                                        final View shadow = root.findViewById(id);
                                                        if (shadow != null) {

                                                            id = ResourceIds2.value;
                                                            final AppCompatTextView value = root.findViewById(id);
                                                            if (value != null) {

                                                                // The cast requires the layout's top view to be a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException.
                                                                return new ListItemBinding((ConstraintLayout) root,
                                                                        divider,
                                                                        container,
                                                                        progress,
                                                                        title,
                                                                        separator,
                                                                        frame,
                                                                        icon,
                                                                        card,
                                                                        subtitle,
                                                                        arrow,
                                                                        badge,
                                                                        highlight,
                                                                        shadow,
                                                                        value);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry name of the missing id, so the message
        // points to the exact view.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
