/*
 * Sets or clears the value of the selected cell and can undo it. undo re-adds the value to every
 * peer whose marks eliminatePeers struck it from, then writes back the state and marks captured at
 * construction through restoreCell.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.GroupedCellBoard;
import app.level.config.NumberSelection;

public class ResetCellCommand extends ValueCommand {

    public ResetCellCommand() {

    }

    public ResetCellCommand(Cell cell, int value, boolean eliminates) {
        super(cell, value, eliminates);
    }

    @Override
    public void apply(Board board) {
        Cell cell = board.getSelectedCell();
        cell.clear();

        // entering the current value again clears the cell
        cell.setState((value == state) ? 0 : value, board.getSize());

        cell.setMarks(NumberSelection.EMPTY);

        cell.getRowGroup().markChanged();
        cell.getColGroup().markChanged();
        cell.getBlockGroup().markChanged();
        if (board instanceof GroupedCellBoard) {
            cell.getExtraGroup().markChanged();
        }

        // Example: with state captured as 5, value 5 gives state 0 and no elimination, while value
        // 3 gives state 3 and removes 3 from peers' marks.
        if (value != state) {
            eliminatePeers(board);
        }
    }

    @Override
    public boolean undo(Board board) {
        boolean peersRestored = restoreEliminated(board);
        boolean cellRestored = restoreCell(board);
        return peersRestored || cellRestored;
    }

}
