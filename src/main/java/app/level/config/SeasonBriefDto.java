/*
 * Gson-mapped brief of a season holding a version, a name and an EntryPoint type. The class
 * declares no constructor or setter, so the fields keep their defaults, 0 and null, unless Gson
 * fills them. Equality, the hash and the text form cover all three fields, and SeasonBriefMapper
 * turns the object into a SeasonBrief.
 */
package app.level.config;

import app.config2.EntryPoint;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonBriefDto {

    @SerializedName("version")
    private int version;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("type")
    @Nullable
    private EntryPoint type;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final EntryPoint getType() {
        return this.type;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof SeasonBriefDto) {
            SeasonBriefDto other = (SeasonBriefDto) o;
            return this.version == other.version
                    && Intrinsics.areEqual(this.name, other.name)
                    && Intrinsics.areEqual(this.type, other.type);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (version*31 + name hash)*31 + type hash, using 0 for null;
        // version 2 with a null name and type hashes to 1922.
        int result = this.version * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        EntryPoint type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SeasonBriefDto(version=" + this.version + ", name=" + this.name + ", type=" + this.type + ')';
    }
}
