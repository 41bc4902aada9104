/*
 * Holds the title, description and image of a pack dialog and compares packs by value over all
 * three fields. Only the description can change after construction: appendNumber fills its marker
 * with a number and returns the same object, so the call can be chained.
 */
package app.level.config;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogPack {

    @Nullable
    public final String title;

    @Nullable
    public String description;

    @Nullable
    public final Drawable image;

    public DialogPack(
        @Nullable String title,
        @Nullable String description,
        @Nullable Drawable image
    ) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    // Default-argument constructor: each set bit of mask leaves that parameter null
    public DialogPack(
        String title, String description, Drawable image,
        int mask, DefaultConstructorMarker marker) {
        this(
            (mask & 1) != 0 ? null : title,
            (mask & 2) != 0 ? null : description,
            (mask & 4) != 0 ? null : image
        );
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final Drawable getImage() {
        return this.image;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Changes this instance instead of making a copy: BitmapUtils.replaceMarker puts the decimal
     * text of number where the marker sits in description. Since description takes part in equals
     * and hashCode, both results change after this call.
     */
    @NotNull
    public final DialogPack appendNumber(int number) {
        this.description = BitmapUtils.replaceMarker(this.description, String.valueOf(number));
        return this;
    }

    /**
     * Mask 7 sets all three bits, so every field is null.
     */
    public DialogPack() {
        this((String) null, (String) null, (Drawable) null, 7, (DefaultConstructorMarker) null);
    }

    /**
     * The same object is equal at once; any other object must be a DialogPack matching title,
     * description and image, where null equals only null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DialogPack) {
                DialogPack other = (DialogPack) obj;
                if (Intrinsics.areEqual((Object) this.title, (Object) other.title)) {
                    if (Intrinsics.areEqual((Object) this.description, (Object) other.description)) {
                        if (Intrinsics.areEqual(this.image, other.image)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (title * 31 + description) * 31 + image from the three hashes, counting null as 0,
     * so an all-null pack hashes to 0.
     */
    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Drawable drawable = this.image;
        if (drawable != null) {
            i = drawable.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "SeasonDialogPack(title=" + this.title + ", description=" + this.description + ", image=" + this.image + ")";
    }
}
