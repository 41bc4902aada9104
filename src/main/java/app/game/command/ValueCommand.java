/*
 * Base for commands that set a cell's value and may also strike that value from the marks of cells
 * sharing its row, column and block. Each strike is recorded as an EliminatedCell so that
 * restoreEliminated can add the value back. The records are serialized after the CellCommand
 * fields as value, eliminates, a count and the entries.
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

public abstract class ValueCommand extends CellCommand {

    public int value;
    public boolean eliminates;
    public List<EliminatedCell> eliminated = new ArrayList<>();

    public ValueCommand() {

    }

    public ValueCommand(Cell cell, int value, boolean eliminates) {
        super(cell);
        this.value = value;
        this.eliminates = eliminates;
    }

    public final void eliminatePeers(Board board) {
        // When elimination is off or the value is 0, nothing is removed, eliminated stays empty
        // and restoreEliminated returns false. It reads the selected cell, so it must run while
        // the command's cell is still selected.
        if (eliminates && value != 0) {
            Cell selectedCell = board.getSelectedCell();
            final int size = board.getSize();

            eliminateFrom(selectedCell.getRowGroup(), size);
            eliminateFrom(selectedCell.getColGroup(), size);
            eliminateFrom(selectedCell.getBlockGroup(), size);
        }
    }

    public final void eliminateFrom(CellGroup group, int size) {
        // A cell in two of the groups, such as the same row and block, is recorded only once,
        // because the value is already gone when the second group is scanned.
        for (int i = 0; i < size; i++) {
            Cell cell = group.getCell(i);
            NumberSelection numbers = cell.getMarks();

            if (numbers.getNumbers().contains(value)) {
                eliminated.add(new EliminatedCell(cell.getRow(), cell.getCol(), value));
                cell.setMarks(numbers.withoutNumber(value, size));
            }
        }
    }

    public final boolean restoreEliminated(Board board) {
        final int size = board.getSize();
        for (EliminatedCell elim : eliminated) {
            Cell cell = board.getCell(elim.row, elim.col);
            cell.setMarks(cell.getMarks().withNumber(elim.value, size));
        }
        return eliminated.size() > 0;
    }

    @Override
    public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
        super.readExternal(in);
        value = in.readInt();
        eliminates = in.readBoolean();

        int elimCount = in.readInt();
        for (int i = 0; i < elimCount; i++) {
            EliminatedCell elim = new EliminatedCell();
            elim.readExternal(in);
            eliminated.add(elim);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeInt(value);
        out.writeBoolean(eliminates);

        out.writeInt(eliminated.size());
        for (EliminatedCell elim : eliminated) {
            elim.writeExternal(out);
        }
    }

}
