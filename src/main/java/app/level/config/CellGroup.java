/*
 * Holds a fixed-capacity group of board cells and checks them as a whole for completeness,
 * correctness, marks and repeated values. Cells are appended in order through add, and a changed
 * flag lets one caller pick up a change notice once through consumeChanged.
 */
package app.level.config;

import android.util.SparseArray;

public class CellGroup
{
    public int count;
    public Cell[] cells;
    public boolean changed = false;

    public CellGroup(int size) {
        cells = new Cell[size];
        count = 0;
    }

    /**
     * Writes at the next free slot; adding past the capacity given to the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    public void add(Cell cell) {
        cells[count++] = cell;
    }

    /**
     * Reads and clears the flag in one step, so after markChanged only the first call returns
     * true.
     */
    public boolean consumeChanged()
    {
        if (changed) {
            changed = false;
            return true;
        }
        return false;
    }

    public boolean hasState(int num)
    {
        for (Cell c: cells) {
            if (c.getValue() == num) {
                return true;
            }
        }
        return false;
    }

    public Cell getCell(int i) {
        return cells[i];
    }

    public int size() {
        return cells.length;
    }

    /**
     * True only when every cell holds a nonzero value and none is flagged as an error.
     */
    public boolean isComplete()
    {
        for (Cell c: cells) {
            if (c.getValue() == 0) {
                return false;
            }
            if (c.hasError()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllCorrect()
    {
        for (Cell c: cells) {
            if (c.getValue() != c.getSolution()) {
                return false;
            }
        }
        return true;
    }

    public boolean allMarked()
    {
        for (Cell c: cells) {
            if (!c.isMarked()) {
                return false;
            }
        }
        return true;
    }

    public void markChanged()
    {
        changed = true;
    }

    /**
     * Keys cells by value; the first cell with a value is remembered, and each later cell with
     * that value marks both itself and the first. Unlike clearConflicts, value 0 is keyed like any
     * other value here.
     */
    public void resolveDuplicates()
    {
        SparseArray<Cell> s = new SparseArray<>();
        for (Cell c: cells)
        {
            int cs = c.getValue();
            Cell other = s.get(cs);
            if (other != null) {
                c.markError();
                other.markError();
            } else {
                s.put(cs, c);
            }
        }
    }

    /**
     * Value 0 makes the cell invalid without being remembered, and a repeated value makes both
     * cells invalid. Returns true only when no cell is empty or repeated. Example: values 1, 2, 1
     * invalidate the first and third cells and return false.
     */
    public boolean clearConflicts()
    {
        SparseArray<Cell> s = new SparseArray<>();
        boolean all = true;
        for (Cell c: cells)
        {
            int cs = c.getValue();
            Cell other = s.get(cs);
            if (cs == 0) {
                c.setValid(false);
                all = false;
            }
            else if (other != null) {
                c.setValid(false);
                other.setValid(false);
                all = false;
            } else {
                s.put(cs, c);
            }
        }
        return all;
    }
}
