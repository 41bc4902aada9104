/*
 * Defines the common shape of the two game-screen bindings: one final public field per view, a
 * constructor that stores the views a subclass passes in, and two settable values, the game
 * settings and the timer. Subclasses implement the setters. Each subclass casts entries of a
 * mapped bindings array into the constructor's positional parameters, so the parameter order
 * decides which view ends up in which field.
 */
package app.gui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrafen.sudoku.gui.gameplay.GameTargetInfoView;
import com.lorrafen.sudoku.gui.widgets.ControlPanelView;
import com.lorrafen.sudoku.gui.widgets.SquareImageView;
import com.lorrafen.sudoku.gui.widgets.SudokuBoardView;
import com.lorrafen.sudoku.gui.widgets.zoom.SudokuZoomLayout;
import com.lorrafen.sudoku.gui.widgets.zoom.ZoomedCellView;

import app.level.generator.GameSettings;
import h.e.s.c0.popup.StateListener;

public abstract class BaseGameBinding extends ViewDataBinding {

    public final FrameLayout overlayContainer;

    public final ControlPanelView controlPanel;

    public final ToolbarBinding toolbar;

    public final FrameLayout infoContainer;
    public final GameTargetInfoView targetInfo;

    public final FrameLayout pauseContainer;

    /**
     * Null in CompactGameBinding, whose layout has no menu. The four separators and both zoom
     * views below are also null there.
     */
    public final FrameLayout menuContainer;

    public final SquareImageView backgroundImage;

    public final View separatorTop;
    public final View separatorBottom;
    public final View separatorLeft;
    public final View separatorRight;

    public final SudokuBoardView boardView;

    public final GameInfoBinding gameInfoPanel;

    public final FrameLayout zoomContainer;
    public final SudokuZoomLayout zoomLayout;
    public final ZoomedCellView zoomedCell;

    /**
     * Written by the subclass setters and read during the subclass executeBindings() pass; either may be null.
     */
    public GameSettings gameState;

    /**
     * Subclasses call its dispatch() when the pause container is clicked. Their executeBindings()
     * reads its state field and passes it to the included info panel.
     */
    public StateListener gameTimer;

    /**
     * The ViewDataBinding constructor runs first, then each view is copied into its field. Both
     * subclasses pass 3 for localFieldCount, which must equal the number of ids their
     * onFieldChange handles.
     */
    public BaseGameBinding(Object owner, View root, int localFieldCount,
                           FrameLayout overlayContainer, ControlPanelView controlPanel, ToolbarBinding toolbar,
                           FrameLayout infoContainer, GameTargetInfoView targetInfo, ConstraintLayout view,
                           FrameLayout pauseContainer, FrameLayout menuContainer,
                           SquareImageView backgroundImage, View separatorTop, View separatorBottom,
                           View separatorLeft, View separatorRight, SudokuBoardView boardView,
                           ConstraintLayout view1, GameInfoBinding gameInfoPanel, FrameLayout zoomContainer,
                           SudokuZoomLayout zoomLayout, ZoomedCellView zoomedCell) {
        super(owner, root, localFieldCount);
        this.overlayContainer = overlayContainer;
        this.controlPanel = controlPanel;
        this.toolbar = toolbar;
        this.infoContainer = infoContainer;
        this.targetInfo = targetInfo;
        this.pauseContainer = pauseContainer;
        this.menuContainer = menuContainer;
        this.backgroundImage = backgroundImage;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.separatorLeft = separatorLeft;
        this.separatorRight = separatorRight;
        this.boardView = boardView;
        this.gameInfoPanel = gameInfoPanel;
        this.zoomContainer = zoomContainer;
        this.zoomLayout = zoomLayout;
        this.zoomedCell = zoomedCell;
    }

    /**
     * Each implementation stores the value, sets dirty bit 0x8 and requests a rebind. Null is
     * accepted; executeBindings() then pushes false for every setting.
     */
    public abstract void setGameState(@Nullable GameSettings gameState);

    /**
     * Null is accepted. executeBindings() then registers no state field, treats the game as not
     * paused and passes null to the info panel.
     */
    public abstract void setTimer(@Nullable StateListener timer);

}
