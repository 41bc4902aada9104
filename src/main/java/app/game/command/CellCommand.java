/*
 * Base for commands on a single cell. The constructor snapshots the cell's position, state and
 * marks, and subclasses undo either by writing that snapshot back through restoreCell or by
 * passing new contents to applyCell. Fields are serialized in declaration order, and subclasses
 * append their own after calling super.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.NumberSelection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class CellCommand extends Command {

    public int row;
    public int col;
    public int state;
    public NumberSelection marks;

    public CellCommand() {

    }

    public CellCommand(Cell cell) {
        row = cell.getRow();
        col = cell.getCol();
        state = cell.getState();
        marks = cell.getMarks();
    }

    public final Cell cellOf(Board board) {
        return board.getCell(row, col);
    }

    public final boolean restoreCell(Board board) {
        return applyCell(board, state, marks);
    }

    /**
     * Returns false without changes for a non-editable cell or when state and marks already match.
     * Otherwise it writes both, selects the cell and returns true, so callers can tell whether
     * undo did anything. Example: stored state 4 with the cell now at 0 gives state 4 and true.
     */
    public final boolean applyCell(Board board, int state, NumberSelection numbers) {
        Cell cell = cellOf(board);
        if (!cell.isEditable()) return false;

        if (cell.getState() != state || !cell.getMarks().equals(numbers)) {
            cell.setState(state, board.getSize());
            cell.setMarks(numbers);
            board.selectCell(row, col);
            return true;
        }

        return false;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        row = in.readInt();
        col = in.readInt();
        state = in.readInt();
        marks = new NumberSelection();
        marks.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(row);
        out.writeInt(col);
        out.writeInt(state);
        marks.writeExternal(out);
    }

}
