/*
 * Describes one template within a category: its id, an optional name, a material URL, an optional
 * Thumbnails and a vip tag value, mapped from the JSON keys on each field. It is parcelled as int,
 * string, string, then a 0/1 flag followed by the Thumbnails body only when the flag is 1, then an
 * int. TemplateItem writes and reads lists of these inline through writeToParcel and CREATOR.
 * templateName and thumbnails may be null, and equals, hashCode and the parcel code each handle
 * that case, while templateMaterialUrl is checked for null on construction.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class TemplateChildItem implements Parcelable {
    public static final Creator<TemplateChildItem> CREATOR = new Creator<TemplateChildItem>() {
        @Override
        public TemplateChildItem createFromParcel(Parcel parcel) {
            // The int read after the two strings is the presence flag. A 0 means thumbnails was
            // null and no Thumbnails bytes follow; any other value reads a Thumbnails body before
            // the final vipTag.
            return new TemplateChildItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Thumbnails.CREATOR.createFromParcel(parcel), parcel.readInt());
        }

        @Override
        public TemplateChildItem[] newArray(int size) {
            return new TemplateChildItem[size];
        }
    };

    @SerializedName("template_id")
    private final int templateId;

    @SerializedName("template_name")
    private final String templateName;

    @SerializedName("template_material_url")
    private final String templateMaterialUrl;

    @SerializedName("thumbnails")
    private final Thumbnails thumbnails;

    @SerializedName("vip_tag")
    private final int vipTag;

    /**
     * Gson defaults: empty name and URL, no thumbnails, and zero for the id and vip tag.
     */
    public TemplateChildItem() {
        this(0, "", "", null, 0);
    }

    /**
     * Only templateMaterialUrl is null-checked; a null templateName or thumbnails is accepted and
     * kept.
     */
    public TemplateChildItem(int templateId, String templateName, String templateMaterialUrl, Thumbnails thumbnails, int vipTag) {
        Intrinsics.checkNotNullParameter(templateMaterialUrl, "templateMaterialUrl");
        this.templateId = templateId;
        this.templateName = templateName;
        this.templateMaterialUrl = templateMaterialUrl;
        this.thumbnails = thumbnails;
        this.vipTag = vipTag;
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
        if (!(obj instanceof TemplateChildItem)) {
            return false;
        }
        TemplateChildItem templateChildItem = (TemplateChildItem) obj;
        if (this.templateId != templateChildItem.templateId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateName, templateChildItem.templateName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateMaterialUrl, templateChildItem.templateMaterialUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnails, templateChildItem.thumbnails)) {
            return false;
        }
        return this.vipTag == templateChildItem.vipTag;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final String getTemplateMaterialUrl() {
        return this.templateMaterialUrl;
    }

    public final String getTemplateName() {
        return this.templateName;
    }

    public final Thumbnails getThumbnails() {
        return this.thumbnails;
    }

    public final int getVipTag() {
        return this.vipTag;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, which matches how equals treats two nulls as equal, so equal
        // objects still hash alike.
        int prefix = ((this.templateId * 31) + (this.templateName == null ? 0 : this.templateName.hashCode())) * 31;
        int withThumbnails = (((prefix + this.templateMaterialUrl.hashCode()) * 31) + (this.thumbnails != null ? this.thumbnails.hashCode() : 0)) * 31;
        return withThumbnails + this.vipTag;
    }

    @Override
    public String toString() {
        return "TemplateChildItem(templateId=" + this.templateId + ", templateName=" + this.templateName + ", templateMaterialUrl=" + this.templateMaterialUrl + ", thumbnails=" + this.thumbnails + ", vipTag=" + this.vipTag + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.templateId);
        parcel.writeString(this.templateName);
        parcel.writeString(this.templateMaterialUrl);
        // Writes the flag that createFromParcel reads before it decides whether to parse a
        // Thumbnails. The flag must come before the body so the reader knows whether to consume
        // it.
        if (this.thumbnails == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.thumbnails.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.vipTag);
    }
}
