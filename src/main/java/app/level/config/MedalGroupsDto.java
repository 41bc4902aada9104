/*
 * Medal groups read by Gson from JSON: the medal list plus four arrays of Difficulty, one per
 * tier. Any key absent from the JSON leaves its field null. MedalGroupsMapperKt.mapGroups hands
 * all five arrays, together with a seed, to a LevelConfig.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import app.level.generator.Difficulty;
import app.level.generator.ThemeMedal;

import org.jetbrains.annotations.Nullable;

public final class MedalGroupsDto {
	@SerializedName("easyGroup")
	@Nullable
	private Difficulty []easyGroup;

	@SerializedName("expertGroup")
	@Nullable
	private Difficulty []expertGroup;

	@SerializedName("hardGroup")
	@Nullable
	private Difficulty []hardGroup;

	@SerializedName("medals")
	@Nullable
	private ThemeMedal[] medals;

	@SerializedName("mediumGroup")
	@Nullable
	private Difficulty []mediumGroup;

	/**
	 * Getters return the stored arrays themselves, so changes to a returned array show in this
	 * object.
	 */
	@Nullable
	public final Difficulty[] getEasyGroup(){
		return easyGroup;
	}

	@Nullable
	public final Difficulty[] getExpertGroup(){
		return expertGroup;
	}

	@Nullable
	public final Difficulty[] getHardGroup(){
		return hardGroup;
	}

	@Nullable
	public final ThemeMedal[] getMedals(){
		return medals;
	}

	@Nullable
	public final Difficulty[] getMediumGroup(){
		return mediumGroup;
	}
}
