/*
 * Holds the achievement viewer's views: a constraint layout with a blur, close button, flare,
 * rays, icon, shine, task text, progress bar, target text and an action card with its button.
 * Every inflate path ends in bind, which finds each view under the root in a fixed order and
 * passes them all to the private constructor. A binding therefore exists only when every view was
 * found. It is a plain ViewBinding whose root is the constraint layout itself.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout fragment_achievement_viewer.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrafen.sudoku.R;

public final class AchievementViewerBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get the
     * concrete root without a cast.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View blur;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.view.View flare;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rays;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final android.view.View shine;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView task;

    @NonNull
    public final android.widget.ProgressBar progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView target;

    @NonNull
    public final androidx.cardview.widget.CardView actionButton;

    @NonNull
    public final android.widget.TextView primaryButton;

    /**
     * Only bind calls this, after checking that none of the views is null.
     */
    private AchievementViewerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View blur, @NonNull android.widget.ImageView closeButton, @NonNull android.view.View flare, @NonNull androidx.appcompat.widget.AppCompatImageView rays, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull android.view.View shine, @NonNull androidx.appcompat.widget.AppCompatTextView task, @NonNull android.widget.ProgressBar progress, @NonNull androidx.appcompat.widget.AppCompatTextView target, @NonNull androidx.cardview.widget.CardView actionButton, @NonNull android.widget.TextView primaryButton) {
        this.rootView = rootView;
        this.blur = blur;
        this.closeButton = closeButton;
        this.flare = flare;
        this.rays = rays;
        this.icon = icon;
        this.shine = shine;
        this.task = task;
        this.progress = progress;
        this.target = target;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AchievementViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so that parent still gives the root its layout params. The root is then
     * added to parent only when attachToParent is true and parent is not null; either way bind
     * runs on it.
     */
    @NonNull
    public static AchievementViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_achievement_viewer, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AchievementViewerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID that failed.
        int id;
        // In this labelled block, any missing view breaks out to the throw below, and a full set
        // of views returns from inside. Lookups run in field order and stop at the first absent
        // view. For example, with blur present and closeButton absent, id ends as R.id.closeButton
        // and the message names that view.
        missingId: {
            id = R.id.blur;
            android.view.View blur = rootView.findViewById(id);
            if (blur == null) {
                break missingId;
            }
            id = R.id.closeButton;
            android.widget.ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.flare;
            android.view.View flare = rootView.findViewById(id);
            if (flare == null) {
                break missingId;
            }
            id = R.id.rays;
            androidx.appcompat.widget.AppCompatImageView rays = rootView.findViewById(id);
            if (rays == null) {
                break missingId;
            }
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.shine;
            android.view.View shine = rootView.findViewById(id);
            if (shine == null) {
                break missingId;
            }
            id = R.id.task;
            androidx.appcompat.widget.AppCompatTextView task = rootView.findViewById(id);
            if (task == null) {
                break missingId;
            }
            id = R.id.progress;
            android.widget.ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.target;
            androidx.appcompat.widget.AppCompatTextView target = rootView.findViewById(id);
            if (target == null) {
                break missingId;
            }
            id = R.id.actionButton;
            androidx.cardview.widget.CardView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            android.widget.TextView primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here even when all views exist.
            return new AchievementViewerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, blur, closeButton, flare, rays, icon, shine, task, progress, target, actionButton, primaryButton);
        }
        // getResourceName gives the full package:type/name form of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
