/*
 * Replaces every cell's marks with the numbers that none of its row, column or block groups
 * reports, and can restore the previous marks. apply records each cell's old marks as a
 * CellChange, empties them, then adds each allowed number; undo writes the recorded marks back.
 */
package app.game.command;

import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.CellGroup;
import app.level.config.NumberSelection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class FillCandidatesCommand extends Command {

    public List<CellChange> cells = new ArrayList<>();

    @Override
    public void apply(Board board) {
        cells.clear();

        final int size = board.getSize();
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                Cell cell = board.getCell(r, c);
                // Every cell is recorded, including those with empty marks, so undo reports a
                // change whenever the board has any cells.
                cells.add(new CellChange(r, c, cell.getMarks()));
                cell.setMarks(new NumberSelection());

                CellGroup rowGroup = cell.getRowGroup();
                CellGroup colGroup = cell.getColGroup();
                CellGroup blockGroup = cell.getBlockGroup();

                for (int num = 1; num <= size; num++) {
                    // Example on a size 9 board: if hasState is true for 3 and 7 in the row, 5 in
                    // the column and 1 in the block, the cell ends up marked 2, 4, 6, 8 and 9.
                    if (!(rowGroup.hasState(num) || colGroup.hasState(num) || blockGroup.hasState(num))) {
                        NumberSelection numbers = cell.getMarks();
                        cell.setMarks(numbers.withNumber(num, size));
                    }
                }
            }
        }
    }

    @Override
    public boolean undo(Board board) {
        for (CellChange cell : cells) {
            board.getCell(cell.row, cell.col).setMarks(cell.marks);
        }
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
