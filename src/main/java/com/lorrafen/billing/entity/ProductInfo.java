/*
 * Lets billing SkuDetails travel in a Parcel by storing nothing but the original JSON string.
 * Writing puts that string into the parcel; reading takes it back and re-parses it through the
 * SkuDetails constructor, so every other field is rebuilt from the string. The SkuDetails and
 * Parcel constructors both funnel into the String constructor.
 */
package com.lorrafen.billing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class ProductInfo extends SkuDetails implements Parcelable {

    /**
     * createFromParcel returns null when the stored JSON fails to parse, so readers of the parcel
     * must expect a null entry; only JSONException is caught here.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Nullable
        @Override
        public ProductInfo createFromParcel(@NotNull Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            ProductInfo info = null;
            try {
                info = new ProductInfo(source);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            return info;
        }

        @NotNull
        @Override
        public ProductInfo[] newArray(int size) {

            return new ProductInfo[size];
        }
    };

    /**
     * Keeps the exact string that was parsed so writeToParcel can reproduce it.
     */
    public final String originalJson;

    @NotNull
    @Override
    public String getOriginalJson() {

        return this.originalJson;
    }

    @Override
    public int describeContents() {

        // No file descriptors or other special objects are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the JSON is written; the Parcel constructor must read exactly this one string back.
        dest.writeString(this.originalJson);
    }

    public ProductInfo(String originalJson) throws JSONException {
        super(originalJson);
        this.originalJson = originalJson;
    }

    public ProductInfo(@NotNull SkuDetails skuDetails) throws JSONException {
        this(skuDetails.getOriginalJson());
    }

    public ProductInfo(Parcel parcel) throws JSONException {
        // A null string throws IllegalArgumentException, which createFromParcel does not catch,
        // unlike a JSONException from unparseable text.
        this(readRequiredString(parcel));
    }

    // Fails when the parcel holds no json string.
    private static String readRequiredString(Parcel parcel) {
        String value = parcel.readString();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }

}
