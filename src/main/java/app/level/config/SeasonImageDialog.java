/*
 * Gson model of an image dialog: an optional tile layout plus title and description strings.
 * SeasonImageMapKt later resolves those strings as resource names. The no-argument constructor
 * passes mask 7 through the mask constructor so all three fields start null before Gson fills
 * them. equals and hashCode compare all three fields by value, treating nulls as equal.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonImageDialog {
	@SerializedName("image")
	@Nullable
	private final TileLayoutDto image;
	@SerializedName("title")
	@Nullable
	private final String title;
	@SerializedName("description")
	@Nullable
	private final String description;

	public SeasonImageDialog(@Nullable TileLayoutDto image, @Nullable String title, @Nullable String description) {
		this.image = image;
		this.title = title;
		this.description = description;
	}

	@Nullable
	public final String getDescription() {
		return this.description;
	}

	@Nullable
	public final TileLayoutDto getImage() {
		return this.image;
	}

	@Nullable
	public final String getTitle() {
		return this.title;
	}

	// bits of mask select which arguments fall back to null
	public SeasonImageDialog(TileLayoutDto image, String title, String description, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : image, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : description);
	}

	public SeasonImageDialog() {
		// Mask 7 sets bits 1, 2 and 4, so image, title and description all become null.
		this(null, null, null, 7, null);
	}

	@Override
	@NotNull
	public String toString() {
		return "SeasonImageDialogDto(image=" + this.image + ", title=" + this.title + ", description=" + this.description + ")";
	}

	@Override
	public int hashCode() {
		TileLayoutDto image = this.image;
		// Standard 31-multiplier fold over the three fields with nulls as 0, so an all-null dialog
		// hashes to 0.
		int result = (image != null ? image.hashCode() : 0) * 31;
		String title = this.title;
		result = (result + (title != null ? title.hashCode() : 0)) * 31;
		String description = this.description;
		return result + (description != null ? description.hashCode() : 0);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof SeasonImageDialog) {
				SeasonImageDialog dialog = (SeasonImageDialog) other;
				// Intrinsics.areEqual is null-tolerant, so two dialogs with the same null fields
				// compare equal.
				if (Intrinsics.areEqual(this.image, dialog.image) && Intrinsics.areEqual(this.title, dialog.title) && Intrinsics.areEqual(this.description, dialog.description)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
