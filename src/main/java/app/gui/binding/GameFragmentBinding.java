/*
 * Binds the full game screen, which has the menu, separator and zoom views that the compact screen
 * lacks, to a GameSettings object and a timer. Every setter and change callback only sets dirty
 * bits under the object lock and requests a rebind. executeBindings() takes the mask and clears
 * it, then applies settings to the control panel and board, attaches the pause click, toggles the
 * pause views from the timer's state and hands the timer to the included info panel. Last, it runs
 * the two included bindings. The constructor must create the click listener before it calls
 * invalidateAll().
 */
package app.gui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.sudoku.gui.gameplay.GameTargetInfoView;
import com.lorrafen.sudoku.gui.widgets.ControlPanelView;
import com.lorrafen.sudoku.gui.widgets.SquareImageView;
import com.lorrafen.sudoku.gui.widgets.SudokuBoardView;
import com.lorrafen.sudoku.gui.widgets.zoom.SudokuZoomLayout;
import com.lorrafen.sudoku.gui.widgets.zoom.ZoomedCellView;

import com.lorrafen.sudoku.BR;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.level.config.GameState;
import app.level.generator.GameSettings;
import app.ui.click.PositionClickListener;
import h.e.s.c0.popup.StateListener;
import app.ui.util.ViewSetters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Binding for the full game screen. Dirty bits: 0x1 info panel, 0x2 timer state, 0x4 toolbar, 0x8
 * game settings, 0x10 timer, and 0x20 set by invalidateAll() to force a full rebind.
 */
public class GameFragmentBinding extends BaseGameBinding implements PositionClickListener.ItemClickListener {

    /**
     * 20 is the length of the slot array: slots 0 to 6 come from binding tags, 7 and 8 from the
     * includes, and 9 to 19 from viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts
            includes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The toolbar include is inside the view at slot 1 and is stored at slot 8. The info panel
        // is inside slot 2 and is stored at slot 7.
        includes.setIncludes(1, new String[]{"toolbar_main"}, new int[]{8}, new int[]{R.layout.toolbar_main});
        includes.setIncludes(2, new String[]{"game_info_panel"}, new int[]{7}, new int[]{R.layout.game_info_panel});
        // Views without a binding tag are mapped by id to fixed slots. Each number must match the
        // index the constructor casts for that view.
        viewIdMap.put(ResourceIds2.gameLayout, 9);
        viewIdMap.put(ResourceIds2.boardLayout, 10);
        viewIdMap.put(ResourceIds2.zoomLayout, 11);
        viewIdMap.put(ResourceIds2.separatorBottom, 12);
        viewIdMap.put(ResourceIds2.separatorLeft, 13);
        viewIdMap.put(ResourceIds2.zoomedCell, 14);
        viewIdMap.put(ResourceIds2.menuContainer, 15);
        viewIdMap.put(ResourceIds2.separatorRight, 16);
        viewIdMap.put(ResourceIds2.separatorTop, 17);
        viewIdMap.put(ResourceIds2.targetInfo, 18);
        viewIdMap.put(ResourceIds2.overlayContainer, 19);
    }

    /**
     * -1 marks every bit dirty until invalidateAll() resets the mask to 0x20.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public GameFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20-entry array once from the static maps, and the other
        // constructor consumes it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }

    /**
     * Each cast reads one slot, for example bindings[17] becomes separatorTop and bindings[11]
     * becomes zoomLayout. If a slot holds the wrong view type, this fails with ClassCastException.
     */
    public GameFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 must match the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[19]
                , (ControlPanelView) bindings[5]
                , (ToolbarBinding) bindings[8]
                , (FrameLayout) bindings[2]
                , (GameTargetInfoView) bindings[18]
                , (ConstraintLayout) bindings[9]
                , (FrameLayout) bindings[6], (FrameLayout) bindings[15]
                , (SquareImageView) bindings[4], (View) bindings[17]
                , (View) bindings[12], (View) bindings[13]
                , (View) bindings[16], (SudokuBoardView) bindings[3]
                , (ConstraintLayout) bindings[10], (GameInfoBinding) bindings[7]
                , (FrameLayout) bindings[1], (SudokuZoomLayout) bindings[11]
                , (ZoomedCellView) bindings[14]
        );

        // Clears the binding tags on the tagged views and registers the toolbar and info panel as
        // child bindings of this one.
        controlPanel.setTag(null);
        setContainedBinding(this.toolbar);
        infoContainer.setTag(null);

        // Slot 0 is the root layout. It is kept in this class because the base class has no field
        // for it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        pauseContainer.setTag(null);
        backgroundImage.setTag(null);
        boardView.setTag(null);
        setContainedBinding(this.gameInfoPanel);
        zoomContainer.setTag(null);

        // Tags the root so the data binding library can find this binding from the view.
        setRootTag(root);

        // Assigned before invalidateAll() so the field is set when executeBindings() attaches it under bit 0x20.
        clickListener = new PositionClickListener(this, 1);

        // Replaces the initial -1 mask with 0x20 and also invalidates both includes.
        invalidateAll();
    }

    /**
     * Reports pending work for this binding or either include. The include checks run outside the
     * lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (gameInfoPanel.hasPendingBindings()) {
            return true;
        }

        if (toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 satisfies every mask the pass tests (0x28, 0x32, 0x20, 0x30), so all
            // views are reapplied.
            dirtyFlags = 0x20L;
        }

        gameInfoPanel.invalidateAll();

        toolbar.invalidateAll();

        requestRebind();
    }

    /**
     * Cases 0 and 2 set bits that no block in executeBindings() tests, so they only cause a pass
     * that reruns the includes. Case 1 sets 0x2, which refreshes the pause views. Any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are fixed. Case 1 must match the index that executeBindings() passes to updateRegistration together with the
        // timer state.
        switch (localFieldId) {
            case 0:
                return onGameInfoChanged((GameInfoBinding) object, fieldId);

            case 1:
                return onStatusChanged((ObservableField<GameState>) object, fieldId);

            case 2:
                return onToolbarChanged((ToolbarBinding) object, fieldId);

            default:
                return false;
        }
    }

    public final boolean onToolbarChanged(ToolbarBinding binding, int fieldId) {
        // Only BR.all counts as a change here; any other field id is ignored.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGameInfoChanged(GameInfoBinding object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        if (gameTimer != null) {
            gameTimer.dispatch();
        }
    }

    public final boolean onStatusChanged(ObservableField<GameState> status, int fieldId) {
        // A state change sets 0x2, which falls in mask 0x32 alone.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x8, so executeBindings() reapplies the settings through mask 0x28 and leaves the timer
     * views alone.
     */
    public void setGameState(@Nullable GameSettings gameState) {
        this.gameState = gameState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gameState);
        super.requestRebind();
    }

    /**
     * 0x10 is in masks 0x32 and 0x30. The next pass moves the state registration to the new
     * timer's field, updates the pause views and passes the timer to the info panel.
     */
    public void setTimer(@Nullable StateListener timer) {
        this.gameTimer = timer;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Swapping the mask under the lock keeps bits set during this pass for a later one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one pair of values.
        GameSettings gameSettings = this.gameState;
        StateListener timer = this.gameTimer;

        boolean hideUsedNumbers = false;
        boolean highlightIdentical = false;
        boolean highlightDuplicates = false;
        boolean highlightAreas = false;
        boolean soundEnabled = false;
        boolean showSolutions = false;
        boolean highlightMistakes = false;
        boolean isPaused = false;

        // A null gameSettings leaves every local false, and the block below then switches every
        // option off.
        if ((dirtyFlags & 0x28L) != 0 && gameSettings != null) {
            hideUsedNumbers = gameSettings.isHideUsedNumbers();
            highlightIdentical = gameSettings.isHighlightIdentical();
            highlightDuplicates = gameSettings.isHighlightDuplicates();
            highlightAreas = gameSettings.isHighlightAreas();
            soundEnabled = gameSettings.isSoundEnabled();
            showSolutions = gameSettings.isShowSolutions();
            highlightMistakes = gameSettings.isHighlightMistakes();
        }

        ObservableField<GameState> status = null;
        GameState state = null;

        // Mask 0x32 covers a state change (0x2), a new timer (0x10) and a full rebind (0x20).
        // Example: a dirty mask of 0x2 gives 0x2 & 0x32 = 0x2, so the state is read again.
        if ((dirtyFlags & 0x32L) != 0) {
            if (timer != null) {
                // read timer.state
                status = timer.state;
            }
            // Points observer slot 1 at the current field. Null removes the old registration when
            // there is no timer.
            updateRegistration(1, status);

            if (status != null) {
                // read status.get()
                state = status.get();
            }

            // read status.get() == GameState.PAUSED
            isPaused = (state) == (GameState.PAUSED);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            ViewSetters.setSoundEnabled(this.controlPanel, soundEnabled);
            ViewSetters.setHideUsedNumbers(this.controlPanel, hideUsedNumbers);
            ViewSetters.setHighlightTouchedCell(this.boardView, highlightAreas);
            ViewSetters.setHighlightDuplicates(this.boardView, highlightDuplicates);
            ViewSetters.setHighlightIdenticalNumbers(this.boardView, highlightIdentical);
            ViewSetters.setHighlightMistakes(this.boardView, highlightMistakes);
            ViewSetters.setShowSolutions(this.boardView, showSolutions);
        }
        // Only a full rebind attaches the listener, which is why clickListener must already exist
        // when invalidateAll() runs.
        if ((dirtyFlags & 0x20L) != 0) {
            this.pauseContainer.setOnClickListener(this.clickListener);
        }
        // The pause container and background image always share one visibility.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewSetters.setViewVisible(this.pauseContainer, isPaused);
            ViewSetters.setViewVisible(this.backgroundImage, isPaused);
        }
        // Not run for a plain state change (0x2); only a new timer or a full rebind reaches the
        // info panel.
        if ((dirtyFlags & 0x30) != 0) {
            this.gameInfoPanel.setTimer(timer);
        }
        // Included bindings run after this one's views are updated, info panel before toolbar.
        ViewDataBinding.executeBindingsOn(this.gameInfoPanel);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.gameState == variableId) {
            setGameState((GameSettings) variable);
            return true;
        }
        if (BR.timer == variableId) {
            setTimer((StateListener) variable);
            return true;
        }
        return false;
    }
}
