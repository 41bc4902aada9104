/*
 * Removes the marks from the whole board in one step and can put them back. apply scans all
 * size×size cells, records each non-empty selection as a CellChange and empties it, and undo
 * writes the recorded selections back. The recorded list is what gets serialized, so a reloaded
 * command can still be undone.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.NumberSelection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ClearCellsCommand extends Command {

    public List<CellChange> cells = new ArrayList<>();

    @Override
    public void apply(Board board) {
        // Reset first so applying again records only the current marks.
        cells.clear();

        final int size = board.getSize();
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                Cell cell = board.getCell(r, c);
                NumberSelection marks = cell.getMarks();
                if (!marks.isEmpty()) {
                    cells.add(new CellChange(r, c, marks));
                    cell.setMarks(new NumberSelection());
                }
            }
        }
    }

    @Override
    public boolean undo(Board board) {
        for (CellChange cell : cells) {
            board.getCell(cell.row, cell.col).setMarks(cell.marks);
        }
        // Returns false when no cell had marks, so the history skips this entry and undoes the one
        // before it.
        return cells.size() > 0;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        int cellCount = in.readInt();
        for (int i = 0; i < cellCount; i++) {
            CellChange cell = new CellChange();
            cell.readExternal(in);
            cells.add(cell);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(cells.size());
        for (CellChange cell : cells) {
            cell.writeExternal(out);
        }
    }

}
