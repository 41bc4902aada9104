package app.res;

public final class SmallResourceIds {
	/** Android resource ids. */
	 public static final int resIdLowerA = 2131296256;
	 public static final int resIdLowerB = 2131296258;
	 public static final int resIdLowerC = 2131296259;
    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int badge_font = com.lorrafen.sudoku.R.font.bold_font;
    public static final int boardFont = com.lorrafen.sudoku.R.font.number_font;
    public static final int cageFont = com.lorrafen.sudoku.R.font.main_font;
    public static final int gridSize = com.lorrafen.sudoku.R.font.number_font;
    public static final int highlightFont = com.lorrafen.sudoku.R.font.bold_font;
    public static final int levelFont = com.lorrafen.sudoku.R.font.bold_font;
    public static final int main_font = com.lorrafen.sudoku.R.font.main_font;
}
