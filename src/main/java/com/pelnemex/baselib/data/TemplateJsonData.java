/*
 * Holds a template's layout document: a required canvas background Material, an optional list of
 * Material entries, the canvas SizeParams and a version string, read by Gson from the keys
 * canvasBg, materials, sizeParams and version. In the Parcel, the canvasBg body comes first with
 * no presence flag. Next comes a 0/1 flag, followed by a count and each Material when the list
 * exists, then the SizeParams body and the version string. CREATOR reads in that order. The
 * constructor rejects a null canvasBg, sizeParams or version, so only materials can be null.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class TemplateJsonData implements Parcelable {
    public static final Creator<TemplateJsonData> CREATOR = new Creator<TemplateJsonData>() {
        @Override
        public TemplateJsonData createFromParcel(Parcel parcel) {
            // canvasBg and sizeParams are read without a flag because writeToParcel never writes
            // one for them; their bodies sit directly before and after the materials section.
            return new TemplateJsonData(Material.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : createMaterials(parcel), SizeParams.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        private ArrayList createMaterials(Parcel parcel) {
            // This is the count written by writeToParcel before the Materials; a count of 0 yields
            // an empty, non-null list.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Material.CREATOR.createFromParcel(parcel));
            }
            return arrayList;
        }

        @Override
        public TemplateJsonData[] newArray(int size) {
            return new TemplateJsonData[size];
        }
    };
    @SerializedName("canvasBg")
    private final Material canvasBg;
    @SerializedName("materials")
    private final List<Material> materials;
    @SerializedName("sizeParams")
    private final SizeParams sizeParams;
    @SerializedName("version")
    private final String version;

    public TemplateJsonData(Material canvasBg, List<Material> materials, SizeParams sizeParams, String version) {
        Intrinsics.checkNotNullParameter(canvasBg, "canvasBg");
        Intrinsics.checkNotNullParameter(sizeParams, "sizeParams");
        Intrinsics.checkNotNullParameter(version, "version");
        this.canvasBg = canvasBg;
        this.materials = materials;
        this.sizeParams = sizeParams;
        this.version = version;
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
        if (!(obj instanceof TemplateJsonData)) {
            return false;
        }
        TemplateJsonData templateJsonData = (TemplateJsonData) obj;
        if (!Intrinsics.areEqual(this.canvasBg, templateJsonData.canvasBg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.materials, templateJsonData.materials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeParams, templateJsonData.sizeParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.version, templateJsonData.version);
    }

    public final Material getCanvasBg() {
        return this.canvasBg;
    }

    public final List<Material> getMaterials() {
        return this.materials;
    }

    public final SizeParams getSizeParams() {
        return this.sizeParams;
    }

    @Override
    public int hashCode() {
        int hashCode = this.canvasBg.hashCode() * 31;
        List<Material> list = this.materials;
        // The materials term is 0 when the list is null. The other three fields are non-null by
        // construction, so their hashCode calls need no null check.
        return ((((hashCode + (list == null ? 0 : list.hashCode())) * 31) + this.sizeParams.hashCode()) * 31) + this.version.hashCode();
    }

    @Override
    public String toString() {
        return "TemplateJsonData(canvasBg=" + this.canvasBg + ", materials=" + this.materials + ", sizeParams=" + this.sizeParams + ", version=" + this.version + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.canvasBg.writeToParcel(parcel, flags);
        List<Material> list = this.materials;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Materials are written in list order, so createMaterials rebuilds the list in the
            // same order.
            for (Material material : list) {
                material.writeToParcel(parcel, flags);
            }
        }
        // sizeParams and version follow the materials section; reading them before it would
        // misalign every later value.
        this.sizeParams.writeToParcel(parcel, flags);
        parcel.writeString(this.version);
    }
}
