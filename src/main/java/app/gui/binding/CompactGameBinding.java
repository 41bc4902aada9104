/*
 * Binds the compact game screen's views to a GameSettings object and a timer, with the same logic
 * as GameFragmentBinding but fewer views. Setters and change callbacks only OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings() later takes the mask,
 * sets it to zero, and for each bit group does one job: it pushes settings into the control panel
 * and board, toggles the pause views from the timer state, attaches the pause click, or forwards
 * the timer to the included info panel. The constructor must call invalidateAll() last.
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
 * Binding for the compact game screen, using the same dirty bits as GameFragmentBinding. Its
 * layout has no menu, separators or zoom views, and executeBindings() never touches those null fields.
 */
public class CompactGameBinding extends BaseGameBinding implements PositionClickListener.ItemClickListener {

    /**
     * 11 is the length of the array that mapBindings fills: slots 0 to 6 come from binding tags, 7
     * and 8 from the includes, and 9 and 10 from viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts
            includes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The toolbar include sits inside the view at slot 1 and its binding is stored at slot 8.
        // The info panel sits inside slot 2 and is stored at slot 7, which matches the casts in
        // the constructor.
        includes.setIncludes(1, new String[]{"toolbar_main"}, new int[]{8}, new int[]{R.layout.toolbar_main});
        includes.setIncludes(2, new String[]{"game_info_panel"}, new int[]{7}, new int[]{R.layout.game_info_panel});
        // These views have no binding tag, so they are found by id and placed in fixed slots 9 and
        // 10.
        viewIdMap.put(ResourceIds2.targetInfo, 9);
        viewIdMap.put(ResourceIds2.overlayContainer, 10);
    }

    /**
     * -1 marks every bit dirty until invalidateAll() resets the mask to 0x20.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public CompactGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and returns the slot array. A slot that the layout does not fill
        // stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    public CompactGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each null stands for a view this layout does not have. A local field count of 3 must
        // match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (FrameLayout)bindings[10]
                , (ControlPanelView)bindings[4]
                , (ToolbarBinding) bindings[8]
                , (FrameLayout)bindings[2]
                , (GameTargetInfoView) bindings[9]
                , null
                , (FrameLayout)bindings[5], null
                , (SquareImageView)bindings[6], null, null, null
                , null, (SudokuBoardView)bindings[3]
                , null, (GameInfoBinding) bindings[7]
                , (FrameLayout)bindings[1], null, null
        );

        // Clears the binding tags on the tagged views. setContainedBinding registers each include
        // as a child binding of this one.
        this.controlPanel.setTag(null);
        setContainedBinding(this.toolbar);
        this.infoContainer.setTag(null);

        // The root comes from slot 0 and is kept here because the base class has no root field.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        this.pauseContainer.setTag(null);
        this.backgroundImage.setTag(null);
        this.boardView.setTag(null);
        setContainedBinding(this.gameInfoPanel);
        this.zoomContainer.setTag(null);

        // Tags the root view with this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);

        // Assigned before invalidateAll() so the field is set when executeBindings() attaches it under bit 0x20.
        clickListener = new PositionClickListener(this, 1);

        // Also invalidates both included bindings and queues the first pass.
        invalidateAll();
    }

    @Override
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask instead of OR-ing it. 0x20 alone passes masks 0x28, 0x32, 0x30 and
            // 0x20, so one pass reapplies everything.
            dirtyFlags = 0x20L;
        }

        gameInfoPanel.invalidateAll();

        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are fixed. Case 1 must match the index executeBindings() passes to updateRegistration with the timer state.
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
        // Only a whole-object change (BR.all) sets 0x4. No block in executeBindings() tests 0x4,
        // so the pass only reruns the included bindings.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGameInfoChanged(GameInfoBinding object, int fieldId) {
        // Bit 0x1 is also tested by no block; it only makes a pass run.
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
        // Position and view are ignored. With no timer set, the click does nothing.
        if (gameTimer != null) {
            gameTimer.dispatch();
        }
    }

    public final boolean onStatusChanged(ObservableField<GameState> status, int fieldId) {
        // 0x2 is in mask 0x32 only, so a state change re-reads the state and updates just the two
        // pause views.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGameState(@Nullable GameSettings gameState) {
        // Mask 0x28 picks up 0x8, so all seven settings are reapplied; the timer views are not
        // touched.
        this.gameState = gameState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gameState);
        super.requestRebind();
    }

    @Override
    public void setTimer(@Nullable StateListener timer) {
        // 0x10 is in masks 0x32 and 0x30. The next pass re-registers the state field, refreshes
        // the pause views and hands the timer to the info panel.
        this.gameTimer = timer;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Taking and clearing the mask together under the lock means bits set during the pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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

        // If gameSettings is null, the locals stay false, so every option is switched off at the
        // views.
        if ((dirtyFlags & 0x28L) != 0 && gameSettings != null)
        {
            hideUsedNumbers = gameSettings.isHideUsedNumbers();
            highlightIdentical = gameSettings.isHighlightIdentical();
            highlightDuplicates = gameSettings.isHighlightDuplicates();
            highlightAreas = gameSettings.isHighlightAreas();
            soundEnabled = gameSettings.isSoundEnabled();
            showSolutions = gameSettings.isShowSolutions();
            highlightMistakes = gameSettings.isHighlightMistakes();
        }

        GameState state = null;
        ObservableField<GameState> status = null;

        if ((dirtyFlags & 0x32L) != 0)
        {
            if (timer !=null) {
                status = timer.state;
            }
            // Moves observer slot 1 (onStatusChanged) to the current state field. Passing null
            // removes the previous registration.
            updateRegistration(1, status);

            if(status != null){
                state = status.get();
            }

            // A missing timer, field or value makes isPaused false. Example: the state is PAUSED
            // and the dirty mask is 0x10, so both pause views are shown.
            isPaused = (state)==(GameState.PAUSED);
        }

        if ((dirtyFlags & 0x28L) != 0)
        {
            ViewSetters.setSoundEnabled(this.controlPanel, soundEnabled);
            ViewSetters.setHideUsedNumbers(this.controlPanel, hideUsedNumbers);
            ViewSetters.setHighlightTouchedCell(this.boardView, highlightAreas);
            ViewSetters.setHighlightDuplicates(this.boardView, highlightDuplicates);
            ViewSetters.setHighlightIdenticalNumbers(this.boardView, highlightIdentical);
            ViewSetters.setHighlightMistakes(this.boardView, highlightMistakes);
            ViewSetters.setShowSolutions(this.boardView, showSolutions);
        }
        if ((dirtyFlags & 0x32L) != 0)
        {
            // The background image uses the same flag, so it appears and hides together with the
            // pause container.
            ViewSetters.setViewVisible(this.pauseContainer, isPaused);
            ViewSetters.setViewVisible(this.backgroundImage, isPaused);
        }
        if ((dirtyFlags & 0x20L) != 0)
        {
            // Only 0x20 triggers this, and that bit comes from invalidateAll() or the initial -1
            // mask.
            this.pauseContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x30) != 0)
        {
            // Runs for a new timer (0x10) or a full rebind (0x20), but not for a state change
            // alone (0x2).
            this.gameInfoPanel.setTimer(timer);
        }
        // Runs any pending work of the includes after this binding's own, info panel first.
        ViewDataBinding.executeBindingsOn(this.gameInfoPanel);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Sends generic variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException; an unknown id returns false.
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
