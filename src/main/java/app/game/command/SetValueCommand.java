/*
 * Toggles one number in a cell's marks while clearing its state, or empties the marks when value
 * is 0. The constructor notes whether the number was already marked. For a non-zero value, undo
 * uses that note to put the number back or take it out, rather than restoring the whole marks
 * snapshot.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.NumberSelection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SetValueCommand extends CellCommand {

    public int value;
    public boolean wasCandidate;

    public SetValueCommand() {

    }

    public SetValueCommand(Cell cell, int value) {
        super(cell);
        this.value = value;
        this.wasCandidate = cell.getMarks().getNumbers().contains(value);
    }

    @Override
    public void apply(Board board) {
        Cell cell = cellOf(board);
        final int size = board.getSize();

        cell.setState(0, size);
        NumberSelection newMarks = (value == 0) ? NumberSelection.EMPTY : cell.getMarks().toggleNumber(value, size);
        cell.setMarks(newMarks);
    }

    @Override
    public boolean undo(Board board) {
        Cell cell = cellOf(board);
        if (value == 0) {
            return restoreCell(board);
        }

        final int size = board.getSize();
        NumberSelection newMarks;
        // Example: if 4 was marked at construction, undo adds 4 back; otherwise it removes 4.
        // Other marks keep their current contents, and applyCell returns the state to the saved
        // one.
        if (wasCandidate) {
            newMarks = cell.getMarks().withNumber(value, size);
        } else {
            newMarks = cell.getMarks().withoutNumber(value, size);
        }
        return applyCell(board, state, newMarks);
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        super.readExternal(in);
        value = in.readInt();
        wasCandidate = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeInt(value);
        out.writeBoolean(wasCandidate);
    }

}
