/*
 * Draws a Sudoku board as a custom view and turns touches and key presses into moves on a
 * GameMulti. The view registers itself as the game's listener and redraws or animates when the
 * board, selection, cells or game state change. GridMetrics is built in onBoardReset and resized
 * in onMeasure, and the drawing code takes cell positions and sizes from it. For each cell the
 * drawing picks a background tint, then draws fills, the value or notes, then an overlay fill, and
 * finally the grid lines. Input maps pixels to rows and columns through cellWidth and cellHeight.
 * Wrong actions open a short-lived tip popup anchored to the offending cell.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import app.res.SmallResourceIds;
import com.lorrafen.sudoku.R;
import app.res.StyleableIds;
import app.gui.binding.PopupBinding;
import app.sudoku.grid.CageRenderer;
import app.sudoku.grid.CellText;
import app.sudoku.grid.ColorUtils;
import app.sudoku.grid.GridMetrics;
import app.sudoku.grid.TipHelper;
import app.ui.util.container.AnimatorContainer;
import app.level.config.BoardSize;
import app.level.config.Cell;
import app.level.config.CellGroup;
import app.level.config.NumberSelection;
import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.InputTipType;
import app.ui.util2.ContextUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A FrameLayout so the pause container added in initAttributes can sit over the board; it is both
 * the game's listener and the update listener handed to the board's animators.
 */
public final class SudokuBoardView
    extends FrameLayout implements
    GameMulti.GameListener,
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Paints are shared by all cells and reused on every frame; drawTintedCell changes their color
     * filter in place, so every tinted draw sets its own filter first.
     */
    public final Paint thinGridPaint = new Paint();
    public final Paint thickGridPaint = new Paint();
    public final Paint fixedNumberPaint = new Paint();
    public final Paint boldNumberPaint = new Paint();
    public final Paint userNumberPaint = new Paint();
    public final Paint noteTextPaint = new Paint();
    public final Paint matchedNotePaint = new Paint();
    public final Paint mistakePaint = new Paint();
    public final Paint cellBackgroundPaint = new Paint();
    public final Paint peerPaint = new Paint();
    public final Paint selectedCellPaint = new Paint();
    public final Paint identicalPaint = new Paint();
    public final Paint duplicatePaint = new Paint();
    public final Paint primaryFillPaint = new Paint();
    public final Paint secondaryFillPaint = new Paint();
    public final Paint overlayPaint = new Paint();
    /**
     * These three colors are not applied to any paint here; they are passed to the cells'
     * highlight and wave animators as start, peak and end colors.
     */
    public int cellColor;
    public int highlightColor;
    public int borderColor;
    /**
     * Added as a child in initAttributes; every pending animation on it is cancelled when the game
     * enters PAUSED.
     */
    public AnimatorContainer pauseView;
    public boolean zoomEnabled;
    public boolean highlightMistakes = true;
    public boolean highlightDuplicates = true;
    public boolean highlightTouchedCell = true;
    public boolean highlightIdenticalNumbers = true;
    /**
     * A value above 0 makes drawCells switch to drawHighlightedNumber and makes matching notes use
     * matchedNotePaint; -1 means no number is highlighted.
     */
    public int highlightedNumber;
    /**
     * Content size divided by board size, set in onMeasure; used for hit testing and popup
     * placement, while drawing uses the cell size from metric.
     */
    public float cellWidth;
    public float cellHeight;
    public PopupWindow popupWindow;
    public PopupBinding popupBinding;
    public GameMulti game = new GameMulti();
    public final CageRenderer cageRenderer;
    /**
     * Vertical distances from a cell or note slot's top to the text baseline that center the
     * digit, computed in onMeasure from the current text sizes.
     */
    public float valueBaselineOffset;
    public float noteBaselineOffset;
    /**
     * The cell last handled by a down or move event; handleDrag skips moves that stay inside it,
     * and ACTION_UP clears it.
     */
    public Cell touchedCell;
    /**
     * Replaced by a new set on each animate call, after any running set has been ended, so only
     * the latest animation stays referenced here.
     */
    public AnimatorSet animatorSet;
    /**
     * Evaluated against the default game at construction; setGame recomputes it for the game
     * actually attached.
     */
    public boolean killerMode = "killer".equals(game.getGameType());
    @Nullable
    public GridMetrics metric;

    /**
     * Order matters: stroke widths are set before onBoardReset can copy them into GridMetrics,
     * hidePopupTask exists before initPopup wires the click handler to it, and the styled colors
     * are read before any drawing.
     */
    public SudokuBoardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cageRenderer = new CageRenderer(context);
        animatorSet = new AnimatorSet();
        // Dismisses the tip popup if it exists; posted with a delay by showPopup and run directly
        // on click or detach.
        hidePopupTask = new Runnable() {
            @Override
            public final void run() {
                PopupWindow window = SudokuBoardView.getPopupWindow(SudokuBoardView.this);
                if (window != null) window.dismiss();
            }
        };
        setFocusable(true);
        setFocusableInTouchMode(true);
        thinGridPaint.setStrokeWidth(ContextUtilsKt.dpToPx(getContext(), 1F));
        thickGridPaint.setStrokeWidth(ContextUtilsKt.dpToPx(getContext(), 2F));
        initAttributes(attrs, defStyle);
        initPopup();
        highlightedNumber = -1;
    }

    public SudokuBoardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes mask 4 so the synthetic constructor keeps attrs ((4 & 2) == 0) and swaps the 0
        // style for R.attr.sudokuBoardViewStyle ((4 & 4) != 0).
        this(context, attrs, 0, 4, null);
    }

    public /* synthetic */ SudokuBoardView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.sudokuBoardViewStyle : defStyle);
    }

    /**
     * Static accessors used by the anonymous runnable and click listener to reach the private
     * state of the enclosing view.
     */
    public static final PopupWindow getPopupWindow(SudokuBoardView self) {
        return self.popupWindow;
    }

    public static final Runnable getHidePopupTask(SudokuBoardView self) {
        return self.hidePopupTask;
    }

    public final Runnable hidePopupTask;

    /**
     * Adds this view as a listener of the new game and refreshes killerMode; nothing is redrawn
     * until the game sends its own events.
     */
    public final void setGame(@NotNull GameMulti game) {
        this.game = game;
        game.addListener(this);
        killerMode = "killer".equals(this.game.getGameType());
    }

    @Override
    @NotNull
    public CharSequence getAccessibilityClassName() {
        return SudokuBoardView.class.getName();
    }

    @Override
    public void onBoardReset() {
        // Rebuilds the metrics for the current board size and line widths, loads cages for killer
        // games, then requests layout so onMeasure resizes the new metrics and recomputes text
        // sizes.
        metric = new GridMetrics(game.getDifficultyConfig(), thinGridPaint.getStrokeWidth(), thickGridPaint.getStrokeWidth());
        if (killerMode) cageRenderer.loadGame(game);
        requestLayout();
        invalidate();
    }

    @Override
    public void onCellSelected(@NotNull Cell selectedCell) {
        postInvalidate();
    }

    @Override
    public void onNoteModeChanged(
            boolean noteModeEnabled, int notesLeft
    ) {
    }

    @Override
    public void onWrongAction(
            @Nullable Cell cell, @Nullable InputTipType errorType
    ) {
        // a tip already shown for this kind of action is not shown again
        if (!CollectionsKt.contains(game.getWrongActions(), errorType)) {
            showPopup(cell, errorType);
            TipHelper.recordTipType(errorType);
        }
    }

    @Override
    public void onStateChanged(
            @NotNull GameState gameState
    ) {
        postInvalidate();
        // Any animation still running on the pause container is cancelled the moment the game
        // pauses; the redraw is posted first and drawCells draws no cells while paused.
        if (gameState == GameState.PAUSED) {
            pauseView.cancelAll();
        }
    }

    @Override
    public void onCellChanged(
            @Nullable Cell modifiedCell
    ) {
        // The modified cell is dereferenced at once, so a null cell cannot be passed in here
        // despite the annotation.
        CellGroup row = modifiedCell.getRowGroup();
        CellGroup col = modifiedCell.getColumnGroup();
        CellGroup sec = modifiedCell.getSectorGroup();
        boolean ExtraChanged = false;
        CellGroup extra = modifiedCell.getExtraGroup(); //maybe null
        // Each consumeChanged runs unconditionally, before any test, so every group's change flag
        // is consumed; folding these into one || expression would short-circuit and leave later
        // flags set for the next event.
        boolean rowChanged = row.consumeChanged();
        boolean colChanged = col.consumeChanged();
        boolean secChanged = sec.consumeChanged();
        if (extra != null) ExtraChanged = extra.consumeChanged();
        if (rowChanged || colChanged || secChanged || ExtraChanged) {
            boolean loopComplete = true;
            boolean rowComplete = loopComplete;
            boolean colComplete = loopComplete;
            boolean secComplete = loopComplete;
            boolean extraComplete = loopComplete;
            // What counts as done depends on the highlight settings: with mistakes shown a group
            // must be entirely correct, with only duplicates shown every cell must be marked, and
            // with neither it must just be complete.
            if (highlightMistakes || highlightDuplicates) {
                if (highlightMistakes) {
                    rowComplete = row.isAllCorrect();
                    colComplete = col.isAllCorrect();
                    secComplete = sec.isAllCorrect();
                    if (extra != null) extraComplete = extra.isAllCorrect();
                } else {
                    rowComplete = row.allMarked();
                    colComplete = col.allMarked();
                    secComplete = sec.allMarked();
                    if (extra != null) extraComplete = extra.allMarked();
                }
            } else {
                rowComplete = row.isComplete();
                colComplete = col.isComplete();
                secComplete = sec.isComplete();
                if (extra != null) extraComplete = extra.isComplete();
            }
            // Only groups that this edit actually changed may animate; if the row changed and
            // became complete but the already complete column did not change, only the row
            // animates.
            rowComplete &= rowChanged;
            colComplete &= colChanged;
            secComplete &= secChanged;
            extraComplete &= ExtraChanged;
            // animateHighlight returns an unstarted set, so it is started here; when nothing
            // qualifies a plain redraw is posted instead.
            if (rowComplete || colComplete || secComplete || extraComplete) animateHighlight(rowComplete, colComplete, secComplete, extraComplete).start();
            else postInvalidate();
        } else postInvalidate();
    }

    @Override
    public void onAnimationUpdate(
            @NotNull ValueAnimator animation
    ) {
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // The pending hide is removed and then run directly, so the popup is dismissed now and no
        // delayed callback reaches the detached view; running animations are cancelled for the
        // same reason.
        super.onDetachedFromWindow();
        removeCallbacks(hidePopupTask);
        hidePopupTask.run();
        animatorSet.cancel();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // Cells and grid lines are drawn in content coordinates by shifting the canvas by the
        // padding, then the shift is undone so the cage renderer draws in view coordinates.
        int xOffset = getPaddingLeft();
        int yOffset = getPaddingTop();
        canvas.translate(xOffset, yOffset);
        drawCells(canvas);
        drawGridLines(canvas);
        canvas.translate(-xOffset, -yOffset);
        if (killerMode) cageRenderer.draw(canvas);
    }

    @Override
    public boolean onKeyDown(
            int keyCode, @NotNull KeyEvent event
    ) {
        // Keys are ignored while the game is not playing, and returning false lets other handlers
        // receive them.
        if (!game.isPlaying()) return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_FORWARD_DEL:
            case KeyEvent.KEYCODE_SPACE:
                // Zero, forward delete and space all input 0, which is the value used for an empty
                // cell.
                return game.inputValue(0);
            case KeyEvent.KEYCODE_DEL:
                return game.commitMove();
            case KeyEvent.KEYCODE_TAB:
                game.toggleEditNoteMode();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // The first argument to moveSelection is the row step and the second the column
                // step, so up is one row back and right is one column forward.
                return game.moveSelection(-1, 0);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return game.moveSelection(1, 0);
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return game.moveSelection(0, 1);
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return game.moveSelection(0, -1);
            default:
                break;
        }
        // KEYCODE_0 is 7 and KEYCODE_1 to KEYCODE_9 follow it, so subtracting 7 gives the digit;
        // KEYCODE_5 (12) inputs 5.
        if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) return game.inputValue(keyCode - 7);
        return false;
    }

    @Override
    public void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The board stays square at the smaller available side; resolveSize makes an UNSPECIFIED
        // dimension Integer.MAX_VALUE so the other dimension wins.
        int idealSize = Math.min(resolveSize(widthMeasureSpec), resolveSize(heightMeasureSpec));
        Context context = getContext();
        if (ContextUtilsKt.isInPortrait(context)) {
            // shrink the board so that enough height is left for the controls below it
            Resources system = Resources.getSystem();
            // Screen height minus the board, converted to dp; with density 2, a 1600 px screen and
            // a 1080 px board, 520 px is 260 dp, below the 280 dp needed on a phone, so the board
            // shrinks by 560 - 520 = 40 px to 1040.
            float availableHeight = system.getDisplayMetrics().heightPixels - idealSize;
            Resources resources = getResources();
            float available = availableHeight / resources.getDisplayMetrics().density;
            context = getContext();
            float desired = ContextUtilsKt.isTabletApp(context) ? 400F : 280F;
            if (available < desired) {
                Resources resources2 = getResources();
                float density = resources2.getDisplayMetrics().density;
                float deficit = desired * density - availableHeight;
                idealSize -= (int) deficit;
            }
        }
        setMeasuredDimension(idealSize, idealSize);
        int paddingLeft = getPaddingLeft();
        int dx = getPaddingRight();
        int dy = getPaddingTop();
        int pad = getPaddingBottom();
        // dx and dy are reused to hold the content width and height inside the padding.
        dx = idealSize - paddingLeft - dx;
        dy = idealSize - dy - pad;
        BoardSize diff = game.getDifficultyConfig();
        GridMetrics ext = metric;
        // resize reports whether the metrics changed, which decides below whether killer cages
        // must be recomputed.
        boolean changed = ext.resize(dx, dy);
        float size = diff.getSize();
        cellWidth = dx / size;
        cellHeight = dy / size;
        // Value digits are 70% of the metric cell height and bold digits 85% of that; text sizes
        // follow the metric cell height, not cellHeight.
        float textSize = (metric != null ? metric.getCellHeight() : 0F) * 0.7F;
        fixedNumberPaint.setTextSize(textSize);
        boldNumberPaint.setTextSize(textSize * 0.85F);
        userNumberPaint.setTextSize(textSize);
        mistakePaint.setTextSize(textSize);
        ext = metric;
        // Notes take 28% of the cell height, or 25% in killer mode, and a further 0.8 factor on
        // 16x16 boards where more notes share a cell.
        float hardcodedNoteTextSize = ext.getCellHeight() * (killerMode ? 0.25F : 0.28F);
        if (BoardSize._16x16 == diff) hardcodedNoteTextSize *= 0.8F;
        noteTextPaint.setTextSize(hardcodedNoteTextSize);
        matchedNotePaint.setTextSize(hardcodedNoteTextSize);
        ext = metric;
        // Half the cell height minus the midpoint of ascent and descent puts the glyph center on
        // the cell center; with cell height 100, ascent -60 and descent 15 the offset is 50 + 22.5
        // = 72.5.
        valueBaselineOffset = (ext.getCellHeight() / 2) - ((fixedNumberPaint.descent() + fixedNumberPaint.ascent()) / 2);

        ext = metric;
        ext.getCellHeight();
        boldNumberPaint.descent();
        boldNumberPaint.ascent();
        int countSectorsV = diff.getSize() / diff.getCountSectorsV();
        ext = metric;
        // Half of one note row's height, with the same centering correction; with size /
        // getCountSectorsV equal to 3 the first term is cell height / 6, matching the note rows
        // used in drawNotes.
        noteBaselineOffset = (ext.getCellHeight() / (countSectorsV * 2)) - ((noteTextPaint.descent() + noteTextPaint.ascent()) / 2);
        // Cages depend on the metric geometry, so they are rebuilt when it changed or when none
        // have been computed yet.
        if (killerMode && (changed || cageRenderer.hasNoCages())) {
            CageRenderer renderer = cageRenderer;
            ext = metric;
            renderer.computeCages(ext);
        }
    }

    /**
     * Selects the touched cell on a down event and returns whether the selection succeeded.
     */
    public final boolean handleTouchDown(
            int x, int y
    ) {
        // Touches outside the grid, and touches on given cells while pencil mode is on, are
        // refused before any selection is made.
        Cell hit = getCellAt(x, y);
        if (hit == null || (game.isPencilMode() && !hit.isEditable())) return false;
        // The mistake-recorded flag is read before selection because selecting and the checks
        // below can change it, and the tip logic needs the earlier value.
        boolean prevSelectedCell = hit.isMistakeRecorded();
        if (selectAt(x, y)) {
            TipHelper.showTipIfBoth(game.isPencilMode(), prevSelectedCell);
            // Recording the selected cell as touched makes the following move events inside the
            // same cell do nothing in handleDrag.
            touchedCell = game.getSelectedCell();
            Cell selected = game.getSelectedCell();
            if (selected.isEditable()) clearSelection();
            Cell cell = game.getSelectedCell();
            // In pencil mode, landing on an editable cell whose entered value differs from its
            // solution records one mistake, and only if that cell has none recorded yet.
            if (game.isPencilMode() && hit.isEditable()) {
                if (!cell.isMistakeRecorded() && cell.getValue() > 0 && cell.getValue() != cell.getSolution())
                    game.recordMistake();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(
            @NotNull MotionEvent event
    ) {
        // While zooming, every event is consumed without selecting anything.
        if (zoomEnabled) return true;
        if (game.isPlaying()) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Cell cell = getCellAt(x, y);
            // Events outside the grid are not consumed, whatever their action.
            if (cell == null) return false;
            switch (event.getAction()) {
                case (MotionEvent.ACTION_DOWN):
                    return handleTouchDown(x, y);
                case (MotionEvent.ACTION_MOVE):
                    return handleDrag(x, y, cell);
                case (MotionEvent.ACTION_UP):
                    // Clearing the touched cell lets the next gesture reselect the same cell.
                    touchedCell = null;
                    return false;
            }
        }
        // Other actions, such as cancel, are consumed exactly when the game is playing.
        return game.isPlaying();
    }

    /**
     * Selects the cell under a drag when it differs from the last touched one and returns whether the selection succeeded.
     */
    public final boolean handleDrag(
            int x, int y,
            Cell hit
    ) {
        boolean prevSelectedCell;
        // A move that stays within the last touched cell returns false at once, so holding a
        // finger on one cell does not reselect it on every move event.
        if (touchedCell == null || touchedCell != hit) {
            if (game.isPencilMode() && !hit.isEditable()) return false;
            prevSelectedCell = hit.isMistakeRecorded();
            // The cell is stored as touched before selecting, so a selection that fails is not
            // retried while the finger stays on that cell.
            touchedCell = hit;
        } else return false;

        boolean playing;
        // Mirrors the steps after selection in handleTouchDown, except that touchedCell has
        // already been set to the hit cell.
        if ((playing = selectAt(x, y))) {
            TipHelper.showTipIfBoth(game.isPencilMode(), prevSelectedCell);
            Cell selected = game.getSelectedCell();
            if (selected.isEditable()) clearSelection();
            Cell cell = game.getSelectedCell();
            if (game.isPencilMode() && hit.isEditable()) {
                if (!cell.isMistakeRecorded() && cell.getValue() > 0 && cell.getValue() != cell.getSolution())
                    game.recordMistake();
            }

        }
        return playing;
    }

    @Nullable
    public final GridMetrics getMetric() {
        return metric;
    }

    public final void setMetric(
            @Nullable GridMetrics metric
    ) {
        this.metric = metric;
    }

    /**
     * Only requests a redraw; the flag passed in is not stored.
     */
    public final void setShowSolutions(
            boolean showSolutions
    ) {
        this.postInvalidate();
    }

    public final void setHighlightDuplicates(boolean highlightDuplicates) {
        this.highlightDuplicates = highlightDuplicates;
        postInvalidate();
    }

    public final void setHighlightIdenticalNumbers(boolean highlightIdenticalNumbers) {
        this.highlightIdenticalNumbers = highlightIdenticalNumbers;
        postInvalidate();
    }

    public final void setHighlightMistakes(boolean highlightMistakes) {
        this.highlightMistakes = highlightMistakes;
        postInvalidate();
    }

    public final void setHighlightTouchedCell(boolean highlightTouchedCell) {
        this.highlightTouchedCell = highlightTouchedCell;
        postInvalidate();
    }

    public final boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void drawGridLines(
            Canvas canvas
    ) {
        // Thin lines sit half a gap right of each cell's left edge and span the board between the
        // outer margins; the same loop index is reused for every pass.
        int lineCount = metric.getCellLefts().length;
        int columnLimit = 0;
        float startX;
        float startY;
        float stopX;
        float stopY;
        while (columnLimit < lineCount) {
            float columnLefts = metric.getCellLefts()[columnLimit];
            startX = columnLefts + metric.getGap() / 2;
            startY = metric.getMargin();
            stopX = startX;
            stopY = metric.getHeight() - metric.getMargin();
            canvas.drawLine(startX, startY, stopX, stopY, thinGridPaint);
            columnLimit++;
        }
        int rowCount = metric.getCellTops().length;
        columnLimit = 0;
        while (columnLimit < rowCount) {
            float rowTop = metric.getCellTops()[columnLimit];
            startY = rowTop + metric.getGap() / 2;
            startX = metric.getMargin();
            stopY = startY;
            stopX = metric.getWidth() - metric.getMargin();
            canvas.drawLine(startX, startY, stopX, stopY, thinGridPaint);
            columnLimit++;
        }
        lineCount = metric.getColumnLines().length;
        columnLimit = 0;
        // Thick sector lines are drawn after the thin ones so they cover them where both coincide,
        // and they run across the full height and width including the margins.
        while (columnLimit < lineCount) {
            float columnLines = metric.getColumnLines()[columnLimit];
            startX = columnLines + metric.getMargin() / 2;
            startY = 0F;
            stopX = startX;
            stopY = metric.getHeight();
            canvas.drawLine(startX, startY, stopX, stopY, thickGridPaint);
            columnLimit++;
        }
        rowCount = metric.getRowLines().length;
        columnLimit = 0;
        while (columnLimit < rowCount) {
            float Row = metric.getRowLines()[columnLimit];
            startY = Row + metric.getMargin() / 2;
            startX = 0F;
            stopY = startY;
            stopX = metric.getWidth();
            canvas.drawLine(startX, startY, stopX, stopY, thickGridPaint);
            columnLimit++;
        }
    }

    public final void drawCells(
            Canvas canvas
    ) {
        // Nothing is drawn for a missing board, while paused, or before metrics exist, which also
        // hides the digits from view during a pause.
        if (game.getBoard() == null || game.isPaused() || metric == null) return;
        Cell selectedCell = game.getSelectedCell();
        int maxCoord = game.getDifficultyConfig().getSize();
        for (int row = 0; row < maxCoord; row++) {
            for (int col = 0; col < maxCoord; col++) {
                Cell current = game.getCell(row, col);
                float x = metric.getCellXs()[col];
                float y = metric.getCellYs()[row];
                // The background tint is chosen by mode: edit mode when interaction is allowed,
                // number highlighting when a number is set or no cell is selected, otherwise play
                // mode.
                if (canInteract())
                    drawCellInEditMode(canvas, current, selectedCell, x, y);
                else if (highlightedNumber > 0 || selectedCell == null)
                    drawHighlightedNumber(canvas, current, x, y);
                else
                    drawCellInPlayMode(canvas, current, selectedCell, x, y);
                // Layer order per cell is tint, primary fill, value or notes, then secondary fill,
                // so the secondary fill lies over the digits.
                drawPrimaryFill(canvas, current, x, y);
                if (current.getValue() != 0)
                    drawCellValue(canvas, current, x, y);
                else if (!current.getNote().isEmpty())
                    drawNotes(canvas, current, x, y, selectedCell);
                drawSecondaryFill(canvas, current, x, y);
            }
        }
        // In interactive mode the highlighted number is reset after one pass, so a value set by
        // highlightNumber affects notes in only the next drawn frame.
        if (canInteract()) this.highlightedNumber = -1;
    }

    public final boolean canInteract() {
        // Equivalent to not both time limited and in pencil mode; a timed game in pencil mode is
        // the only case that returns false.
        return !game.isTimeLimited() || (game.isTimeLimited() && !game.isPencilMode());
    }

    public final void drawCellInEditMode(
            Canvas canvas,
            @Nullable Cell cell, Cell def, float x, float y
    ) {
        Paint _Paint;
        // Tints follow a fixed precedence: selected cell, then a duplicate peer, then an identical
        // value, then any peer, then the background paint for given cells when that color is not
        // transparent.
        if (def != null && def == cell) {
            _Paint = selectedCellPaint;
        } else {
            // Duplicates are shown when the preference is on or when the selected cell itself
            // displays a conflict.
            boolean showAll = (highlightDuplicates || (def != null && def.isConflictShown()));
            if (showAll && cell.hasSameValue(def) && cell.isPeerOf(def)) { //duplicate
                _Paint = duplicatePaint;
                drawTintedCell(canvas, cell, x, y, _Paint);
                return;
            } else if (this.highlightIdenticalNumbers && cell.hasSameValue(def)) { //identical
                _Paint = identicalPaint;
                drawTintedCell(canvas, cell, x, y, _Paint);
                return;
            } else if (highlightTouchedCell && cell.isPeerOf(def)) { //peer
                _Paint = peerPaint;
                drawTintedCell(canvas, cell, x, y, _Paint);
                return;
            } else if (cell.isEditable() || ColorUtils.isTransparent(cellBackgroundPaint.getColor())) {
                _Paint = null;
            } else
                _Paint = cellBackgroundPaint;
        }
        drawTintedCell(canvas, cell, x, y, _Paint);
    }

    public final void drawCellInPlayMode(
            Canvas canvas,
            @Nullable Cell cell, Cell def, float x, float y
    ) {
        Paint _Paint = null;
        // drawCells calls this only when canInteract is false, so there the selected cell gets
        // identicalPaint only when valid and free of shown conflicts, and peers get no tint.
        if (def != null && def == cell) {
            if (canInteract())
                _Paint = selectedCellPaint;
            else if (cell.isValid() && !cell.isConflictShown())
                _Paint = identicalPaint;
        } else {
            boolean showAll = (highlightDuplicates || (def != null && def.isConflictShown()));
            // Unlike edit mode, duplicate peers are left untinted and identical values need a
            // valid cell.
            if (showAll && cell.hasSameValue(def) && cell.isPeerOf(def)) // duplicate
                ; // no tint
            else if (this.highlightIdenticalNumbers && cell.hasSameValue(def) && cell.isValid())
                _Paint = identicalPaint;
            else if (highlightTouchedCell && cell.isPeerOf(def))
                _Paint = canInteract() ? peerPaint : null;
            else if (cell.isEditable() || ColorUtils.isTransparent(cellBackgroundPaint.getColor()))
                ; // no tint
            else
                _Paint = cellBackgroundPaint;
        }
        drawTintedCell(canvas, cell, x, y, _Paint);
    }

    public final void drawHighlightedNumber(
            Canvas canvas,
            Cell current, float x, float y
    ) {
        // Only cells whose value equals the highlighted number are tinted; every other cell keeps
        // no tint in this mode.
        if (this.highlightIdenticalNumbers && current.getValue() == this.highlightedNumber)
            drawTintedCell(canvas, current, x, y, identicalPaint);
    }

    public final void drawCellValue(
            Canvas canvas, Cell cell, float x, float y
    ) {
        Paint textPaint;
        // Non-editable cells use userNumberPaint; editable cells use fixedNumberPaint unless they
        // are invalid while duplicates or a conflict are shown, or differ from their solution
        // while mistakes are highlighted.
        if (!cell.isEditable())
            textPaint = userNumberPaint;
        else {
            textPaint = fixedNumberPaint;
            if ((highlightDuplicates || cell.isConflictShown()) && !cell.isValid()
                    || highlightMistakes && cell.getSolution() != cell.getValue()
            )
                textPaint = mistakePaint;
        }
        String text = CellText.toText(cell.getValue());
        // The x coordinate is the cell's center because every text paint is center aligned in
        // initAttributes.
        canvas.drawText(text, x + metric.getCellWidth() / 2, y + this.valueBaselineOffset, textPaint);
    }

    public final void drawTintedCell(
            Canvas canvas, Cell cell, float x, float y, Paint _Paint
    ) {
        if (_Paint == null) return;
        // Multiplying by the cell's tint colors the shared paint per cell, and the filter is set
        // again on every call because the previous cell's filter is still attached.
        _Paint.setColorFilter(new PorterDuffColorFilter(cell.getTint(), PorterDuff.Mode.MULTIPLY));
        drawCellRect(canvas, x, y, _Paint);
    }

    public final void drawCellRect(
            Canvas canvas, float x, float y, Paint _Paint
    ) {
        // The rectangle is filled and stroked, then stroked again, and the paint's original style
        // is restored so the shared paint is left as the caller set it.
        Paint.Style style = _Paint.getStyle();
        _Paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float right = x + metric.getCellWidth();
        canvas.drawRect(x, y, right, y + metric.getCellHeight(), _Paint);
        _Paint.setStyle(Paint.Style.STROKE);
        right = x + metric.getCellWidth();
        canvas.drawRect(x, y, right, y + metric.getCellHeight(), _Paint);
        _Paint.setStyle(style);
    }

    public final void drawNotes(
            Canvas canvas, Cell cell, float x, float y, Cell def
    ) {
        BoardSize diff = game.getDifficultyConfig();
        int size = diff.getSize();
        // Notes form a small grid inside the cell with size / getCountSectorsH columns; with 3
        // columns, note 5 lands at column (5 - 1) % 3 = 1 and row (5 - 1) / 3 = 1, the middle
        // slot.
        int rowSectorRatio = size / diff.getCountSectorsH();
        int colsSectorRatio = size / diff.getCountSectorsV();
        float noteWidth = metric.getCellWidth() / rowSectorRatio;
        float noteHeight = metric.getCellHeight() / colsSectorRatio;
        // In killer mode note slots shrink and are shifted right by 20% and down by 18% of the
        // cell.
        if (killerMode) {
            noteWidth *= 0.7F;
            noteHeight *= 0.66F;
        }
        NumberSelection note = cell.getNote();
        for (int notePosition : note.getNumbers()) {
            int colPos = (notePosition - 1) % rowSectorRatio;
            int rowPos = (notePosition - 1) / rowSectorRatio;
            float noteX = x + colPos * noteWidth;
            float noteY = y + rowPos * noteHeight;
            if (killerMode) {
                noteX += metric.getCellWidth() * 0.2F;
                noteY += metric.getCellHeight() * 0.18F;
            }

            // A note uses matchedNotePaint when identical highlighting is on and either the
            // selected cell holds that number in interactive mode or it equals the highlighted
            // number.
            boolean canHighlightNumber = this.highlightIdenticalNumbers &&
                    ((canInteract() && def != null && def.hasValue(notePosition)) || (highlightedNumber > 0 && highlightedNumber == notePosition));
            canvas.drawText(CellText.toText(notePosition), noteX + noteWidth / 2, noteY + this.noteBaselineOffset, canHighlightNumber ? matchedNotePaint : noteTextPaint);
        }
    }

    public final void drawPrimaryFill(
            Canvas canvas, Cell cell, float x, float y
    ) {
        int col = cell.getPrimaryColor();
        // Transparent colors are skipped, so a cell with no fill draws nothing here.
        if (ColorUtils.isTransparent(col))
            return;
        primaryFillPaint.setColor(col);
        drawCellRect(canvas, x, y, primaryFillPaint);
    }

    public final void drawSecondaryFill(
            Canvas canvas, Cell cell, float x, float y
    ) {
        int col = cell.getSecondaryColor();
        if (ColorUtils.isTransparent(col))
            return;
        secondaryFillPaint.setColor(col);
        drawCellRect(canvas, x, y, secondaryFillPaint);
    }

    public final void showPopup(
            Cell cell, InputTipType tip
    ) {
        int scrX = cell.getColumn();
        int scrY = cell.getRow();
        View root = this.popupBinding.getRoot();
        int popupHeight = root.getHeight();
        // showAsDropDown measures offsets from the view's bottom-left corner, so subtracting the
        // view height moves the anchor up to the cell's top edge inside the board.
        int popupX = MathKt.roundToInt((float) scrX * this.cellWidth);
        int popupY = MathKt.roundToInt((float) scrY * this.cellHeight + (float) this.getPaddingTop() - (float) this.getHeight());
        // upper half of the board shows the tip below the cell, lower half above it
        if (scrY < this.game.getDifficultyConfig().getSize() / 2) popupY = MathKt.roundToInt((float) popupY + this.cellHeight);
        else popupY -= popupHeight;
        TextView tipText = this.popupBinding.tipText;
        tipText.setText(tip.getActionTextId());
        if (this.popupWindow != null) {
            this.popupWindow.showAsDropDown(this, popupX, popupY);
        }
        // Removing the pending hide first restarts the 2000 ms timer, so a new tip always stays
        // for the full time.
        this.removeCallbacks(this.hidePopupTask);
        this.postDelayed(this.hidePopupTask, 2000L);
    }

    public final void cancelAnimations() {
        AnimatorSet set = this.animatorSet;
        // Listeners are removed before ending so end callbacks do not fire; end jumps the
        // animators to their final values before the set is cancelled.
        set.removeAllListeners();
        set.end();
        set.cancel();
    }

    public final AnimatorSet animateHighlight(
            boolean rowComplete, boolean colComplete, boolean secComplete, boolean extraComplete
    ) {
        ArrayList<Animator> animators = new ArrayList<>();
        int size = this.game.getDifficultyConfig().getSize();
        int start;
        int index;
        Cell selected;
        ObjectAnimator objectAnimator;
        if (rowComplete) {
            selected = this.game.getSelectedCell();
            CellGroup rowGroup = selected.getRowGroup();
            selected = this.game.getSelectedCell();
            // The second argument to createHighlightAnimator is the distance from the selected
            // cell, so a completed row ripples outward both ways; with column 3 of 9, the right
            // pass gives 0 to 5 and the left pass 1 to 3.
            start = selected.getColumn(); // x

            for (index = 0; start + index < size; index++) {
                objectAnimator = rowGroup.getCell(start + index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                animators.add(objectAnimator);
            }

            // Starting at 1 keeps the selected cell out of the second pass, so it gets exactly one
            // animator.
            for (index = 1; start - index >= 0; index++) {
                objectAnimator = rowGroup.getCell(start - index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                animators.add(objectAnimator);
            }
        }

        if (colComplete) {
            selected = this.game.getSelectedCell();
            CellGroup columnGroup = selected.getColumnGroup();
            selected = this.game.getSelectedCell();
            start = selected.getRow(); // y

            for (index = 0; start + index < size; index++) {
                objectAnimator = columnGroup.getCell(start + index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                animators.add(objectAnimator);
            }

            for (index = 1; start - index >= 0; index++) {
                objectAnimator = columnGroup.getCell(start - index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                animators.add(objectAnimator);
            }
        }

        if (secComplete) {
            selected = this.game.getSelectedCell();
            CellGroup sectorGroup = selected.getSectorGroup();

            // Sector cells use their position within the group as the index rather than a distance
            // from the selection.
            for (index = 0; index < size; index++) {
                objectAnimator = sectorGroup.getCell(index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                animators.add(objectAnimator);
            }
        }

        if (extraComplete) {
            selected = this.game.getSelectedCell();
            if (selected != null) {
                CellGroup extraGroup = selected.getExtraGroup();
                if (extraGroup != null) {
                    // The extra group's own size bounds the loop, since it need not hold the same
                    // number of cells as the board side.
                    start = extraGroup.size();

                    for (index = 0; index < start; index++) {
                        objectAnimator = extraGroup.getCell(index).createHighlightAnimator(index, this, this.cellColor, this.highlightColor);
                        animators.add(objectAnimator);
                    }
                }
            }
        }

        // A running set is ended, jumping to its final values, before being replaced, so two
        // highlight animations never overlap on the same cells.
        if (this.animatorSet.isRunning()) {
            this.animatorSet.end();
        }

        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(animators);
        return this.animatorSet;
    }

    @NotNull
    public final AnimatorSet animateAllCells() {
        // 81 is only the starting capacity; the list grows for larger boards.
        List<Animator> animators = (List) (new ArrayList(81));
        int size = this.game.getDifficultyConfig().getSize();

        for (int x = 0; x < size; ++x) {
            for (int y = 0; y < size; ++y) {
                Cell cell = this.game.getCell(x, y);
                // The row index is the delay argument, so the wave sweeps row by row; the color
                // order here differs from animateCellWave.
                ObjectAnimator objectAnimator = cell.createWaveAnimator(x, this, this.borderColor, this.highlightColor, this.cellColor);
                animators.add(objectAnimator);
            }
        }

        if (this.animatorSet.isRunning()) {
            this.animatorSet.end();
        }

        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(animators);
        return this.animatorSet;
    }

    @NotNull
    public final AnimatorSet animateCellWave() {
        List<Animator> animators = (List) (new ArrayList(81 + 1));
        Cell selectedCell = this.game.getSelectedCell();
        int selectedX = selectedCell.getColumn();
        int SelectedY = selectedCell.getRow();
        // A rotation from 0 to 0 changes nothing on screen but makes the whole set last at least
        // 500 ms, since a set played together runs as long as its longest child.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "rotation", new float[]{0.0F, 0.0F});
        anim.setDuration(500L);
        animators.add(anim);
        int size = this.game.getDifficultyConfig().getSize();

        for (int x = 0; x < size; ++x) {
            for (int y = 0; y < size; ++y) {
                Cell cell = this.game.getCell(x, y);
                // delay grows with the distance from the selected cell
                int delay = Math.max(Math.abs(x - SelectedY), Math.abs(y - selectedX));
                ObjectAnimator objectAnimator = cell.createWaveAnimator(delay, this, this.cellColor, this.highlightColor, this.borderColor);
                animators.add(objectAnimator);
            }
        }

        if (this.animatorSet.isRunning()) {
            this.animatorSet.end();
        }

        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(animators);
        return this.animatorSet;
    }

    public final void initPopup() {
        this.popupBinding = PopupBinding.inflate(LayoutInflater.from(this.getContext()));
        ViewDataBinding binding = this.popupBinding;
        // The popup wraps its content in both directions and is focusable.
        this.popupWindow = new PopupWindow(binding.getRoot(), -2, -2, true);
        if (this.popupWindow != null) {
            this.popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        }

        if (this.popupWindow != null) {
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        binding = this.popupBinding;

        // Tapping the tip cancels the pending timer and hides it at once.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                SudokuBoardView self = SudokuBoardView.this;
                self.removeCallbacks(SudokuBoardView.getHidePopupTask(self));
                SudokuBoardView.getHidePopupTask(SudokuBoardView.this).run();
            }
        });
    }

    public final void highlightNumber(int number) {
        this.highlightedNumber = number;
        this.postInvalidate();
    }

    public final boolean selectAt(int x, int y) {
        // Pixels map to cells by removing the padding, dividing by the cell size and truncating;
        // with top padding 10 and cell height 50, y = 135 gives 125 / 50 = 2.5, so row 2.
        return game.selectCell((int) ((float) (y - this.getPaddingTop()) / this.cellHeight), (int) ((float) (x - this.getPaddingLeft()) / this.cellWidth));
    }

    @Nullable
    public final Cell getCellAt(int x, int y) {
        // Same mapping as selectAt but only looks the cell up; truncation toward zero maps points
        // up to one cell inside the top or left padding to row or column 0.
        return this.game.getCellSafe((int) ((float) (y - this.getPaddingTop()) / this.cellHeight), (int) ((float) (x - this.getPaddingLeft()) / this.cellWidth));
    }

    public final void clearSelection() {
        // Flags are incremented on every call, rows only in pencil mode.
        game.incrementFlags();
        if (!game.isPencilMode())
            return;
        game.incrementRows();
    }

    public final float getColumnLeft(int columnIndex) {
        // Returns 0 before the metrics exist instead of indexing into them.
        return this.metric != null ? this.metric.getCellXs()[columnIndex] : 0.0F;
    }

    public final float getRowTop(int rowIndex) {
        return this.metric != null ? this.metric.getCellYs()[rowIndex] : 0.0F;
    }

    public final int resolveSize(int spec) {
        // Mode 0 is MeasureSpec.UNSPECIFIED, which has no useful size, so it is treated as
        // unlimited.
        return View.MeasureSpec.getMode(spec) == 0 ? Integer.MAX_VALUE : View.MeasureSpec.getSize(spec);
    }

    public final void initAttributes(@Nullable AttributeSet attrs, int defStyle) {
        // Load attributes
        Context context = this.getContext();

        // Values come from the layout attributes, then the default style attribute, then
        // Widget_SudokuBoardView, with the literal defaults below used when none of them set a
        // value.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.sudokuBoardView, defStyle, R.style.Widget_SudokuBoardView);
        thinGridPaint.setColor(styledAttrs.getColor(StyleableIds.thinLineColor, Color.BLACK));
        thickGridPaint.setColor(styledAttrs.getColor(StyleableIds.thickLineColor, Color.BLACK));
        fixedNumberPaint.setColor(styledAttrs.getColor(StyleableIds.fixedNumberColor, Color.BLACK));
        boldNumberPaint.setColor(styledAttrs.getColor(StyleableIds.boldNumberColor, Color.BLACK));
        userNumberPaint.setColor(styledAttrs.getColor(StyleableIds.userNumberColor, Color.BLACK));
        this.mistakePaint.setColor(styledAttrs.getColor(StyleableIds.mistakeColor, Color.RED));
        this.noteTextPaint.setColor(styledAttrs.getColor(StyleableIds.noteColor, Color.BLACK));
        this.setBackgroundColor(styledAttrs.getColor(StyleableIds.backgroundColor, Color.WHITE));
        this.cellBackgroundPaint.setColor(styledAttrs.getColor(StyleableIds.cellBackgroundColor, Color.TRANSPARENT));
        this.peerPaint.setColor(styledAttrs.getColor(StyleableIds.peerColor, Color.rgb(50, 50, 255)));
        this.selectedCellPaint.setColor(styledAttrs.getColor(StyleableIds.selectedCellColor, Color.YELLOW));
        this.identicalPaint.setColor(styledAttrs.getColor(StyleableIds.identicalColor, Color.TRANSPARENT));
        this.duplicatePaint.setColor(styledAttrs.getColor(StyleableIds.duplicateColor, Color.TRANSPARENT));
        this.overlayPaint.setColor(styledAttrs.getColor(StyleableIds.overlayColor, Color.TRANSPARENT));
        this.cellColor = styledAttrs.getColor(StyleableIds.cellColor, 16777215);
        this.highlightColor = styledAttrs.getColor(StyleableIds.highlightColor, -5195317);
        this.borderColor = styledAttrs.getColor(StyleableIds.borderColor, -1);
        this.matchedNotePaint.setColor(styledAttrs.getColor(StyleableIds.matchedNoteColor, -1));
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), SmallResourceIds.boardFont);
        this.fixedNumberPaint.setTypeface(typeface);
        this.boldNumberPaint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
        this.userNumberPaint.setTypeface(typeface);
        this.mistakePaint.setTypeface(typeface);
        this.noteTextPaint.setTypeface(ResourcesCompat.getFont(this.getContext(), SmallResourceIds.boardFont));
        this.matchedNotePaint.setTypeface(ResourcesCompat.getFont(this.getContext(), SmallResourceIds.highlightFont));
        // All text paints are anti-aliased and center aligned, which is why drawText calls pass
        // the cell or note center as x.
        Paint[] paints = new Paint[]{this.fixedNumberPaint, this.boldNumberPaint, this.userNumberPaint, this.mistakePaint, this.noteTextPaint, this.matchedNotePaint};
        for (Paint paint : paints) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        Context context3 = getContext();

        // The pause container is created and added here, so it exists before onStateChanged can
        // cancel its animations.
        pauseView = new AnimatorContainer(context3);
        addView(this.pauseView);
        // The typed array is recycled once every value has been read, and the cage renderer then
        // reads its own attributes from the same set and style.
        styledAttrs.recycle();
        cageRenderer.applyAttributes(attrs, defStyle);
    }

}
