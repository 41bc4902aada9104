/*
 * Holds one board size as read by Gson: medal, width, height and complexity ranges. No setters
 * exist, so values come only from deserialisation. getArea derives the cell count from width and
 * height.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import app.level.generator.ThemeMedal;

import org.jetbrains.annotations.Nullable;

public final class BoardSizeDto {
	@SerializedName("medal")
	@Nullable
	private ThemeMedal medal;
	@SerializedName("width")
	private int width;
	@SerializedName("height")
	private int height;
	@SerializedName("complexityRanges")
	@Nullable
	private int[] complexityRanges;

	@Nullable
	public final int[] getComplexityRanges() {
		return this.complexityRanges;
	}

	public final int getHeight() {
		return this.height;
	}

	@Nullable
	public final ThemeMedal getMedal() {
		return this.medal;
	}

	/**
	 * Width times height, for example 9 by 9 gives 81 cells.
	 */
	public final int getArea() {
		return this.width * this.height;
	}

	public final int getWidth() {
		return this.width;
	}
}
