/*
 * An abstract data binding for a progress card layout. It keeps the card and its title, time,
 * percent, icon and progress-bar views in final fields. The static inflate methods inflate the
 * layout through ViewDataBinding.inflateInternal with no parent and without attaching it, then
 * cast the result to this type, so the caller places the root in a view hierarchy.
 */
package app.gui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.sudoku.R;
import androidx.databinding.DataBindingUtil;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final AppCompatImageView icon;

    public ProgressCardBinding(Object owner, View root, int localFieldCount,
                               CardView card, AppCompatTextView titleText, AppCompatImageView icon,
                               ConstraintLayout container, ProgressBar progressBar,
                               AppCompatTextView percentText, AppCompatTextView timeText) {
        // localFieldCount goes to ViewDataBinding unchanged. The views are then stored as given.
        super(owner, root, localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.icon = icon;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.timeText = timeText;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent as the owner argument; it may be
        // null.
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressCardBinding inflateWithOwner(@NonNull LayoutInflater inflater, @Nullable Object owner) {
        // With a null parent and attach false, the root gets no parent layout params. The cast
        // fails if the layout's binding is not a ProgressCardBinding.
        return (ProgressCardBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.view_progress_card,
                null,
                false,
                owner);
    }
}
