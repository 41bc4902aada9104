/*
 * Gson-mapped value holding an optional title and body read from the JSON keys "title" and "body",
 * with equality, hashing and a string form that use both fields.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonNotificationDto2 {
    @SerializedName("body")
    @Nullable
    private final String body;
    @SerializedName("title")
    @Nullable
    private final String title;

    @Nullable
    public final String getBody() {
        return this.body;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Arguments come title first, then body, although the fields are declared body first.
     */
    public SeasonNotificationDto2(@Nullable String str, @Nullable String str2) {
        this.title = str;
        this.body = str2;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public SeasonNotificationDto2(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The no-argument constructor passes mask 3, so both title and body end up null.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    public SeasonNotificationDto2() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SeasonNotificationDto2) {
                SeasonNotificationDto2 eventNotificationDto2 = (SeasonNotificationDto2) obj;
                if (Intrinsics.areEqual(this.title, eventNotificationDto2.title) && Intrinsics.areEqual(this.body, eventNotificationDto2.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Example: a null title and null body hash to 0. Otherwise the result is title hash * 31 +
        // body hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.body;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The label printed here reads SeasonNotificationDto, without the trailing 2.
        return "SeasonNotificationDto(title=" + this.title + ", body=" + this.body + ")";
    }
}
