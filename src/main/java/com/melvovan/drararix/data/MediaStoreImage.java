/*
 * Carries one image's id, display name, content Uri and a checked flag, and flattens it to and
 * from a Parcel. writeToParcel writes a long, a string, the Uri and an int, in that order. CREATOR
 * reads them back in the same order, so the two must change together. The id, name and Uri are
 * final, and only checked can change after construction. equals and hashCode both cover all four
 * fields, so two copies that differ only in checked are unequal.
 */
package com.melvovan.drararix.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.Builders;
import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;

@nk2
public final class MediaStoreImage implements Parcelable {
    /**
     * @noinspection deprecation
     */
    public static final Parcelable.Creator<MediaStoreImage> CREATOR = new Parcelable.Creator<MediaStoreImage>() {
        @Override
        public MediaStoreImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int written for checked is 1 or 0, so any nonzero value reads back as true. The
            // Uri is read with this class's loader to match the writeParcelable call.
            final MediaStoreImage mediaStoreImage = new MediaStoreImage(parcel.readLong(), parcel.readString(), (Uri) parcel.readParcelable(MediaStoreImage.class.getClassLoader()), parcel.readInt() != 0);
            return mediaStoreImage;
        }

        @Override // android.os.Parcelable.Creator
        public MediaStoreImage[] newArray(int size) {
            return new MediaStoreImage[size];
        }
    };
    public final long mediaId;
    public final String displayName;
    public final Uri contentUri;
    /**
     * This field is mutable and also feeds equals and hashCode, so flipping it on an object
     * already held in a hash set or used as a map key leaves it under a stale hash.
     */
    public boolean checked;

    @Override
    public String toString() {
        return Builders.newBuilder("MediaStoreImage(id=").append(mediaId).append(", displayName=").append(displayName).append(", contentUri=").append(contentUri).append(", isChecked=").append(checked).append(')').toString();
    }


    public MediaStoreImage(final long mediaId, final String displayName, final Uri contentUri, final boolean checked) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        this.mediaId = mediaId;
        this.displayName = displayName;
        this.contentUri = contentUri;
        this.checked = checked;
    }

    /**
     * Example: defaultsMask 8 yields checked false even when true is passed, while mask 0 keeps
     * the passed value. No other bit of the mask is read.
     */
    public MediaStoreImage(final long mediaId, final String displayName, final Uri contentUri, final boolean checked, final int defaultsMask) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        // bit 8 of the mask means "checked" falls back to its default, false
        boolean isChecked = (defaultsMask & 8) != 0 ? false : checked;
        this.mediaId = mediaId;
        this.displayName = displayName;
        this.contentUri = contentUri;
        this.checked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaStoreImage)) {
            return false;
        }
        final MediaStoreImage mediaStoreImage = (MediaStoreImage) o;
        return this.mediaId == mediaStoreImage.mediaId && Intrinsics.areEqual(this.displayName, mediaStoreImage.displayName) && Intrinsics.areEqual(this.contentUri, mediaStoreImage.contentUri) && this.checked == mediaStoreImage.checked;
    }

    @Override
    public int hashCode() {
        // Folds in the id, name, Uri and checked flag, the same fields equals compares, so equal
        // objects get equal hashes.
        return (((Builders.hashWith(this.displayName, Long.hashCode(this.mediaId) * 31, 31) + this.contentUri.hashCode()) * 31) + (this.checked ? 1 : 0));
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Kotlin check throws at once when out is null, rather than failing later on the first
        // write.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.mediaId);
        out.writeString(this.displayName);
        out.writeParcelable(this.contentUri, flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    static {
        new DiffUtil.ItemCallback<MediaStoreImage>() {
            @Override
            public boolean areItemsTheSame(MediaStoreImage oldItem, MediaStoreImage newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.mediaId == newItem.mediaId;
            }

            // 内容完全相同，无需更新
            @Override
            public boolean areContentsTheSame(MediaStoreImage oldItem, MediaStoreImage newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }
}
