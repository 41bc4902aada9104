/*
 * Holds one cell's position and its marks so a bulk marks edit can put them back. It is written as
 * two ints followed by the marks' own externalized form, and readExternal reads in the same order.
 */
package app.game.command;

import app.level.config.NumberSelection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class CellChange implements Externalizable {

    public int row;
    public int col;
    public NumberSelection marks;

    public CellChange() {

    }

    public CellChange(int row, int col, NumberSelection marks) {
        this.row = row;
        this.col = col;
        this.marks = marks;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        row = in.readInt();
        col = in.readInt();
        // A fresh selection is needed here because the no-argument constructor leaves marks null.
        marks = new NumberSelection();
        marks.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(row);
        out.writeInt(col);
        marks.writeExternal(out);
    }

}
