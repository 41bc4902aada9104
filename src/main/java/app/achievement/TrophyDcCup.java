/*
 * Row model for the monthly cups list, tagged by a resource id as one of three kinds: empty (the
 * default), a cup for a month and year, or a year header. Each constructor sets its own type, and
 * getTypeName maps the id back to a label for toString.
 */
package app.achievement;

import com.lorrafen.sudoku.R;

import org.jetbrains.annotations.NotNull;

public final class TrophyDcCup {
    public boolean completed;
    public int cupIcon;
    public int month;
    public int monthName;
    public int type = R.id.type_empty;
    public int year;

    public TrophyDcCup() {
    }

    public TrophyDcCup(int cupIcon, int monthName, boolean completed, int year, int month) {
        this.cupIcon = cupIcon;
        this.monthName = monthName;
        this.completed = completed;
        this.year = year;
        this.month = month;
        this.type = R.id.type_cup;
    }

    @Override
    @NotNull
    public String toString() {
        return "TrophyDcCup{ cupIcon=" + this.cupIcon + ", monthName=" + this.monthName + ", month=" + this.month + ", year=" + this.year + ", type=" + getTypeName() + ", completed=" + this.completed + '}';
    }

    public TrophyDcCup(int year) {
        this.year = year;
        this.type = R.id.type_year;
    }

    public final String getTypeName() {
        int type = this.type;
        // Any type id other than the three known ones gives an empty string.
        return type == R.id.type_empty ? "empty" : type == R.id.type_cup ? "cup" : type == R.id.type_year ? "year" : "";
    }
}
