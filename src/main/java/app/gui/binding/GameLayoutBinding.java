/*
 * Binds the bottom_sheet_new_game layout and turns its nine buttons into actions on a
 * NewGamePresenter. After inflate or bind yields the concrete
 * app.core.sudoku.databinding.NewGameBottomSheetBinding, the caller passes a presenter to
 * setPresenter, which installs one click listener per button. The six difficulty buttons call the
 * matching select method, restart calls restart, and continue and cancel both cancel the
 * presenter's view as a dialog. The title text and the ad container are exposed as fields but
 * receive no listeners here.
 */
package app.gui.binding;

// Written by hand in the shape that the Android data-binding / view-binding
// generator gives for layout bottom_sheet_new_game.xml (no binding compiler runs in this build).

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorrafen.sudoku.R;

public abstract class GameLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.Button continueButton;

    @NonNull
    public final android.widget.Button fastButton;

    @NonNull
    public final android.widget.Button easyButton;

    @NonNull
    public final android.widget.Button mediumButton;

    @NonNull
    public final android.widget.Button hardButton;

    @NonNull
    public final android.widget.Button expertButton;

    @NonNull
    public final android.widget.Button giantButton;

    @NonNull
    public final android.widget.Button restartButton;

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Holds whichever presenter was last passed to setPresenter; the click listeners capture that
     * same object.
     */
    @Nullable
    protected app.newgame.NewGamePresenter mPresenter;

    /**
     * Replaces all nine listeners in one call, so a second call fully swaps the presenter. Passing
     * null removes every listener and leaves the buttons without click handlers.
     */
    public void setPresenter(@Nullable app.newgame.NewGamePresenter presenter) {
        this.mPresenter = presenter;
        // The lambda reads presenter.view and casts it when the button is clicked, not now. That
        // view must be a DialogInterface at click time, or the click throws ClassCastException.
        this.continueButton.setOnClickListener(presenter == null ? null : v -> ((android.content.DialogInterface) presenter.view).cancel());
        // Each difficulty button maps to exactly one presenter method; for example, a tap on
        // mediumButton calls selectMedium and nothing else.
        this.fastButton.setOnClickListener(presenter == null ? null : v -> presenter.selectFast());
        this.easyButton.setOnClickListener(presenter == null ? null : v -> presenter.selectEasy());
        this.mediumButton.setOnClickListener(presenter == null ? null : v -> presenter.selectMedium());
        this.hardButton.setOnClickListener(presenter == null ? null : v -> presenter.selectHard());
        this.expertButton.setOnClickListener(presenter == null ? null : v -> presenter.selectExpert());
        this.giantButton.setOnClickListener(presenter == null ? null : v -> presenter.selectGiant());
        this.restartButton.setOnClickListener(presenter == null ? null : v -> presenter.restart());
        // Cancel does exactly what continue does: both cancel the presenter's view.
        this.cancelButton.setOnClickListener(presenter == null ? null : v -> ((android.content.DialogInterface) presenter.view).cancel());
        // Listeners are installed before observers hear of the new presenter, so a callback
        // reacting to the change finds the buttons already wired.
        notifyPropertyChanged(com.lorrafen.sudoku.BR.presenter);
    }

    @Nullable
    public app.newgame.NewGamePresenter getPresenter() {
        return mPresenter;
    }

    protected GameLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // All eleven views are looked up once here, and setPresenter relies on the nine button
        // fields already being set.
        this.title = root.findViewById(R.id.title);
        this.continueButton = root.findViewById(R.id.continueButton);
        this.fastButton = root.findViewById(R.id.fastButton);
        this.easyButton = root.findViewById(R.id.easyButton);
        this.mediumButton = root.findViewById(R.id.mediumButton);
        this.hardButton = root.findViewById(R.id.hardButton);
        this.expertButton = root.findViewById(R.id.expertButton);
        this.giantButton = root.findViewById(R.id.giantButton);
        this.restartButton = root.findViewById(R.id.restartButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters here; the view is added to root below, and only
        // when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.bottom_sheet_new_game, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new app.core.sudoku.databinding.NewGameBottomSheetBinding((DataBindingComponent) component, view);
    }

    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static GameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // An existing GameLayoutBinding on the view is returned as is, keeping its presenter and
        // listeners; otherwise a new NewGameBottomSheetBinding is built around the view.
        ViewDataBinding existing = DataBindingUtil.getBinding(view);
        if (existing instanceof GameLayoutBinding) {
            return (GameLayoutBinding) existing;
        }
        return new app.core.sudoku.databinding.NewGameBottomSheetBinding((DataBindingComponent) component, view);
    }

}
