package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * The type Theme dto.
 */
public final class ThemeDto {

	/**
	 * The annotation, not the field name, fixes the JSON key. A field can be renamed freely, but
	 * the string must still match the theme JSON.
	 */
	@SerializedName("activeFontColor")
	@Nullable
	private final String activeFontColor[];

	/**
	 * The JSON key is the singular "background" even though the field holds an array.
	 */
	@SerializedName("background")
	@Nullable
	private final ColorDto backgrounds[];

	@SerializedName("fontColor")
	@Nullable
	private final String fontColor[];

	@SerializedName("fontSize")
	private int fontSize;

	@SerializedName("footer")
	@Nullable
	private final TileLayoutDto footer;

	@SerializedName("images")
	@Nullable
	private final TileLayoutDto images[];

	@SerializedName("levelLabelBackgroundColor")
	@Nullable
	private final String levelLabelBackgroundColor[];

	@SerializedName("levelLabelSize")
	private int levelLabelSize;

	@SerializedName("levelsCount")
	private final int levelsCount;

	@SerializedName("locked")
	@Nullable
	private final TileLayoutDto locked;

	@SerializedName("lockedBackgroundColor")
	@Nullable
	private final String lockedBackgroundColor[];

	@SerializedName("lockedIconColor")
	@Nullable
	private final String lockedIconColor[];

	@SerializedName("medalBackgroundColor")
	@Nullable
	private final String medalBackgroundColor[];

	@SerializedName("medalBackgroundOffsetY")
	private int medalBackgroundOffsetY;

	@SerializedName("medalBackgroundSize")
	private int medalBackgroundSize;

	@SerializedName("medals")
	@Nullable
	private final LevelMedalDto medals[];

	@SerializedName("passedBackgroundColor")
	@Nullable
	private final String passedBackgroundColor[];

	@SerializedName("passedLabelSize")
	private int passedLabelSize;

	@SerializedName("progressBackgroundColor")
	@Nullable
	private final String progressBackgroundColor[];

	@SerializedName("progressForegroundColor")
	@Nullable
	private final String progressForegroundColor[];

	@SerializedName("progressLineSize")
	private int progressLineSize;

	@SerializedName("snake")
	@Nullable
	private final TileLayoutDto snake[];

	/**
	 * The JSON key is "snakeColor" while the field is snakeColors; keep the key as it is.
	 */
	@SerializedName("snakeColor")
	@Nullable
	private final String snakeColors[];

	@SerializedName("snakeMiddleCount")
	private final int snakeMiddleCount;

	@SerializedName("topOffset")
	private int topOffset;

	/**
	 * Parameter order differs from field order, so positional callers must follow this list.
	 * Arrays are stored as given, not copied, so later writes by the caller show through the
	 * getters.
	 */
	public ThemeDto(@Nullable final ColorDto[] backgrounds,
					@Nullable final String[] snakeColors,
					final int snakeMiddleCount,
					@Nullable final LevelMedalDto[] medals,
					@Nullable final TileLayoutDto[] snake,
					@Nullable final TileLayoutDto[] images,
					@Nullable final TileLayoutDto footer,
					final int levelsCount,
					@Nullable final TileLayoutDto locked,
					@Nullable final String[] lockedIconColor,
					@Nullable final String[] lockedBackgroundColor,
					@Nullable final String[] levelLabelBackgroundColor,
					@Nullable final String[] progressBackgroundColor,
					@Nullable final String[] progressForegroundColor,
					@Nullable final String[] passedBackgroundColor,
					@Nullable final String[] fontColor,
					@Nullable final String[] activeFontColor,
					@Nullable final String[] medalBackgroundColor,
					int medalBackgroundSize,
					int medalBackgroundOffsetY,
					int fontSize,
					int levelLabelSize,
					int passedLabelSize,
					int progressLineSize,
					int topOffset
	){
		this.backgrounds = backgrounds;
		this.snakeColors = snakeColors;
		this.snakeMiddleCount = snakeMiddleCount;
		this.medals = medals;
		this.snake = snake;
		this.images = images;
		this.footer = footer;
		this.levelsCount = levelsCount;
		this.locked = locked;
		this.lockedIconColor = lockedIconColor;
		this.lockedBackgroundColor = lockedBackgroundColor;
		this.levelLabelBackgroundColor = levelLabelBackgroundColor;
		this.progressBackgroundColor = progressBackgroundColor;
		this.progressForegroundColor = progressForegroundColor;
		this.passedBackgroundColor = passedBackgroundColor;
		this.fontColor = fontColor;
		this.activeFontColor = activeFontColor;
		this.medalBackgroundColor = medalBackgroundColor;
		this.medalBackgroundSize = medalBackgroundSize;
		this.medalBackgroundOffsetY = medalBackgroundOffsetY;
		this.fontSize = fontSize;
		this.levelLabelSize = levelLabelSize;
		this.passedLabelSize = passedLabelSize;
		this.progressLineSize = progressLineSize;
		this.topOffset = topOffset;
	}

	/**
	 * Instantiates a new Theme dto with default values.
	 */
	public ThemeDto(){
		// Gson uses this no-argument constructor when one exists, then overwrites fields from the
		// JSON. Any key missing from the JSON stays null for objects and arrays and 0 for numbers,
		// so readers must handle both.
		this(null, null, 0, null, null, null, null, 0, null,
				null, null, null, null, null, null, null, null, null,
				0, 0, 0, 0, 0, 0, 0);
	}

	/**
	 * Array getters return the stored arrays themselves. Writing into a returned array changes
	 * this theme for every other reader.
	 */
	@Nullable
	public final String[] getActiveFontColor(){
		return activeFontColor;
	}

	@Nullable
	public final ColorDto[] getBackgrounds(){
		return backgrounds;
	}

	@Nullable
	public final String[] getFontColor(){
		return fontColor;
	}

	/**
	 * Gets font size.
	 *
	 * @return the font size
	 */
	public final int getFontSize(){
		return fontSize;
	}

	@Nullable
	public final TileLayoutDto getFooter(){
		return footer;
	}

	/**
	 * Gets image dtos.
	 *
	 * @return the image dtos
	 */
	@Nullable
	public final TileLayoutDto[] getImages(){
		return images;
	}

	/**
	 * Level label background color colors.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getLevelLabelBackgroundColor(){
		return levelLabelBackgroundColor;
	}

	/**
	 * Gets level label size.
	 *
	 * @return the level label size
	 */
	public final int getLevelLabelSize(){
		return levelLabelSize;
	}

	/**
	 * Gets levels count.
	 *
	 * @return the levels count
	 */
	public final int getLevelsCount(){
		// This is 0 when the JSON has no "levelsCount" key.
		return levelsCount;
	}

	/**
	 * Gets locked.
	 *
	 * @return the tile layout dto
	 */
	@Nullable
	public final TileLayoutDto getLocked(){
		return locked;
	}

	/**
	 * Locked background color colors.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getLockedBackgroundColor(){
		return lockedBackgroundColor;
	}

	/**
	 * Locked icon color colors.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getLockedIconColor(){
		return lockedIconColor;
	}

	/**
	 * Medal background color.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getMedalBackgroundColor(){
		return medalBackgroundColor;
	}

	/**
	 * Gets medal background offset y.
	 *
	 * @return the medal background offset y
	 */
	public final int getMedalBackgroundOffsetY(){
		return medalBackgroundOffsetY;
	}

	/**
	 * Gets medal background size.
	 *
	 * @return the medal background size
	 */
	public final int getMedalBackgroundSize(){
		return medalBackgroundSize;
	}

	/**
	 * Gets medals.
	 *
	 * @return the medals
	 */
	@Nullable
	public final LevelMedalDto[] getMedals(){
		return medals;
	}

	/**
	 * Passed background color.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getPassedBackgroundColor(){
		return passedBackgroundColor;
	}

	/**
	 * Gets passed label size.
	 *
	 * @return the passed label size
	 */
	public final int getPassedLabelSize(){
		return passedLabelSize;
	}

	/**
	 * Progress background color.
	 *
	 * @return the progress background color
	 */
	@Nullable
	public final String[] getProgressBackgroundColor(){
		return progressBackgroundColor;
	}

	/**
	 * Progress foreground color.
	 *
	 * @return the progress foreground color
	 */
	@Nullable
	public final String[] getProgressForegroundColor(){
		return progressForegroundColor;
	}

	/**
	 * Gets progress line size.
	 *
	 * @return the progress line size
	 */
	public final int getProgressLineSize(){
		return progressLineSize;
	}

	/**
	 * Gets snake.
	 *
	 * @return the snake
	 */
	@Nullable
	public final TileLayoutDto[] getSnake(){
		return snake;
	}

	/**
	 * Snake color.
	 *
	 * @return the colors
	 */
	@Nullable
	public final String[] getSnakeColors(){
		return snakeColors;
	}

	/**
	 * Gets snake middle count.
	 *
	 * @return the snake middle count
	 */
	public final int getSnakeMiddleCount(){
		return snakeMiddleCount;
	}

	/**
	 * Gets top offset.
	 *
	 * @return the top offset
	 */
	public final int getTopOffset(){
		return topOffset;
	}
}
