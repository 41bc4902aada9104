package app.level.config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import app.analytics2.CrashReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One cell of a board: its value and solution, notes, editable and hint flags, and the row,
 * column, block and extra (cage) groups it belongs to. Board.refreshCells binds the position and
 * groups. The value is also called state and the notes marks, as the commands name them.
 */
public class Cell {

    /**
     * Set by CellGroup.markError on a repeated value, so the conflict stays shown until the cell
     * is cleared. It is saved with the cell as the error field.
     */
    public static final int FLAG_ERROR = 1;

    /**
     * Delay between the animation steps of neighbouring cells, and the length of one animation.
     */
    public static final long STEP_DELAY_MS = 40L;
    public static final long ANIMATION_DURATION_MS = 400L;

    public int row = -1;
    public int col = -1;
    /**
     * Index of the block the cell lies in. It is saved with the cell as its group.
     */
    public int group;

    public CellGroup rowGroup;
    public CellGroup colGroup;
    public CellGroup blockGroup;
    /**
     * The cage of a GroupedCellBoard; null on other boards.
     */
    @Nullable
    public CellGroup extraGroup;

    @NotNull
    public BoardSize boardSize = BoardSize._9x9;

    public int value;
    public int solution;
    @NotNull
    public NumberSelection notes = new NumberSelection();

    public boolean editable = true;
    public boolean valid = true;
    /**
     * True for a value placed by a hint.
     */
    public boolean given;
    public int flags;
    /**
     * Points earned by the value placed in this cell. Board.countCandidates sums them into the
     * game score.
     */
    public int score;

    public int tint = Color.WHITE;
    public int primaryColor = Color.TRANSPARENT;
    public int secondaryColor = Color.TRANSPARENT;

    @Nullable
    public View view;
    @Nullable
    public Animator animator;

    public Cell() {
    }

    /**
     * Stores the position and adds the cell to its block, row and column groups, so each group
     * lists its cells in board order.
     */
    public void bind(int sectorIndex, int row, int col,
                     @NotNull CellGroup blockGroup, @NotNull CellGroup rowGroup, @NotNull CellGroup colGroup) {
        this.group = sectorIndex;
        this.row = row;
        this.col = col;
        this.blockGroup = blockGroup;
        this.rowGroup = rowGroup;
        this.colGroup = colGroup;
        blockGroup.add(this);
        rowGroup.add(this);
        colGroup.add(this);
    }

    public void setBoardSize(@NotNull BoardSize boardSize) {
        this.boardSize = boardSize;
    }

    @NotNull
    public BoardSize getBoardSize() {
        return boardSize;
    }

    /*
     * Position
     */

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public int getColumn() {
        return col;
    }

    public int getRowIndex() {
        return row;
    }

    public int getColumnIndex() {
        return col;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    /**
     * Joins the cell to a cage of a GroupedCellBoard.
     */
    public void setGroup(@Nullable CellGroup extraGroup) {
        this.extraGroup = extraGroup;
    }

    public CellGroup getRowGroup() {
        return rowGroup;
    }

    public CellGroup getColGroup() {
        return colGroup;
    }

    public CellGroup getColumnGroup() {
        return colGroup;
    }

    public CellGroup getBlockGroup() {
        return blockGroup;
    }

    public CellGroup getSectorGroup() {
        return blockGroup;
    }

    @Nullable
    public CellGroup getExtraGroup() {
        return extraGroup;
    }

    /**
     * True for another cell sharing a row, column or block with this one.
     */
    public boolean isPeerOf(@Nullable Cell other) {
        if (other == null || other == this) {
            return false;
        }
        return row == other.row || col == other.col
                || (blockGroup != null && blockGroup == other.blockGroup);
    }

    public boolean isSameCell(@Nullable Cell other) {
        return other != null && row == other.row && col == other.col;
    }

    /*
     * Value
     */

    public int getValue() {
        return value;
    }

    /**
     * The accepted range is 0 to size, where 0 empties the cell. Other values are logged and
     * ignored.
     */
    public void setValue(int value, int size) {
        if (value < 0 || value > size) {
            CrashReporter.logNonFatal("Value must be between 0-" + size + ".");
            return;
        }
        this.value = value;
    }

    public int getState() {
        return value;
    }

    public void setState(int state, int size) {
        setValue(state, size);
    }

    public boolean isFilled() {
        return value != 0;
    }

    /**
     * True when there is neither a value nor a note to erase.
     */
    public boolean isEmpty() {
        return value == 0 && notes.isEmpty();
    }

    public boolean hasValue(int value) {
        return this.value == value;
    }

    public boolean hasSameValue(@Nullable Cell other) {
        return other != null && value != 0 && value == other.value;
    }

    public int getSolution() {
        return solution;
    }

    public int getSolutionValue() {
        return solution;
    }

    public void setSolution(int solution) {
        this.solution = solution;
    }

    /*
     * Notes
     */

    @NotNull
    public NumberSelection getNote() {
        return notes;
    }

    public void setNote(@Nullable NumberSelection note) {
        this.notes = note != null ? note : new NumberSelection();
    }

    @NotNull
    public NumberSelection getNotes() {
        return notes;
    }

    public void setNotes(@Nullable NumberSelection notes) {
        setNote(notes);
    }

    @NotNull
    public NumberSelection getMarks() {
        return notes;
    }

    public void setMarks(@Nullable NumberSelection marks) {
        setNote(marks);
    }

    public boolean hasNotes() {
        return !notes.isEmpty();
    }

    /*
     * Flags
     */

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isGiven() {
        return given;
    }

    public boolean isHinted() {
        return given;
    }

    public void setGiven(boolean given) {
        this.given = given;
    }

    /**
     * A hinted value is correct, so no mistake is counted for it.
     */
    public boolean isMistakeRecorded() {
        return given;
    }

    /**
     * Board.validate sets every cell valid, then each group marks empty and repeated cells
     * invalid.
     */
    public boolean isValid() {
        return valid;
    }

    public boolean isInvalid() {
        return !valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * A filled cell without a conflict.
     */
    public boolean isMarked() {
        return value != 0 && valid;
    }

    public boolean isError() {
        return (flags & FLAG_ERROR) != 0;
    }

    public void setError(boolean error) {
        flags = error ? flags | FLAG_ERROR : flags & ~FLAG_ERROR;
    }

    public boolean hasError() {
        return isError();
    }

    public boolean isConflictShown() {
        return isError();
    }

    public void markError() {
        setError(true);
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Runs before a new value is placed: the conflict shown for the old value is dropped.
     */
    public void clear() {
        flags = 0;
        valid = true;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCandidateCount() {
        return score;
    }

    /*
     * Drawing state, animated by the board view
     */

    public int getTint() {
        return tint;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Stops a running animation and puts the drawing colors back to their defaults.
     */
    public void resetView() {
        Animator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
        tint = Color.WHITE;
        primaryColor = Color.TRANSPARENT;
        secondaryColor = Color.TRANSPARENT;
    }

    /**
     * Redraws the view that last animated this cell.
     */
    public void updateView() {
        View target = view;
        if (target != null) {
            target.postInvalidate();
        }
    }

    /**
     * Fills the cell from fromColor to toColor and back, starting step delays after the others.
     * The fill is cleared when the animation ends.
     */
    @NotNull
    public ObjectAnimator createHighlightAnimator(int step, @NotNull View view, int fromColor, int toColor) {
        ObjectAnimator anim = ObjectAnimator.ofArgb(this, "primaryColor", fromColor, toColor, fromColor);
        setupAnimator(anim, step, view, false);
        return anim;
    }

    /**
     * Passes a wave of three colors over the cell, drawn above its value. The fill is cleared when
     * the animation ends.
     */
    @NotNull
    public ObjectAnimator createWaveAnimator(int step, @NotNull View view, int firstColor, int secondColor, int thirdColor) {
        ObjectAnimator anim = ObjectAnimator.ofArgb(this, "secondaryColor", firstColor, secondColor, thirdColor);
        setupAnimator(anim, step, view, true);
        return anim;
    }

    private void setupAnimator(@NotNull ObjectAnimator anim, int step, @NotNull final View view, final boolean secondary) {
        this.view = view;
        anim.setDuration(ANIMATION_DURATION_MS);
        anim.setStartDelay(step * STEP_DELAY_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NotNull ValueAnimator animation) {
                view.invalidate();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                animator = animation;
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                if (secondary) {
                    secondaryColor = Color.TRANSPARENT;
                } else {
                    primaryColor = Color.TRANSPARENT;
                }
                if (animator == animation) {
                    animator = null;
                }
                view.invalidate();
            }
        });
    }

    @NotNull
    @Override
    public String toString() {
        return "Cell(row=" + row + ", col=" + col + ", value=" + value + ", solution=" + solution
                + ", notes=" + notes.getNumbers() + ", editable=" + editable + ")";
    }
}
