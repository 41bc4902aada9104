/*
 * Holds one consent page's text resource ids and its two mutable flags, opt-out and dense. Pages
 * are built either through Builder or from a Parcel. writeToParcel and the Parcel constructor must
 * use the same order: the id string, the seven resource ints, then optOut and dense as 0/1 ints.
 * dense is not a constructor or Builder argument, so it is set only by setDense or restored from a
 * parcel. Both constraint sets come back null after unparceling.
 */
package com.lorrafen.consent.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of the consent flow: its id and the string resources of its texts (0 where the page
 * has none), the opt-out switch state, and the layout the dialog applies to it. The constraint
 * sets are built by the dialog on each bind, so they are not written to the parcel.
 */
public final class ConsentPage implements Parcelable {

    @NotNull
    public final String id;
    /**
     * This and the next six fields are string resource ids, with 0 meaning the page has no such
     * text.
     */
    public final int title;
    public final int message;
    public final int agreeText;
    public final int optionsText;
    public final int description;
    public final int optOutText;
    public final int footerText;
    /**
     * optOut and dense stay mutable after construction and are set through their setters.
     */
    public boolean optOut;
    public boolean dense;
    @Nullable
    public ConstraintSet pageConstraints;
    @Nullable
    public ConstraintSet contentConstraints;

    public ConsentPage(@NotNull String id, int title, int message, int agreeText, int optionsText, int description,
                       int optOutText, int footerText, boolean optOut) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.agreeText = agreeText;
        this.optionsText = optionsText;
        this.description = description;
        this.optOutText = optOutText;
        this.footerText = footerText;
        this.optOut = optOut;
    }

    public ConsentPage(@NotNull Parcel in) {
        // The arguments are read left to right in the order writeToParcel wrote them.
        // String.valueOf turns a null id into the text "null".
        this(String.valueOf(in.readString()), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                in.readInt(), in.readInt(), in.readInt() != 0);
        // dense is read after the delegating constructor call, matching its place as the last
        // value written.
        this.dense = in.readInt() != 0;
    }

    @NotNull
    public static Builder newBuilder(@NotNull String id) {
        return new Builder(id);
    }

    @NotNull
    public String getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    /**
     * The title text with its styling and links, or null when the page has no title.
     */
    @Nullable
    public CharSequence getTitle(@NotNull Context context) {
        // Any id that is not positive counts as no title. getText, unlike getString, keeps the
        // resource's styled spans.
        return title > 0 ? context.getText(title) : null;
    }

    public int getMessage() {
        return message;
    }

    public int getAgreeText() {
        return agreeText;
    }

    public int getOptionsText() {
        return optionsText;
    }

    public int getDescription() {
        return description;
    }

    public int getOptOutText() {
        return optOutText;
    }

    public int getFooterText() {
        return footerText;
    }

    public boolean isOptOut() {
        return optOut;
    }

    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
    }

    public boolean isDense() {
        return dense;
    }

    public void setDense(boolean dense) {
        this.dense = dense;
    }

    @Nullable
    public ConstraintSet getPageConstraints() {
        return pageConstraints;
    }

    public void setPageConstraints(@Nullable ConstraintSet pageConstraints) {
        this.pageConstraints = pageConstraints;
    }

    @Nullable
    public ConstraintSet getContentConstraints() {
        return contentConstraints;
    }

    public void setContentConstraints(@Nullable ConstraintSet contentConstraints) {
        this.contentConstraints = contentConstraints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(title);
        dest.writeInt(message);
        dest.writeInt(agreeText);
        dest.writeInt(optionsText);
        dest.writeInt(description);
        dest.writeInt(optOutText);
        dest.writeInt(footerText);
        dest.writeInt(optOut ? 1 : 0);
        // A field added later must be written at the same position as it is read in the Parcel
        // constructor.
        dest.writeInt(dense ? 1 : 0);
    }

    /**
     * Android finds this creator by its field name when it rebuilds pages from a Parcel.
     */
    public static final Creator<ConsentPage> CREATOR = new Creator<ConsentPage>() {
        @Override
        public ConsentPage createFromParcel(Parcel in) {
            return new ConsentPage(in);
        }

        @Override
        public ConsentPage[] newArray(int size) {
            return new ConsentPage[size];
        }
    };

    @NotNull
    @Override
    public String toString() {
        // Resource ids are left out, so two pages with the same id and flags print the same.
        return "ConsentPage(id=" + id + ", optOut=" + optOut + ", dense=" + dense + ')';
    }

    /**
     * A field that is never set stays 0 or false, so the built page treats that text as absent and
     * starts with opt-out off.
     */
    public static final class Builder {
        private final String id;
        private int title;
        private int message;
        private int agreeText;
        private int optionsText;
        private int description;
        private int optOutText;
        private int footerText;
        private boolean optOut;

        public Builder(@NotNull String id) {
            this.id = id;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setAgreeText(int agreeText) {
            this.agreeText = agreeText;
            return this;
        }

        public Builder setOptionsText(int optionsText) {
            this.optionsText = optionsText;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        public Builder setOptOutText(int optOutText) {
            this.optOutText = optOutText;
            return this;
        }

        public Builder setFooterText(int footerText) {
            this.footerText = footerText;
            return this;
        }

        public Builder setOptOut(boolean optOut) {
            this.optOut = optOut;
            return this;
        }

        @NotNull
        public ConsentPage build() {
            // Each call returns a new page with the current values, so one builder can produce
            // several pages.
            return new ConsentPage(id, title, message, agreeText, optionsText, description, optOutText, footerText, optOut);
        }
    }
}
