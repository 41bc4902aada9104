/*
 * Holds a square grid of cells with one row, column and block group per index, and answers
 * counting, progress and validation queries over them. The constructor creates the groups but
 * links no cell to them. refreshCells does the linking through Cell.bind and then hands every cell
 * the BoardSize. Selection changes go through setSelectedCell, which reports to the optional
 * Listener. validate sets updatesEnabled to false while the groups are checked, so any notify call
 * made during the check is dropped.
 */
package app.level.config;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics2.CrashReporter;
import app.level.generator.LevelParser;
import kotlin.jvm.internal.Intrinsics;

public abstract class Board {

    /**
     * One group per row, column and block index, each built with the board length as its argument;
     * only refreshCells passes them to the cells.
     */
    public final CellGroup[] rows;
    public final CellGroup[] columns;
    public final CellGroup[] blocks;

    /**
     * The current selection, read by getSelectedCell and passed to both listener callbacks; the
     * constructor sets it to the top-left cell.
     */
    @Nullable
    public Cell selected;

    public Listener listener;
    /**
     * validate sets this to false while it checks the groups and back to true afterwards; while it
     * is false, neither notify method reaches the listener.
     */
    public boolean updatesEnabled;

    @NotNull
    public final Cell[][] cells;

    public Board(@NotNull Cell[][] cells) {
        Intrinsics.checkParameterIsNotNull(cells, "cells");
        this.cells = cells;
        updatesEnabled = true;
        // This runs before the groups exist, but listener is still null here, so
        // notifyCellSelected does nothing; an empty cells array makes cells[0][0] throw
        // ArrayIndexOutOfBoundsException.
        setSelectedCell(cells[0][0]);

        rows = new CellGroup[cells.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new CellGroup(this.cells.length);
        }
        columns = new CellGroup[cells.length];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new CellGroup(this.cells.length);
        }
        blocks = new CellGroup[cells.length];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new CellGroup(this.cells.length);
        }
    }

    /**
     * Links every cell to its block, row and column groups, then passes the board size to each cell.
     */
    public final void refreshCells() {
        // The BoardSize comes from the row count alone, so any length other than 6 or 16 is
        // treated as 9x9.
        BoardSize boardSize = getBoardSize();
        for (int i = 0, l = cells.length; i < l; i++) {
            for (int j = 0, ll = cells[i].length; j < ll; j++) {
                Cell cell = cells[i][j];
                // On 9x9, row 4 column 7 gives block (4/3)*3 + 7/3 = 5.
                int sectorIndex = boardSize.sectorIndex(i, j);
                cell.bind(
                        sectorIndex, i, j,
                        blocks[sectorIndex], rows[i], columns[j]
                );
            }
        }
        // The size is handed out in a second pass, after every cell in the grid has been bound.
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                cell.setBoardSize(boardSize);
            }
        }
    }

    public final int getSize() {
        return cells.length;
    }

    @NotNull
    public final BoardSize getBoardSize() {
        return BoardSize.Companion.fromSize(getSize());
    }

    /**
     * The first index picks the row array and the second the cell inside it; out-of-range indices
     * throw ArrayIndexOutOfBoundsException.
     */
    @Nullable
    public final Cell getCell(int j, int i) {
        return cells[j][i];
    }

    @NotNull
    public final Cell[][] getCells() {
        return cells;
    }

    public final int countFilledCells() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                if (cell.isFilled()) {
                    sum0++;
                }
            }
            sum += sum0;
        }
        return sum;
    }

    /**
     * A cell counts only if it is editable and not filled, so given cells and filled cells are
     * both left out.
     */
    public final int countMarkedCells() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                if (cell.isEditable() && !cell.isFilled()) {
                    sum0++;
                }
            }
            sum += sum0;
        }
        return sum;
    }

    /**
     * Adds the size of every cell's note number set, so a cell holding three notes adds 3.
     */
    public final int countNotes() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                NumberSelection note = cell.getNote();
                Intrinsics.checkExpressionValueIsNotNull(note, "cell.note");
                sum0 += note.getNumbers().size();
            }
            sum += sum0;
        }
        return sum;
    }

    /**
     * Unlike countMarkedCells, this also counts unfilled cells that are not editable.
     */
    public final int countEmptyCells() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                if (!cell.isFilled()) {
                    sum0++;
                }
            }
            sum += sum0;
        }
        return sum;
    }

    public final int countGivenCells() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                if (cell.isGiven()) {
                    sum0++;
                }
            }
            sum += sum0;
        }
        return sum;
    }

    /**
     * For BOARD it counts cells whose value equals their solution; for ROW, COLUMN or BLOCK it
     * counts the groups of that kind whose isAllCorrect is true. Any other target leaves groups
     * null and yields 0.
     */
    public final int countCompleted(@NotNull GridTarget target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        int result = 0;
        if (target == GridTarget.BOARD) {
            for (Cell[] row : cells) {
                int sum0 = 0;
                for (Cell cell : row) {
                    if (cell.getValue() == cell.getSolution()) {
                        sum0++;
                    }
                }
                result += sum0;
            }
        } else {
            CellGroup[] groups = null;
            switch (target) {
                case ROW:
                    groups = rows;
                    break;
                case COLUMN:
                    groups = columns;
                    break;
                case BLOCK:
                    groups = blocks;
                    break;
            }
            if (groups != null) {
                Collection<CellGroup> completedGroups = new ArrayList<>();
                for (CellGroup group : groups) {
                    if (group.isAllCorrect()) {
                        completedGroups.add(group);
                    }
                }
                result = completedGroups.size();
            }
        }
        return result;
    }

    /**
     * BOARD gives the percentage of correct cells, so 40 of 81 gives 4000/81 ≈ 49.4. Other targets
     * step in quarters capped at 100: 0 completed groups give 25, 2 give 75, and 3 or more give
     * 100.
     */
    public final float getProgress(@NotNull GridTarget target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        float result;
        float countCompleted = (float) countCompleted(target);
        if (target == GridTarget.BOARD) {
            result = ((countCompleted * 100.0f) / getBoardSize().getCountCells());
        } else {
            result = ((Math.min(countCompleted, 3f) + 1f) * 25.0f);
        }
        return result;
    }

    public final int countCandidates() {
        int sum = 0;
        for (Cell[] row : cells) {
            int sum0 = 0;
            for (Cell cell : row) {
                sum0 += cell.getCandidateCount();
            }
            sum += sum0;
        }
        return sum;
    }

    @Nullable
    public final Cell getSelectedCell() {
        return this.selected;
    }

    /**
     * Returns false as soon as any cell is empty (value 0) or flagged invalid; solutions are not
     * consulted.
     */
    public final boolean isComplete() {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                if (cell.getValue() == 0 || cell.isInvalid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * validate runs for every target, so cell validity is always reset and rechecked and
     * notifyCellDeselected is called. A group target counts as solved only when exactly three
     * groups of that kind are complete.
     */
    public final boolean isTargetSolved(@NotNull GridTarget target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        boolean valid = validate();
        return GridTarget.BOARD != target ? countCompleted(target) == 3 : valid;
    }

    /**
     * Calls resolveDuplicates on every row group, then every column group, then every block group.
     */
    public final void resetSectors() {
        for (CellGroup[] arr : new CellGroup[][]{rows, columns, blocks}) {
            for (CellGroup group : arr) {
                group.resolveDuplicates();
            }
        }
    }

    /**
     * Both notify methods send the current selection, which may be null, and stay silent while
     * updatesEnabled is false or no listener is set.
     */
    public final void notifyCellSelected() {
        if (updatesEnabled && listener != null) {
            listener.onCellSelected(getSelectedCell());
        }
    }

    public final void notifyCellDeselected() {
        if (updatesEnabled && listener != null) {
            listener.onCellDeselected(getSelectedCell());
        }
    }

    /**
     * Only editable or given cells are wiped: each becomes editable and not given, with value 0, a
     * fresh empty note and flags 0. Every cell, wiped or not, gets resetView and then updateView.
     */
    public final void clear() {
        for (Cell[] arr2 : cells) {
            for (Cell cell : arr2) {
                if (cell.isEditable() || cell.isGiven()) {
                    cell.setEditable(true);
                    cell.setGiven(false);
                    cell.setValue(0, getSize());
                    cell.setNote(new NumberSelection());
                    cell.setFlags(0);
                }
                cell.resetView();
                cell.updateView();
            }
        }
        // The selection is reset and validity recomputed only after every cell has been cleared.
        setSelectedCell(cells[0][0]);
        validate();
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same index order as getCell: row first, then column.
     */
    public final void selectCell(int j, int i) {
        setSelectedCell(cells[j][i]);
    }

    /**
     * Notifies even when the same cell is set again or the cell is null.
     */
    public final void setSelectedCell(@Nullable Cell cell) {
        this.selected = cell;
        notifyCellSelected();
    }

    /**
     * Parses the string into one number per cell and stores the numbers row by row. 9x9 boards use
     * parseLevelDigits; other sizes use parseLevelGrid with the side length. A wrong count or any
     * exception is only logged through CrashReporter.logNonFatal and never rethrown.
     */
    public final void loadSolution(@NotNull String solution) {
        Intrinsics.checkParameterIsNotNull(solution, "solution");
        try {
            char[] chars = solution.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "(this as java.lang.String).toCharArray()");

            int[] numbers;
            if (BoardSize._9x9 == getBoardSize()) {
                numbers = LevelParser.parseLevelDigits(chars);
            } else {
                numbers = LevelParser.parseLevelGrid(chars, getBoardSize().getSize());
            }

            // On a count mismatch no cell's solution is changed.
            if (numbers.length != getBoardSize().getCountCells()) {
                CrashReporter.logNonFatal(new StringBuilder()
                        .append("Solution cannot be null and should have ")
                        .append(getBoardSize().getCountCells())
                        .append(" chars.").toString());
            } else {
                for (int j = 0, l = this.cells.length; j < l; j++) {
                    for (int i = 0, ll = this.cells[j].length; i < ll; i++) {
                        // The index is row-major: on 9x9, row 2 column 4 reads numbers[2*9 + 4],
                        // which is numbers[22].
                        this.cells[j][i].setSolution(numbers[j * this.cells.length + i]);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.logNonFatal(e.toString());
        }
    }

    /**
     * Marks every cell valid, then calls clearConflicts on each row, column and block group. It
     * returns true only if every group returned true, and it checks every group even after a
     * false, since the loop never breaks.
     */
    public final boolean validate() {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                cell.setValid(true);
            }
        }

        // Listener notifications are suppressed while the groups are checked.
        updatesEnabled = false;
        boolean conflicts = true;
        for (CellGroup[] arr : new CellGroup[][]{rows, columns, blocks}) {
            for (CellGroup group : arr) {
                if (!group.clearConflicts()) {
                    conflicts = false;
                }
            }
        }
        // Notifications are switched back on before the deselect call, so the listener receives it
        // with the current selection.
        updatesEnabled = true;

        notifyCellDeselected();
        return conflicts;
    }

    /**
     * Receives the selected cell, possibly null, from notifyCellSelected and notifyCellDeselected.
     */
    public interface Listener {

        void onCellSelected(@Nullable Cell cell);

        void onCellDeselected(@Nullable Cell cell);
    }
}
