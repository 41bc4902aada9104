/*
 * Gson-mapped record for one grid cell: id, difficulty, target, global number and progress. Only
 * globalNum and progress can change after construction. equals and hashCode cover all five fields,
 * so changing either mutable field changes the hash; don't do that while the object is a key in a
 * hash-based collection.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.level.generator.Difficulty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GridCellDto {
    @SerializedName("id")
    private final int cellId;
    @SerializedName("complexity")
    @NotNull
    private final Difficulty complexity;
    @SerializedName("target")
    @NotNull
    private final GridTarget target;
    /**
     * The JSON key "num" maps to globalNum.
     */
    @SerializedName("num")
    private int globalNum;
    @SerializedName("progress")
    private float progress;

    public GridCellDto(int cellId, @NotNull Difficulty complexity, @NotNull GridTarget target, int globalNum, float progress) {
        this.cellId = cellId;
        this.complexity = complexity;
        this.target = target;
        this.globalNum = globalNum;
        this.progress = progress;
    }

    @NotNull
    public final Difficulty getComplexity() {
        return this.complexity;
    }

    public final int getGlobalNum() {
        return this.globalNum;
    }

    public final void setGlobalNum(int globalNum) {
        this.globalNum = globalNum;
    }

    public final int getCellId() {
        return this.cellId;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @NotNull
    public final GridTarget getTarget() {
        return this.target;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof GridCellDto) {
                GridCellDto gridCellDto = (GridCellDto) object;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (this.cellId != gridCellDto.cellId || !Intrinsics.areEqual(this.complexity, gridCellDto.complexity) || !Intrinsics.areEqual(this.target, gridCellDto.target) || this.globalNum != gridCellDto.globalNum || Float.compare(this.progress, gridCellDto.progress) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n = this.cellId;
        Difficulty difficulty = this.complexity;
        int n2 = 0;
        int n3 = difficulty != null ? difficulty.hashCode() : 0;
        GridTarget gridTarget = this.target;
        if (gridTarget != null) {
            n2 = gridTarget.hashCode();
        }
        // The standard 31-multiplier fold over the fields in declaration order. progress enters
        // through its raw bit pattern, consistent with Float.compare in equals.
        return 31 * (31 * (31 * (n * 31 + n3) + n2) + this.globalNum) + Float.floatToIntBits(this.progress);
    }

    @Override
    @NotNull
    public String toString() {
        return "GridCellDto(id=" + this.cellId + ", complexity=" + this.complexity + ", target=" + this.target + ", globalNum=" + this.globalNum + ", progress=" + this.progress + ")";
    }

    // Default-arguments constructor: each set bit of the mask selects the default for one parameter
    public GridCellDto(int cellId, Difficulty complexity, GridTarget target, int globalNum, float progress, int mask, DefaultConstructorMarker marker) {
        // Bit values: 1 gives id 0, 2 gives EASY, 4 gives BOARD, 8 gives num 0, and 16 gives
        // progress 0.0.
        this((mask & 1) != 0 ? 0 : cellId,
                (mask & 2) != 0 ? Difficulty.EASY : complexity,
                (mask & 4) != 0 ? GridTarget.BOARD : target,
                (mask & 8) != 0 ? 0 : globalNum,
                (mask & 16) != 0 ? 0.0F : progress);
    }

    public GridCellDto() {
        // Mask 31 sets all five bits, giving (0, EASY, BOARD, 0, 0.0). Gson uses a no-arg
        // constructor when one exists, so JSON keys that are absent keep these defaults.
        this(0, null, null, 0, 0.0F, 31, null);
    }
}
