/*
 * Holds attribute-set arrays and index constants that views use to read their styled XML
 * attributes. The first block pairs int[] arrays with constants named after the array plus a
 * numeric suffix, and each constant's value equals its suffix, which is a position in that array.
 * An array and its constants must therefore change together. The second block re-exports entries
 * of the app's generated R.styleable under the names callers read, some shortened or renamed. An
 * index only picks the right value from a TypedArray obtained with its own array.
 */
package app.res;

public final class StyleableIds {
    /**
     * Four attributes, read by _0 to _3 in the order listed. Inserting or removing an entry would
     * shift every later index, and the constants would then read the wrong attribute.
     */
    public static final int[] STYLEABLE_7F04005F = {2130968671, 2130968672, 2130968675, 2130968676};
    public static final int STYLEABLE_7F04005F_0 = 0;
    public static final int STYLEABLE_7F04005F_1 = 1;
    public static final int STYLEABLE_7F04005F_2 = 2;
    public static final int STYLEABLE_7F04005F_3 = 3;
    /**
     * A single-entry set, read only through index 0.
     */
    public static final int[] STYLEABLE_7F040219 = {2130969113};
    public static final int STYLEABLE_7F040219_0 = 0;
    /**
     * Fifteen entries, matched by _0 through _14 in listed order. For example, _9 reads the tenth
     * value.
     */
    public static final int[] STYLEABLE_010100D4 = {16842964, 2130968917, 2130968997, 2130968998, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969056, 2130969515, 2130969516, 2130969577, 2130969578, 2130969586};
    public static final int STYLEABLE_010100D4_0 = 0;
    public static final int STYLEABLE_010100D4_1 = 1;
    public static final int STYLEABLE_010100D4_2 = 2;
    public static final int STYLEABLE_010100D4_3 = 3;
    public static final int STYLEABLE_010100D4_4 = 4;
    public static final int STYLEABLE_010100D4_5 = 5;
    public static final int STYLEABLE_010100D4_6 = 6;
    public static final int STYLEABLE_010100D4_7 = 7;
    public static final int STYLEABLE_010100D4_8 = 8;
    public static final int STYLEABLE_010100D4_9 = 9;
    public static final int STYLEABLE_010100D4_10 = 10;
    public static final int STYLEABLE_010100D4_11 = 11;
    public static final int STYLEABLE_010100D4_12 = 12;
    public static final int STYLEABLE_010100D4_13 = 13;
    public static final int STYLEABLE_010100D4_14 = 14;
    /**
     * Two attributes, read at positions 0 and 1.
     */
    public static final int[] STYLEABLE_7F040195 = {2130968981, 2130969604};
    public static final int STYLEABLE_7F040195_0 = 0;
    public static final int STYLEABLE_7F040195_1 = 1;
    /**
     * Another two-entry set. Its constants are separate from those of STYLEABLE_7F040195, even
     * though the values are the same.
     */
    public static final int[] STYLEABLE_7F04011A = {2130968858, 2130969399};
    public static final int STYLEABLE_7F04011A_0 = 0;
    public static final int STYLEABLE_7F04011A_1 = 1;
    /**
     * Three entries, matched by _0, _1 and _2.
     */
    public static final int[] STYLEABLE_7F040076 = {2130968694, 2130968809, 2130969397};
    public static final int STYLEABLE_7F040076_0 = 0;
    public static final int STYLEABLE_7F040076_1 = 1;
    public static final int STYLEABLE_7F040076_2 = 2;
    /**
     * Four entries, read by _0 to _3.
     */
    public static final int[] STYLEABLE_7F0401E5 = {2130969061, 2130969062, 2130969063, 2130969064};
    public static final int STYLEABLE_7F0401E5_0 = 0;
    public static final int STYLEABLE_7F0401E5_1 = 1;
    public static final int STYLEABLE_7F0401E5_2 = 2;
    public static final int STYLEABLE_7F0401E5_3 = 3;
    public static final int[] STYLEABLE_7F04037D = {2130969469, 2130969470, 2130969471};
    public static final int STYLEABLE_7F04037D_0 = 0;
    public static final int STYLEABLE_7F04037D_1 = 1;
    /**
     * Twenty-one entries, the largest set here. The constants that follow give positions from 0 up
     * to 20.
     */
    public static final int[] STYLEABLE_7F040038 = {2130968632, 2130968633, 2130968634, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968728, 2130968729, 2130968739, 2130969215, 2130969216, 2130969300, 2130969450, 2130969575, 2130969579, 2130969580, 2130969581};
    public static final int STYLEABLE_7F040038_0 = 0;
    public static final int STYLEABLE_7F040038_1 = 1;
    public static final int STYLEABLE_7F040038_2 = 2;
    public static final int STYLEABLE_7F040038_3 = 3;
    public static final int STYLEABLE_7F040038_4 = 4;
    public static final int STYLEABLE_7F040038_5 = 5;
    public static final int STYLEABLE_7F040038_6 = 6;
    public static final int STYLEABLE_7F040038_7 = 7;
    public static final int STYLEABLE_7F040038_8 = 8;
    public static final int STYLEABLE_7F040038_9 = 9;
    public static final int STYLEABLE_7F040038_10 = 10;
    public static final int STYLEABLE_7F040038_11 = 11;
    public static final int STYLEABLE_7F040038_13 = 13;
    public static final int STYLEABLE_7F040038_14 = 14;
    public static final int STYLEABLE_7F040038_15 = 15;
    public static final int STYLEABLE_7F040038_16 = 16;
    public static final int STYLEABLE_7F040038_17 = 17;
    public static final int STYLEABLE_7F040038_18 = 18;
    public static final int STYLEABLE_7F040038_19 = 19;
    public static final int STYLEABLE_7F040038_20 = 20;
    /**
     * Five entries, read by _0 through _4.
     */
    public static final int[] STYLEABLE_7F0403BC = {2130969532, 2130969533, 2130969534, 2130969535, 2130969536};
    public static final int STYLEABLE_7F0403BC_0 = 0;
    public static final int STYLEABLE_7F0403BC_1 = 1;
    public static final int STYLEABLE_7F0403BC_2 = 2;
    public static final int STYLEABLE_7F0403BC_3 = 3;
    public static final int STYLEABLE_7F0403BC_4 = 4;
    /**
     * Eleven entries, matched by _0 through _10.
     */
    public static final int[] STYLEABLE_01010095 = {16842901, 16842904, 16843041, 16843087, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969456, 2130969562};
    public static final int STYLEABLE_01010095_0 = 0;
    public static final int STYLEABLE_01010095_1 = 1;
    public static final int STYLEABLE_01010095_2 = 2;
    public static final int STYLEABLE_01010095_3 = 3;
    public static final int STYLEABLE_01010095_4 = 4;
    public static final int STYLEABLE_01010095_5 = 5;
    public static final int STYLEABLE_01010095_6 = 6;
    public static final int STYLEABLE_01010095_7 = 7;
    public static final int STYLEABLE_01010095_8 = 8;
    public static final int STYLEABLE_01010095_9 = 9;
    public static final int STYLEABLE_01010095_10 = 10;
    /**
     * Two entries, read at positions 0 and 1.
     */
    public static final int[] STYLEABLE_7F04045A = {2130969690, 2130969691};
    public static final int STYLEABLE_7F04045A_0 = 0;
    public static final int STYLEABLE_7F04045A_1 = 1;
    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int backgroundColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardBackgroundColor;
    /**
     * The array and its BadgeImageButton_ indexes come from the same generated set, so they stay
     * aligned when resources are regenerated.
     */
    public static final int[] BadgeImageButton = com.lorrafen.sudoku.R.styleable.BadgeImageButton;
    public static final int BadgeImageButton_badgeBackground = com.lorrafen.sudoku.R.styleable.BadgeImageButton_badgeBackground;
    public static final int BadgeImageButton_badgeTextColor = com.lorrafen.sudoku.R.styleable.BadgeImageButton_badgeTextColor;
    public static final int BadgeImageButton_badgeTextSize = com.lorrafen.sudoku.R.styleable.BadgeImageButton_badgeTextSize;
    public static final int BadgeImageButton_badgeValue = com.lorrafen.sudoku.R.styleable.BadgeImageButton_badgeValue;
    /**
     * Only one index, BoardNumButton_number, belongs to this array.
     */
    public static final int[] BoardNumButton = com.lorrafen.sudoku.R.styleable.BoardNumButton;
    public static final int BoardNumButton_number = com.lorrafen.sudoku.R.styleable.BoardNumButton_number;
    /**
     * Like backgroundColor, this alias and those that follow it alphabetically point at
     * SudokuBoardView_board entries, under names with the board prefix dropped.
     */
    public static final int boldNumberColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardBoldNumberColor;
    public static final int borderColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardBorderColor;
    /**
     * Lower-case name for the CageView set. Its two indexes follow under cageView names.
     */
    public static final int[] cageView = com.lorrafen.sudoku.R.styleable.CageView;
    public static final int cageViewLineColor = com.lorrafen.sudoku.R.styleable.CageView_cageLineColor;
    public static final int cageViewTextColor = com.lorrafen.sudoku.R.styleable.CageView_cageTextColor;
    public static final int cellBackgroundColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardCellBackgroundColor;
    public static final int cellColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardCellColor;
    /**
     * The fifteen ControlPanelView_ indexes below all belong to this array.
     */
    public static final int[] ControlPanelView = com.lorrafen.sudoku.R.styleable.ControlPanelView;
    /**
     * Drops the android_ prefix from the generated name. The index reads the platform background
     * attribute declared within ControlPanelView.
     */
    public static final int ControlPanelView_background = com.lorrafen.sudoku.R.styleable.ControlPanelView_android_background;
    public static final int ControlPanelView_controlTextColor = com.lorrafen.sudoku.R.styleable.ControlPanelView_controlTextColor;
    public static final int ControlPanelView_dividerColor = com.lorrafen.sudoku.R.styleable.ControlPanelView_dividerColor;
    public static final int ControlPanelView_eraseDrawable = com.lorrafen.sudoku.R.styleable.ControlPanelView_eraseDrawable;
    public static final int ControlPanelView_firstTabBackground = com.lorrafen.sudoku.R.styleable.ControlPanelView_firstTabBackground;
    public static final int ControlPanelView_hintBadgeBackground = com.lorrafen.sudoku.R.styleable.ControlPanelView_hintBadgeBackground;
    public static final int ControlPanelView_hintBadgeTextColor = com.lorrafen.sudoku.R.styleable.ControlPanelView_hintBadgeTextColor;
    public static final int ControlPanelView_hintDrawable = com.lorrafen.sudoku.R.styleable.ControlPanelView_hintDrawable;
    public static final int ControlPanelView_numTextColor = com.lorrafen.sudoku.R.styleable.ControlPanelView_numTextColor;
    public static final int ControlPanelView_numTextSize = com.lorrafen.sudoku.R.styleable.ControlPanelView_numTextSize;
    public static final int ControlPanelView_pencilDrawable = com.lorrafen.sudoku.R.styleable.ControlPanelView_pencilDrawable;
    public static final int ControlPanelView_selectedNumberBackground = com.lorrafen.sudoku.R.styleable.ControlPanelView_selectedNumberBackground;
    public static final int ControlPanelView_tabBackground = com.lorrafen.sudoku.R.styleable.ControlPanelView_tabBackground;
    public static final int ControlPanelView_undoDrawable = com.lorrafen.sudoku.R.styleable.ControlPanelView_undoDrawable;
    public static final int ControlPanelView_unselectedNumberBackground = com.lorrafen.sudoku.R.styleable.ControlPanelView_unselectedNumberBackground;
    /**
     * Upper-case name for the DotsProgressView set. Its three progress indexes follow.
     */
    public static final int[] DOTS_PROGRESS_VIEW = com.lorrafen.sudoku.R.styleable.DotsProgressView;
    public static final int DotsProgressView_progressFirst = com.lorrafen.sudoku.R.styleable.DotsProgressView_progressFirst;
    public static final int DotsProgressView_progressSecond = com.lorrafen.sudoku.R.styleable.DotsProgressView_progressSecond;
    public static final int DotsProgressView_progressThird = com.lorrafen.sudoku.R.styleable.DotsProgressView_progressThird;
    /**
     * More board aliases. Each index still reads from sudokuBoardView.
     */
    public static final int duplicateColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardDuplicateColor;
    public static final int fixedNumberColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardFixedNumberColor;
    public static final int highlightColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardHighlightColor;
    public static final int identicalColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardIdenticalColor;
    public static final int matchedNoteColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardMatchedNoteColor;
    public static final int mistakeColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardMistakeColor;
    public static final int noteColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardNoteColor;
    public static final int overlayColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardOverlayColor;
    public static final int peerColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardPeerColor;
    public static final int selectedCellColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardSelectedCellColor;
    /**
     * The eighteen short aliases mapped to SudokuBoardView_ entries, from backgroundColor to
     * userNumberColor, are positions in this array.
     */
    public static final int[] sudokuBoardView = com.lorrafen.sudoku.R.styleable.SudokuBoardView;
    /**
     * TabButton's five indexes follow and are valid only against this array.
     */
    public static final int[] TabButton = com.lorrafen.sudoku.R.styleable.TabButton;
    public static final int TabButton_activeColor = com.lorrafen.sudoku.R.styleable.TabButton_activeColor;
    public static final int TabButton_activeIcon = com.lorrafen.sudoku.R.styleable.TabButton_activeIcon;
    public static final int TabButton_inactiveColor = com.lorrafen.sudoku.R.styleable.TabButton_inactiveColor;
    public static final int TabButton_inactiveIcon = com.lorrafen.sudoku.R.styleable.TabButton_inactiveIcon;
    public static final int TabButton_title = com.lorrafen.sudoku.R.styleable.TabButton_title;
    /**
     * The TextImageButton set mixes image-padding and position attributes with text attributes.
     */
    public static final int[] TextImageButton = com.lorrafen.sudoku.R.styleable.TextImageButton;
    public static final int TextImageButton_image = com.lorrafen.sudoku.R.styleable.TextImageButton_image;
    public static final int TextImageButton_imagePaddingBottom = com.lorrafen.sudoku.R.styleable.TextImageButton_imagePaddingBottom;
    public static final int TextImageButton_imagePaddingLeft = com.lorrafen.sudoku.R.styleable.TextImageButton_imagePaddingLeft;
    public static final int TextImageButton_imagePaddingRight = com.lorrafen.sudoku.R.styleable.TextImageButton_imagePaddingRight;
    public static final int TextImageButton_imagePaddingTop = com.lorrafen.sudoku.R.styleable.TextImageButton_imagePaddingTop;
    public static final int TextImageButton_imagePosition = com.lorrafen.sudoku.R.styleable.TextImageButton_imagePosition;
    /**
     * As with ControlPanelView_background, text, textAppearance, textColor, textSize and tint map
     * to android_-prefixed entries, which are platform attributes declared in this set.
     */
    public static final int TextImageButton_text = com.lorrafen.sudoku.R.styleable.TextImageButton_android_text;
    public static final int TextImageButton_textAppearance = com.lorrafen.sudoku.R.styleable.TextImageButton_android_textAppearance;
    public static final int TextImageButton_textColor = com.lorrafen.sudoku.R.styleable.TextImageButton_android_textColor;
    public static final int TextImageButton_textSize = com.lorrafen.sudoku.R.styleable.TextImageButton_android_textSize;
    public static final int TextImageButton_tint = com.lorrafen.sudoku.R.styleable.TextImageButton_android_tint;
    /**
     * The last three board aliases, which also index sudokuBoardView.
     */
    public static final int thickLineColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardThickLineColor;
    public static final int thinLineColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardThinLineColor;
    public static final int userNumberColor = com.lorrafen.sudoku.R.styleable.SudokuBoardView_boardUserNumberColor;
    /**
     * The ZoomedCellView array. Its two indexes below rename the zoomedCell-prefixed entries.
     */
    public static final int[] ZoomedCellView = com.lorrafen.sudoku.R.styleable.ZoomedCellView;
    /**
     * Not interchangeable with backgroundColor: the names are similar, but this index reads the
     * zoomed cell's attribute from ZoomedCellView.
     */
    public static final int ZoomedCellView_backgroundColor = com.lorrafen.sudoku.R.styleable.ZoomedCellView_zoomedCellBackgroundColor;
    public static final int ZoomedCellView_textColor = com.lorrafen.sudoku.R.styleable.ZoomedCellView_zoomedCellTextColor;
}
