/*
 * Describes one layer of a template as read from JSON through Gson: whether it can be replaced,
 * its class type name, stack index, lock flag, media details and visible placement.
 * createCutoutLayer turns it into a CutoutLayer by decoding an image file and then copying size
 * and name from MediaInfo, position from the area in VisibleParams and stack order from
 * layerIndex. For parcels the nested MediaInfo and VisibleParams are written and read by calling
 * their own writeToParcel and CREATOR directly, without type headers, so both sides must keep the
 * same field order.
 */
package com.pelnemex.baselib.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class Material implements Parcelable {
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Booleans come back from ints with non-zero meaning true, and the two nested objects
            // are read in place in the order writeToParcel wrote them.
            return new Material(parcel.readInt() != 0, parcel.readString(), parcel.readInt(),
                    parcel.readInt() != 0, MediaInfo.CREATOR.createFromParcel(parcel),
                    VisibleParams.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
    @SerializedName("canReplace")
    private final boolean canReplace;

    @SerializedName("classTypeName")
    private final String classTypeName;

    @SerializedName("layerIndex")
    private final int layerIndex;

    @SerializedName("locked")
    private final boolean locked;

    @SerializedName("mediaInfo")
    private final MediaInfo mediaInfo;
    @SerializedName("visibleParams")
    private final VisibleParams visibleParams;

    public Material(boolean canReplace, String classTypeName, int layerIndex, boolean locked, MediaInfo mediaInfo, VisibleParams visibleParams) {
        Intrinsics.checkNotNullParameter(classTypeName, "classTypeName");
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(visibleParams, "visibleParams");
        this.canReplace = canReplace;
        this.classTypeName = classTypeName;
        this.layerIndex = layerIndex;
        this.locked = locked;
        this.mediaInfo = mediaInfo;
        this.visibleParams = visibleParams;
    }

    public final MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    /**
     * Returns null for a null or empty path, or when the file cannot be decoded; otherwise the
     * file at that path becomes the layer bitmap.
     */
    public final CutoutLayer createCutoutLayer(String path) {
        // Returns before touching the file system when there is no path to decode.
        if (path == null || path.length() == 0) {
            return null;
        } else {
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which the
            // check below turns into a null result.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The match is exact: only the text CanvasBg gives a background layer, and any other
            // value, including other letter cases, gives a cutout layer.
            String layerType = Intrinsics.areEqual(this.classTypeName, "CanvasBg") ? "background" : "cutout";
            if (bitmap == null) {
                return null;
            }
            // The layer name comes from MediaInfo's cutoutPath, not from the path just decoded,
            // and the size likewise comes from MediaInfo rather than from the decoded bitmap.
            String name = this.mediaInfo.getCutoutPath();
            int width = this.mediaInfo.getWidth();
            int height = this.mediaInfo.getHeight();
            // Only the area's x and y are carried over; its width, height and rotation are not, so
            // the layer's degree stays 0.
            float layerX = this.visibleParams.getArea().getPositionX();
            float layerY = this.visibleParams.getArea().getPositionY();
            int layerZ = this.layerIndex;
            boolean canReplace = this.canReplace;
            // The mask leaves brightness, saturation, layerColor, isTemplateBg and degree at their defaults.
            return new CutoutLayer(layerType, bitmap, name, width, height, layerX, layerY, layerZ, 0, 0, canReplace, null, false, 0.0F, 15104);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Material)) return false;
        Material material = (Material) o;
        if (this.canReplace != material.canReplace) return false;
        if (!Intrinsics.areEqual(this.classTypeName, material.classTypeName)) return false;
        if (this.layerIndex != material.layerIndex) return false;
        if (this.locked != material.locked) return false;
        if (!Intrinsics.areEqual(this.mediaInfo, material.mediaInfo)) return false;
        if (!Intrinsics.areEqual(this.visibleParams, material.visibleParams)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.canReplace ? 1 : 0;
        result = 31 * result + this.classTypeName.hashCode();
        result = 31 * result + this.layerIndex;
        result = 31 * result + (this.locked ? 1 : 0);
        result = 31 * result + this.mediaInfo.hashCode();
        result = 31 * result + this.visibleParams.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Material(canReplace=" + this.canReplace + ", classTypeName=" + this.classTypeName + ", layerIndex=" + this.layerIndex + ", locked=" + this.locked + ", " + "mediaInfo=" + this.mediaInfo + ", visibleParams=" + this.visibleParams + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.canReplace ? 1 : 0);
        out.writeString(this.classTypeName);
        out.writeInt(this.layerIndex);
        out.writeInt(this.locked ? 1 : 0);
        // The nested objects are written inline, mediaInfo first and visibleParams second, and
        // createFromParcel reads them back through their CREATORs in that order.
        this.mediaInfo.writeToParcel(out, flags);
        this.visibleParams.writeToParcel(out, flags);
    }
}
