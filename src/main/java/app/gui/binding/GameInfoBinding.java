/*
 * Binds the game_info_panel layout: the toolbar, the mistakes, score and time text views, and a
 * timer variable of type StateListener. Callers obtain the concrete
 * app.core.sudoku.databinding.GameInfoPanelBinding through the static inflate or bind factories,
 * then hand in a timer with setTimer. Each setTimer call notifies the binding's property observers
 * under the timer property id.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout game_info_panel.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class GameInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView gameOverMistakes;

    @NonNull
    public final android.widget.TextView gameScore;

    @NonNull
    public final android.widget.TextView gameTime;

    /**
     * Null until setTimer is called; subclasses can read it directly.
     */
    @Nullable
    protected h.e.s.c0.popup.StateListener mTimer;

    public void setTimer(@Nullable h.e.s.c0.popup.StateListener timer) {
        this.mTimer = timer;
        // Observers are notified after the field is stored, so a property-change callback that
        // calls getTimer already sees the new value. Passing null clears the timer and still
        // notifies.
        notifyPropertyChanged(com.lorrafen.sudoku.BR.timer);
    }

    @Nullable
    public h.e.s.c0.popup.StateListener getTimer() {
        return mTimer;
    }

    protected GameInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Each of the four views is resolved once by id from the root; the lookups do not depend
        // on one another's order.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.gameOverMistakes = root.findViewById(R.id.gameOverMistakes);
        this.gameScore = root.findViewById(R.id.gameScore);
        this.gameTime = root.findViewById(R.id.gameTime);
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflater never attaches the view itself; it is added below only when attachToRoot is
        // true and root is non-null.
        View view = inflater.inflate(R.layout.game_info_panel, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.core.sudoku.databinding.GameInfoPanelBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static GameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // A GameInfoBinding already stored on this view is returned as is, so a timer set earlier
        // stays in place. Otherwise a new GameInfoPanelBinding is built around the view.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof GameInfoBinding) {
            return (GameInfoBinding) existing;
        }
        return new app.core.sudoku.databinding.GameInfoPanelBinding((DataBindingComponent) component, view);
    }

}
