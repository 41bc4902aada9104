package app.game.command;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * One note a value command took off a peer cell, so that undo can put it back.
 */
public class EliminatedCell implements Externalizable {

    public int row;
    public int col;
    public int value;

    public EliminatedCell() {

    }

    public EliminatedCell(int row, int col, int value) {
        this.row = row;
        this.col = col;
        this.value = value;
    }

    /**
     * Must read in the same order writeExternal writes: row, col, then value.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        row = in.readInt();
        col = in.readInt();
        value = in.readInt();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(row);
        out.writeInt(col);
        out.writeInt(value);
    }

}
