/*
 * Pairs an optional Original with an optional Thumbnail, read by Gson from the original and
 * thumbnail keys. Each is parcelled as a 0/1 flag followed by its body only when it is present,
 * original first. TemplateChildItem nests this whole layout behind its own flag.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class Thumbnails implements Parcelable {
    public static final Creator<Thumbnails> CREATOR = new Creator<Thumbnails>() {
        @Override
        public Thumbnails createFromParcel(Parcel parcel) {
            // The reads happen left to right: original's flag, original's body if that flag is
            // nonzero, then thumbnail's flag and body, matching writeToParcel.
            return new Thumbnails(parcel.readInt() == 0 ? null : Original.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Thumbnail.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Thumbnails[] newArray(int size) {
            return new Thumbnails[size];
        }
    };

    @SerializedName("original")
    private final Original original;

    @SerializedName("thumbnail")
    private final Thumbnail thumbnail;

    /**
     * Both parts default to null, so a JSON object missing either key leaves that part absent.
     */
    public Thumbnails() {
        this(null, null);
    }

    public Thumbnails(Original original, Thumbnail thumbnail) {
        this.original = original;
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Thumbnails)) {
            return false;
        }
        Thumbnails thumbnails = (Thumbnails) obj;
        if (!Intrinsics.areEqual(this.original, thumbnails.original)) {
            return false;
        }
        return Intrinsics.areEqual(this.thumbnail, thumbnails.thumbnail);
    }

    public final Original getOriginal() {
        return this.original;
    }

    public final Thumbnail getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public int hashCode() {
        // Each absent part hashes as 0; with only a thumbnail of hash T, the result is 0 * 31 + T
        // = T.
        int hashCode = (this.original == null ? 0 : this.original.hashCode()) * 31;
        return hashCode + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Thumbnails(original=" + this.original + ", thumbnail=" + this.thumbnail + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        if (this.original == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.original.writeToParcel(parcel, flags);
        }
        if (this.thumbnail == null) {
            parcel.writeInt(0);
            // Returning after the 0 flag works here because thumbnail is the final field in the
            // layout.
            return;
        }
        parcel.writeInt(1);
        this.thumbnail.writeToParcel(parcel, flags);
    }
}
