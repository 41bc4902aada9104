/*
 * Places a value into the selected cell as a locked given. apply clears the cell, sets the state,
 * empties its marks, flags its groups as changed and strikes the value from peers' marks. undo
 * always returns false, so CommandHistory discards this entry and undoes the earlier command
 * instead.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.GroupedCellBoard;
import app.level.config.NumberSelection;

public class PlaceValueCommand extends ValueCommand {

    public PlaceValueCommand() {

    }

    public PlaceValueCommand(Cell cell, int value, boolean eliminates) {
        super(cell, value, eliminates);
    }

    @Override
    public void apply(Board board) {
        Cell cell = board.getSelectedCell();
        cell.clear();
        cell.setState(value, board.getSize());

        cell.setMarks(NumberSelection.EMPTY);
        cell.setEditable(false);
        // The placed value is recorded as a given and locked.
        cell.setGiven(true);

        cell.getRowGroup().markChanged();
        cell.getColGroup().markChanged();
        cell.getBlockGroup().markChanged();
        if (board instanceof GroupedCellBoard) {
            cell.getExtraGroup().markChanged();
        }

        // eliminatePeers works from board.getSelectedCell(), the same cell changed above.
        eliminatePeers(board);
    }

    @Override
    public boolean undo(Board board) {
        return false;
    }

}
