/*
 * Collects int constants that name Android resources, in two groups sharing one flat namespace.
 * The first group holds literal ids written out as numbers, arranged by letter and numeric suffix.
 * The second copies values from the app's generated R class: drawables, view ids and string ids,
 * each under a name other code reads. There are no methods, no mutable state and no required call
 * order, since callers read the public static final fields directly. Every field is a plain int,
 * so the compiler does not tell a drawable id from a view id or a string id, and the kind of each
 * value depends only on which R member it copies.
 */
package app.res;

/**
 * Declared final with only static fields, so it cannot be subclassed. It declares no constructor,
 * so Java supplies a public no-argument one, and an instance would carry no state.
 */
public final class ResourceIds {
	/** Android resource ids. */
	 public static final int resIdA  = 2131231071;
	 /**
	  * Each upper-case letter has a base field plus suffixes 0, 1 and 2, and within one suffix the
	  * values rise from A to Z. The suffix-0 fields run consecutively from resIdA0 at 2131231243
	  * to resIdP0 at 2131231258, then resIdQ0 jumps to 2131231264, so a value cannot be derived
	  * from its letter by adding a fixed step.
	  */
	 public static final int resIdA0 = 2131231243;
	 /**
	  * The literals are compile-time constants, so javac copies each value into every class that
	  * reads it. After a number here changes, every reading class must be recompiled or it keeps
	  * the old value. Nothing ties these numbers to the resource table, so unlike the R-based
	  * fields below they do not follow a rebuild of the resources.
	  */
	 public static final int resIdA1 = 2131231319;
	 /**
	  * The suffix-2 fields are the one upper-case run with no gaps: resIdA2 is 2131231404 and
	  * resIdZ2 is 2131231429, which gives 26 consecutive values, one per letter.
	  */
	 public static final int resIdA2 = 2131231404;
	 public static final int resIdB  = 2131231095;
	 public static final int resIdB0 = 2131231244;
	 public static final int resIdB1 = 2131231320;
	 public static final int resIdB2 = 2131231405;
	 public static final int resIdC  = 2131231096;
	 public static final int resIdC0 = 2131231245;
	 public static final int resIdC1 = 2131231321;
	 public static final int resIdC2 = 2131231406;
	 public static final int resIdD  = 2131231100;
	 public static final int resIdD0 = 2131231246;
	 public static final int resIdD1 = 2131231322;
	 public static final int resIdD2 = 2131231407;
	 public static final int resIdE  = 2131231124;
	 public static final int resIdE0 = 2131231247;
	 /**
	  * resIdE1 breaks the suffix-1 run. resIdA1 to resIdD1 go from 2131231319 to 2131231322, then
	  * resIdE1 restarts at 2131231356 and the values run without gaps to resIdZ1 at 2131231377.
	  */
	 public static final int resIdE1 = 2131231356;
	 public static final int resIdE2 = 2131231408;
	 public static final int resIdF = 2131231126;
	 public static final int resIdF0 = 2131231248;
	 public static final int resIdF1 = 2131231357;
	 public static final int resIdF2 = 2131231409;
	 public static final int resIdG = 2131231128;
	 public static final int resIdG0 = 2131231249;
	 public static final int resIdG1 = 2131231358;
	 public static final int resIdG2 = 2131231410;
	 public static final int resIdH = 2131231129;
	 public static final int resIdH0 = 2131231250;
	 public static final int resIdH1 = 2131231359;
	 public static final int resIdH2 = 2131231411;
	 public static final int resIdI = 2131231130;
	 public static final int resIdI0 = 2131231251;
	 public static final int resIdI1 = 2131231360;
	 public static final int resIdI2 = 2131231412;
	 public static final int resIdJ = 2131231136;
	 public static final int resIdJ0 = 2131231252;
	 public static final int resIdJ1 = 2131231361;
	 public static final int resIdJ2 = 2131231413;
	 public static final int resIdK = 2131231137;
	 public static final int resIdK0 = 2131231253;
	 public static final int resIdK1 = 2131231362;
	 public static final int resIdK2 = 2131231414;
	 public static final int resIdL = 2131231138;
	 public static final int resIdL0 = 2131231254;
	 public static final int resIdL1 = 2131231363;
	 public static final int resIdL2 = 2131231415;
	 /**
	  * The base fields have uneven steps, for example resIdL at 2131231138 and resIdM at
	  * 2131231157, so no base value can be computed from its neighbours.
	  */
	 public static final int resIdM = 2131231157;
	 public static final int resIdM0 = 2131231255;
	 public static final int resIdM1 = 2131231364;
	 public static final int resIdM2 = 2131231416;
	 public static final int resIdN = 2131231158;
	 public static final int resIdN0 = 2131231256;
	 public static final int resIdN1 = 2131231365;
	 public static final int resIdN2 = 2131231417;
	 public static final int resIdO = 2131231164;
	 public static final int resIdO0 = 2131231257;
	 public static final int resIdO1 = 2131231366;
	 public static final int resIdO2 = 2131231418;
	 public static final int resIdP = 2131231165;
	 public static final int resIdP0 = 2131231258;
	 public static final int resIdP1 = 2131231367;
	 public static final int resIdP2 = 2131231419;
	 public static final int resIdQ = 2131231166;
	 public static final int resIdQ0 = 2131231264;
	 public static final int resIdQ1 = 2131231368;
	 public static final int resIdQ2 = 2131231420;
	 public static final int resIdR = 2131231169;
	 public static final int resIdR0 = 2131231265;
	 public static final int resIdR1 = 2131231369;
	 public static final int resIdR2 = 2131231421;
	 public static final int resIdS = 2131231189;
	 public static final int resIdS0 = 2131231268;
	 public static final int resIdS1 = 2131231370;
	 public static final int resIdS2 = 2131231422;
	 public static final int resIdT = 2131231190;
	 /**
	  * resIdT0 at 2131231286 jumps from resIdS0 at 2131231268. From here the suffix-0 values are
	  * consecutive up to resIdZ0 at 2131231292.
	  */
	 public static final int resIdT0 = 2131231286;
	 public static final int resIdT1 = 2131231371;
	 public static final int resIdT2 = 2131231423;
	 public static final int resIdU = 2131231192;
	 public static final int resIdU0 = 2131231287;
	 public static final int resIdU1 = 2131231372;
	 public static final int resIdU2 = 2131231424;
	 public static final int resIdV = 2131231193;
	 public static final int resIdV0 = 2131231288;
	 public static final int resIdV1 = 2131231373;
	 public static final int resIdV2 = 2131231425;
	 public static final int resIdW = 2131231194;
	 public static final int resIdW0 = 2131231289;
	 public static final int resIdW1 = 2131231374;
	 public static final int resIdW2 = 2131231426;
	 public static final int resIdX = 2131231195;
	 public static final int resIdX0 = 2131231290;
	 public static final int resIdX1 = 2131231375;
	 public static final int resIdX2 = 2131231427;
	 public static final int resIdY = 2131231196;
	 public static final int resIdY0 = 2131231291;
	 public static final int resIdY1 = 2131231376;
	 public static final int resIdY2 = 2131231428;
	 public static final int resIdZ = 2131231197;
	 public static final int resIdZ0 = 2131231292;
	 public static final int resIdZ1 = 2131231377;
	 /**
	  * resIdZ2 at 2131231429 is directly followed in value by resIdLowerA3 at 2131231430, and
	  * resIdLowerZ2 at 2131231403 sits directly below resIdA2. Because the two groups interleave,
	  * a new literal has to be checked against both groups so it does not reuse a number already
	  * taken.
	  */
	 public static final int resIdZ2 = 2131231429;
	 
	 /**
	  * For A to R, each lower-case letter has a base field and suffixes 0 to 3. For S to Z it has
	  * only suffixes 0 to 2. Within one suffix the values again rise from A to Z. The suffix-1
	  * fields form one unbroken run from resIdLowerA1 at 2131231293 to resIdLowerZ1 at 2131231318,
	  * which ends directly below resIdA1.
	  */
	 public static final int resIdLowerA = 2131230875;
	 public static final int resIdLowerA0 = 2131231198;
	 public static final int resIdLowerA1 = 2131231293;
	 public static final int resIdLowerA2 = 2131231378;
	 /**
	  * The suffix-3 fields start at 2131231430 and run consecutively to resIdLowerL3 at
	  * 2131231441, then skip to resIdLowerM3 at 2131231445.
	  */
	 public static final int resIdLowerA3 = 2131231430;
	 public static final int resIdLowerB = 2131230895;
	 public static final int resIdLowerB0 = 2131231199;
	 public static final int resIdLowerB1 = 2131231294;
	 public static final int resIdLowerB2 = 2131231379;
	 public static final int resIdLowerB3 = 2131231431;
	 public static final int resIdLowerC = 2131230916;
	 /**
	  * resIdLowerC0 at 2131231203 skips from resIdLowerB0 at 2131231199, and resIdLowerD0 skips
	  * again to 2131231220. From D on, the suffix-0 values are consecutive up to resIdLowerZ0 at
	  * 2131231242.
	  */
	 public static final int resIdLowerC0 = 2131231203;
	 public static final int resIdLowerC1 = 2131231295;
	 /**
	  * The suffix-2 fields run without gaps from resIdLowerA2 at 2131231378 to resIdLowerZ2 at
	  * 2131231403.
	  */
	 public static final int resIdLowerC2 = 2131231380;
	 public static final int resIdLowerC3 = 2131231432;
	 public static final int resIdLowerD = 2131230947;
	 public static final int resIdLowerD0 = 2131231220;
	 public static final int resIdLowerD1 = 2131231296;
	 public static final int resIdLowerD2 = 2131231381;
	 public static final int resIdLowerD3 = 2131231433;
	 public static final int resIdLowerE = 2131230948;
	 public static final int resIdLowerE0 = 2131231221;
	 public static final int resIdLowerE1 = 2131231297;
	 public static final int resIdLowerE2 = 2131231382;
	 public static final int resIdLowerE3 = 2131231434;
	 public static final int resIdLowerF = 2131230949;
	 public static final int resIdLowerF0 = 2131231222;
	 public static final int resIdLowerF1 = 2131231298;
	 public static final int resIdLowerF2 = 2131231383;
	 public static final int resIdLowerF3 = 2131231435;
	 public static final int resIdLowerG = 2131230950;
	 public static final int resIdLowerG0 = 2131231223;
	 public static final int resIdLowerG1 = 2131231299;
	 public static final int resIdLowerG2 = 2131231384;
	 public static final int resIdLowerG3 = 2131231436;
	 public static final int resIdLowerH = 2131230951;
	 public static final int resIdLowerH0 = 2131231224;
	 public static final int resIdLowerH1 = 2131231300;
	 public static final int resIdLowerH2 = 2131231385;
	 public static final int resIdLowerH3 = 2131231437;
	 public static final int resIdLowerI = 2131230956;
	 public static final int resIdLowerI0 = 2131231225;
	 public static final int resIdLowerI1 = 2131231301;
	 public static final int resIdLowerI2 = 2131231386;
	 public static final int resIdLowerI3 = 2131231438;
	 public static final int resIdLowerJ = 2131230957;
	 public static final int resIdLowerJ0 = 2131231226;
	 public static final int resIdLowerJ1 = 2131231302;
	 public static final int resIdLowerJ2 = 2131231387;
	 public static final int resIdLowerJ3 = 2131231439;
	 public static final int resIdLowerK = 2131230968;
	 public static final int resIdLowerK0 = 2131231227;
	 public static final int resIdLowerK1 = 2131231303;
	 public static final int resIdLowerK2 = 2131231388;
	 public static final int resIdLowerK3 = 2131231440;
	 public static final int resIdLowerL = 2131230970;
	 public static final int resIdLowerL0 = 2131231228;
	 public static final int resIdLowerL1 = 2131231304;
	 public static final int resIdLowerL2 = 2131231389;
	 public static final int resIdLowerL3 = 2131231441;
	 public static final int resIdLowerM = 2131230971;
	 public static final int resIdLowerM0 = 2131231229;
	 public static final int resIdLowerM1 = 2131231305;
	 public static final int resIdLowerM2 = 2131231390;
	 public static final int resIdLowerM3 = 2131231445;
	 public static final int resIdLowerN = 2131230972;
	 public static final int resIdLowerN0 = 2131231230;
	 public static final int resIdLowerN1 = 2131231306;
	 public static final int resIdLowerN2 = 2131231391;
	 public static final int resIdLowerN3 = 2131231446;
	 public static final int resIdLowerO = 2131230973;
	 public static final int resIdLowerO0 = 2131231231;
	 public static final int resIdLowerO1 = 2131231307;
	 public static final int resIdLowerO2 = 2131231392;
	 public static final int resIdLowerO3 = 2131231447;
	 public static final int resIdLowerP = 2131230974;
	 public static final int resIdLowerP0 = 2131231232;
	 public static final int resIdLowerP1 = 2131231308;
	 public static final int resIdLowerP2 = 2131231393;
	 public static final int resIdLowerP3 = 2131231448;
	 public static final int resIdLowerQ = 2131230975;
	 public static final int resIdLowerQ0 = 2131231233;
	 public static final int resIdLowerQ1 = 2131231309;
	 public static final int resIdLowerQ2 = 2131231394;
	 public static final int resIdLowerQ3 = 2131231449;
	 public static final int resIdLowerR = 2131230976;
	 public static final int resIdLowerR0 = 2131231234;
	 public static final int resIdLowerR1 = 2131231310;
	 public static final int resIdLowerR2 = 2131231395;
	 public static final int resIdLowerR3 = 2131231450;
	 public static final int resIdLowerS = 2131230977;
	 public static final int resIdLowerS0 = 2131231235;
	 public static final int resIdLowerS1 = 2131231311;
	 public static final int resIdLowerS2 = 2131231396;
	 /**
	  * From S on there is no suffix-3 field, so each of these letters has four fields against five
	  * for A to R. Code that expects a suffix-3 field for every lower-case letter finds none for S
	  * to Z.
	  */
	 public static final int resIdLowerT = 2131230978;
	 public static final int resIdLowerT0 = 2131231236;
	 public static final int resIdLowerT1 = 2131231312;
	 public static final int resIdLowerT2 = 2131231397;
	 public static final int resIdLowerU = 2131230979;
	 public static final int resIdLowerU0 = 2131231237;
	 public static final int resIdLowerU1 = 2131231313;
	 public static final int resIdLowerU2 = 2131231398;
	 public static final int resIdLowerV = 2131230980;
	 public static final int resIdLowerV0 = 2131231238;
	 public static final int resIdLowerV1 = 2131231314;
	 public static final int resIdLowerV2 = 2131231399;
	 public static final int resIdLowerW = 2131230981;
	 public static final int resIdLowerW0 = 2131231239;
	 public static final int resIdLowerW1 = 2131231315;
	 public static final int resIdLowerW2 = 2131231400;
	 /**
	  * The lower-case base fields have their widest gap here: resIdLowerW is 2131230981 and
	  * resIdLowerX is 2131231034. After that, X, Y and Z are consecutive.
	  */
	 public static final int resIdLowerX = 2131231034;
	 public static final int resIdLowerX0 = 2131231240;
	 public static final int resIdLowerX1 = 2131231316;
	 public static final int resIdLowerX2 = 2131231401;
	 public static final int resIdLowerY = 2131231035;
	 public static final int resIdLowerY0 = 2131231241;
	 public static final int resIdLowerY1 = 2131231317;
	 public static final int resIdLowerY2 = 2131231402;
	 public static final int resIdLowerZ = 2131231036;
	 public static final int resIdLowerZ0 = 2131231242;
	 public static final int resIdLowerZ1 = 2131231318;
	 /**
	  * resIdLowerZ2 is the last literal field. Every field after it takes its value from R instead
	  * of a number.
	  */
	 public static final int resIdLowerZ2 = 2131231403;
    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int accentDark = com.lorrafen.sudoku.R.drawable.theme_accent_dark;
    /**
     * The R-based fields take their values from R when this class is compiled, so they follow the
     * resource table after a rebuild. Renaming or deleting a resource breaks compilation here
     * rather than at run time. Several fields rename their resource, as accentLight does for
     * theme_accent_light, so searching for the resource name does not find call sites that use the
     * field.
     */
    public static final int accentLight = com.lorrafen.sudoku.R.drawable.theme_accent_light;
    /**
     * Each stat icon, such as average_score and average_time, comes as a _dark, _sepia and _white
     * triple that keeps the resource name unchanged. A new stat icon added in this style needs
     * three fields and three drawables.
     */
    public static final int average_score_dark = com.lorrafen.sudoku.R.drawable.average_score_dark;
    public static final int average_score_sepia = com.lorrafen.sudoku.R.drawable.average_score_sepia;
    public static final int average_score_white = com.lorrafen.sudoku.R.drawable.average_score_white;
    public static final int average_time_dark = com.lorrafen.sudoku.R.drawable.average_time_dark;
    public static final int average_time_sepia = com.lorrafen.sudoku.R.drawable.average_time_sepia;
    public static final int average_time_white = com.lorrafen.sudoku.R.drawable.average_time_white;
    /**
     * backButton is a view id from R.id, not a drawable, yet it has the same int type as its
     * drawable neighbours. Passing it where a drawable id is expected compiles, and the mistake
     * shows up only at run time.
     */
    public static final int backButton = com.lorrafen.sudoku.R.id.backButton;
    /**
     * background is a view id, while backgroundDark, backgroundSepia and backgroundWhite are
     * drawables. The background is the only theme_ drawable with a sepia variant; accent, button,
     * divider, highlight and surface come only in dark and light pairs.
     */
    public static final int background = com.lorrafen.sudoku.R.id.background;
    public static final int backgroundDark = com.lorrafen.sudoku.R.drawable.theme_background_dark;
    public static final int backgroundSepia = com.lorrafen.sudoku.R.drawable.theme_background_sepia;
    public static final int backgroundWhite = com.lorrafen.sudoku.R.drawable.theme_background_white;
    public static final int badge_background = com.lorrafen.sudoku.R.drawable.badge_background;
    /**
     * badgeLock and badgeOverlay use camelCase for snake_case drawables, while badge_background
     * above keeps its resource name. Field names here therefore follow no single naming rule, and
     * the R member on the right is the reliable guide.
     */
    public static final int badgeLock = com.lorrafen.sudoku.R.drawable.badge_lock;
    public static final int badgeOverlay = com.lorrafen.sudoku.R.drawable.badge_overlay;
    public static final int best_score_dark = com.lorrafen.sudoku.R.drawable.best_score_dark;
    public static final int best_score_sepia = com.lorrafen.sudoku.R.drawable.best_score_sepia;
    public static final int best_score_white = com.lorrafen.sudoku.R.drawable.best_score_white;
    public static final int best_time_dark = com.lorrafen.sudoku.R.drawable.best_time_dark;
    public static final int best_time_sepia = com.lorrafen.sudoku.R.drawable.best_time_sepia;
    public static final int best_time_white = com.lorrafen.sudoku.R.drawable.best_time_white;
    /**
     * bestScoreValue and bestTimeValue are view ids that sit among drawables because the fields
     * are ordered by name without regard to case. A new field keeps that order by going to its
     * alphabetical place.
     */
    public static final int bestScoreValue = com.lorrafen.sudoku.R.id.bestScoreValue;
    public static final int bestTimeValue = com.lorrafen.sudoku.R.id.bestTimeValue;
    public static final int bubble_background = com.lorrafen.sudoku.R.drawable.bubble_background;
    public static final int buttonDark = com.lorrafen.sudoku.R.drawable.theme_button_dark;
    public static final int buttonLight = com.lorrafen.sudoku.R.drawable.theme_button_light;
    public static final int buttonsLayout = com.lorrafen.sudoku.R.id.buttonsLayout;
    public static final int calendar_image = com.lorrafen.sudoku.R.drawable.calendar_image;
    /**
     * cellBackground, cellDefault and cellHighlighted map to cell_ drawables. The selected-cell
     * drawable appears further down as selectedCellBackground because of the name ordering.
     */
    public static final int cellBackground = com.lorrafen.sudoku.R.drawable.cell_background;
    public static final int cellDefault = com.lorrafen.sudoku.R.drawable.cell_default;
    public static final int cellHighlighted = com.lorrafen.sudoku.R.drawable.cell_highlighted;
    public static final int continueButton = com.lorrafen.sudoku.R.id.continueButton;
    public static final int cup_won_dark = com.lorrafen.sudoku.R.drawable.cup_won_dark;
    public static final int cup_won_sepia = com.lorrafen.sudoku.R.drawable.cup_won_sepia;
    public static final int cup_won_white = com.lorrafen.sudoku.R.drawable.cup_won_white;
    public static final int day_streak_dark = com.lorrafen.sudoku.R.drawable.day_streak_dark;
    public static final int day_streak_sepia = com.lorrafen.sudoku.R.drawable.day_streak_sepia;
    public static final int day_streak_white = com.lorrafen.sudoku.R.drawable.day_streak_white;
    public static final int difficulty_image = com.lorrafen.sudoku.R.drawable.difficulty_image;
    public static final int difficultyText = com.lorrafen.sudoku.R.id.difficultyText;
    public static final int dividerDark = com.lorrafen.sudoku.R.drawable.theme_divider_dark;
    public static final int dividerLight = com.lorrafen.sudoku.R.drawable.theme_divider_light;
    public static final int erase_image = com.lorrafen.sudoku.R.drawable.erase_image;
    public static final int events_image = com.lorrafen.sudoku.R.drawable.events_image;
    public static final int games_started_dark = com.lorrafen.sudoku.R.drawable.games_started_dark;
    public static final int games_started_sepia = com.lorrafen.sudoku.R.drawable.games_started_sepia;
    public static final int games_started_white = com.lorrafen.sudoku.R.drawable.games_started_white;
    public static final int games_won_dark = com.lorrafen.sudoku.R.drawable.games_won_dark;
    public static final int games_won_sepia = com.lorrafen.sudoku.R.drawable.games_won_sepia;
    public static final int games_won_white = com.lorrafen.sudoku.R.drawable.games_won_white;
    public static final int highest_win_streak_dark = com.lorrafen.sudoku.R.drawable.highest_win_streak_dark;
    public static final int highest_win_streak_sepia = com.lorrafen.sudoku.R.drawable.highest_win_streak_sepia;
    public static final int highest_win_streak_white = com.lorrafen.sudoku.R.drawable.highest_win_streak_white;
    public static final int highlightDark = com.lorrafen.sudoku.R.drawable.theme_highlight_dark;
    public static final int highlightLight = com.lorrafen.sudoku.R.drawable.theme_highlight_light;
    public static final int hints_image = com.lorrafen.sudoku.R.drawable.hints_image;
    /**
     * levelsGrid, locked and progress are view ids. locked is an id resource, a different resource
     * type from the badgeLock drawable despite the similar name.
     */
    public static final int levelsGrid = com.lorrafen.sudoku.R.id.levelsGrid;
    public static final int locked = com.lorrafen.sudoku.R.id.locked;
    public static final int nativeAdCard = com.lorrafen.sudoku.R.id.nativeAdCard;
    public static final int newGameButton = com.lorrafen.sudoku.R.id.newGameButton;
    public static final int notification_icon = com.lorrafen.sudoku.R.drawable.notification_icon;
    /**
     * The postcard frames are bronze, gold and silver drawables. postcardImage just below is a
     * view id, not a fourth frame.
     */
    public static final int postcardFrameBronze = com.lorrafen.sudoku.R.drawable.postcard_frame_bronze;
    public static final int postcardFrameGold = com.lorrafen.sudoku.R.drawable.postcard_frame_gold;
    public static final int postcardFrameSilver = com.lorrafen.sudoku.R.drawable.postcard_frame_silver;
    public static final int postcardImage = com.lorrafen.sudoku.R.id.postcardImage;
    public static final int progress = com.lorrafen.sudoku.R.id.progress;
    /**
     * Although named like codes, RC_CUP, RC_EMPTY and RC_YEAR hold the view-id resources type_cup,
     * type_empty and type_year. Distinct resources in R receive distinct ids, so the three values
     * always differ from one another.
     */
    public static final int RC_CUP = com.lorrafen.sudoku.R.id.type_cup;
    public static final int RC_EMPTY = com.lorrafen.sudoku.R.id.type_empty;
    public static final int RC_YEAR = com.lorrafen.sudoku.R.id.type_year;
    public static final int scoreValue = com.lorrafen.sudoku.R.id.scoreValue;
    public static final int selectedCellBackground = com.lorrafen.sudoku.R.drawable.selected_cell_background;
    public static final int stat_image = com.lorrafen.sudoku.R.drawable.stat_image;
    public static final int statisticsGroup = com.lorrafen.sudoku.R.id.statisticsGroup;
    public static final int statsCard = com.lorrafen.sudoku.R.id.statsCard;
    public static final int statsContainer = com.lorrafen.sudoku.R.id.statsContainer;
    public static final int statsHeader = com.lorrafen.sudoku.R.id.statsHeader;
    /**
     * The strCountdown fields are string resource ids, not text. The text comes from passing one
     * to Context.getString or Resources.getString, which picks the translation for the current
     * locale.
     */
    public static final int strCountdownDay = com.lorrafen.sudoku.R.string.countdown_day;
    public static final int strCountdownHour = com.lorrafen.sudoku.R.string.countdown_hour;
    public static final int strCountdownMinute = com.lorrafen.sudoku.R.string.countdown_minute;
    public static final int strCountdownSecond = com.lorrafen.sudoku.R.string.countdown_second;
    /**
     * surfaceDark and surfaceLight complete the dark and light pairs of theme_ drawables that
     * begin with accentDark.
     */
    public static final int surfaceDark = com.lorrafen.sudoku.R.drawable.theme_surface_dark;
    public static final int surfaceLight = com.lorrafen.sudoku.R.drawable.theme_surface_light;
    public static final int themes_image = com.lorrafen.sudoku.R.drawable.themes_image;
    /**
     * timeValue, titleText and trendText are view ids. scoreValue above belongs with them but is
     * separated by the name ordering.
     */
    public static final int timeValue = com.lorrafen.sudoku.R.id.timeValue;
    public static final int titleText = com.lorrafen.sudoku.R.id.titleText;
    public static final int trendText = com.lorrafen.sudoku.R.id.trendText;
    public static final int trophy_image = com.lorrafen.sudoku.R.drawable.trophy_image;
    public static final int undo_image = com.lorrafen.sudoku.R.drawable.undo_image;
    /**
     * weekly_win_rate and win_rate are separate stat icons, each with its own dark, sepia and
     * white drawable.
     */
    public static final int weekly_win_rate_dark = com.lorrafen.sudoku.R.drawable.weekly_win_rate_dark;
    public static final int weekly_win_rate_sepia = com.lorrafen.sudoku.R.drawable.weekly_win_rate_sepia;
    public static final int weekly_win_rate_white = com.lorrafen.sudoku.R.drawable.weekly_win_rate_white;
    public static final int win_rate_dark = com.lorrafen.sudoku.R.drawable.win_rate_dark;
    public static final int win_rate_sepia = com.lorrafen.sudoku.R.drawable.win_rate_sepia;
    public static final int win_rate_white = com.lorrafen.sudoku.R.drawable.win_rate_white;
    public static final int win_streak_dark = com.lorrafen.sudoku.R.drawable.win_streak_dark;
    public static final int win_streak_sepia = com.lorrafen.sudoku.R.drawable.win_streak_sepia;
    public static final int win_streak_white = com.lorrafen.sudoku.R.drawable.win_streak_white;
    /**
     * winHeader is a view id placed between two stat-icon triples only because of the name
     * ordering.
     */
    public static final int winHeader = com.lorrafen.sudoku.R.id.winHeader;
    /**
     * wins_without_mistakes_white is the last field. Each R member named in this class must exist
     * as a resource, or the class stops compiling.
     */
    public static final int wins_without_mistakes_dark = com.lorrafen.sudoku.R.drawable.wins_without_mistakes_dark;
    public static final int wins_without_mistakes_sepia = com.lorrafen.sudoku.R.drawable.wins_without_mistakes_sepia;
    public static final int wins_without_mistakes_white = com.lorrafen.sudoku.R.drawable.wins_without_mistakes_white;
}
