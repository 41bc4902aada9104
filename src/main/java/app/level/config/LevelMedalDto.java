/*
 * Tile layout that also carries a level number read by Gson from the "level" key.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

public final class LevelMedalDto extends TileLayoutDto {
    @SerializedName("level")
    private int level;
    public final int getLevel(){
        return level;
    }
}
