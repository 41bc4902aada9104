package app.level.config;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MapPoint representation.
 */
public final class MapPointDto {
    /**
     * Complexity of the task
     */
    @SerializedName("complexity")
    @NotNull
    private final Difficulty complexity;

    /**
     * Id of the level
     */
    @SerializedName("id")
    private final int id;

    /**
     * Level part
     */
    @SerializedName("target")
    @NotNull
    private final GridTarget target;

    /**
     * Instantiates a new MapPoint dto.
     * @param id - id of the level
     * @param complexity - complexity of the level task
     * @param target - level part
     */
    public MapPointDto(final int id,
                       @NotNull final Difficulty complexity,
                       @NotNull final GridTarget target
    ){
        this.id = id;
        this.complexity = complexity;
        this.target = target;
    }

    /**
     * Instantiates a new MapPoint dto with default values.
     */
    public MapPointDto(){
        // These defaults keep the @NotNull fields non-null. A JSON without "complexity" or
        // "target" keeps EASY and BOARD.
        this(0, Difficulty.EASY, GridTarget.BOARD);
    }

    @NotNull
    public final Difficulty getComplexity(){
        return complexity;
    }

    public final int getId(){
        return id;
    }

    @NotNull
    public final GridTarget getTarget(){
        return target;
    }

    /**
     * All three fields take part, which matches hashCode, so equal points always hash alike.
     */
    @Override
    public boolean equals(@Nullable Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapPointDto)) {
            return false;
        }
        MapPointDto point = (MapPointDto) other;
        return id == point.id
                && Objects.equals(complexity, point.complexity)
                && Objects.equals(target, point.target);
    }

    @Override
    public int hashCode(){
        // With id 2 the hash is ((62 + h(complexity)) * 31) + h(target), where h is each field's
        // own hashCode.
        int result = id * 31;
        result = (result + (complexity != null ? complexity.hashCode() : 0)) * 31;
        return result + (target != null ? target.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString(){
        return "MapPointDto(id=" + id + ", complexity=" + complexity + ", target=" + target + ")";
    }
}
