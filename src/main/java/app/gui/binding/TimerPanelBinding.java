/*
 * An abstract binding that holds the views of a timer panel: a countdown view, pause and close
 * icons, left and right containers, title and message text, and a confirm button. The static
 * inflate methods build it from the timer_panel layout with no parent and without attaching it,
 * then cast the result of ViewDataBinding.inflateInternal to this type.
 */
package app.gui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.sudoku.gui.widgets.CountdownView;

import com.lorrafen.sudoku.R;
import androidx.databinding.DataBindingUtil;

public abstract class TimerPanelBinding extends ViewDataBinding {

    @NonNull
    public final CountdownView countdown;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button confirmButton;

    public TimerPanelBinding(Object owner, View root, int localFieldCount,
                             CountdownView countdown, ImageView pauseIcon,
                             FrameLayout leftContainer, FrameLayout rightContainer,
                             ImageView closeIcon, TextView titleText, TextView messageText,
                             Button confirmButton) {
        // localFieldCount is passed to ViewDataBinding first, then each view is stored in its
        // final field as given.
        super(owner, root, localFieldCount);
        this.countdown = countdown;
        this.pauseIcon = pauseIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static TimerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default DataBindingComponent, which may be null, as the owner.
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimerPanelBinding inflateWithOwner(@NonNull LayoutInflater inflater, @Nullable Object owner) {
        // With a null parent and attach false, the root view gets no parent layout params. The
        // cast fails if the layout's binding is of another type.
        return (TimerPanelBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.timer_panel,
                null,
                false,
                owner);
    }
}
