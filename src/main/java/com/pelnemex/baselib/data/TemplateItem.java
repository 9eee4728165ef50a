/*
 * Groups templates under a category id and name, with the list of TemplateChildItem entries read
 * by Gson from the templates key. Parcelling writes the id, the name, then a 0/1 flag. When the
 * list exists, the flag is followed by the list size and each child written by
 * TemplateChildItem.writeToParcel. CREATOR mirrors this and builds the list through
 * createAppendix. A null list and an empty list stay distinct across a Parcel: flag 0 versus flag
 * 1 with size 0.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class TemplateItem implements Parcelable {
    public static final Creator<TemplateItem> CREATOR = new Creator<TemplateItem>() {
        @Override
        public TemplateItem createFromParcel(Parcel parcel) {
            // The flag read here decides whether createAppendix runs. With 0, no count or children
            // are read and templates stays null.
            return new TemplateItem(parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : createAppendix(parcel));
        }

        private ArrayList createAppendix(Parcel parcel) {
            // The count comes from the size written by writeToParcel; a negative count makes the
            // ArrayList constructor throw IllegalArgumentException.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // Each child consumes exactly its own bytes from the shared Parcel position, so
            // children come back in the order they were written.
            for (int i = 0; i != readInt; i++) {
                arrayList.add(TemplateChildItem.CREATOR.createFromParcel(parcel));
            }
            return arrayList;
        }

        @Override
        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };
    @SerializedName("category_id")
    private final int categoryId;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("templates")
    private final ArrayList<TemplateChildItem> templates;

    public TemplateItem() {
        this(0, "", null);
    }

    public TemplateItem(int categoryId, String categoryName, ArrayList<TemplateChildItem> templates) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.templates = templates;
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
        if (!(obj instanceof TemplateItem)) {
            return false;
        }
        TemplateItem templateItem = (TemplateItem) obj;
        if (this.categoryId != templateItem.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, templateItem.categoryName)) {
            return false;
        }
        // List equality compares children pairwise in order, so the same templates in a different
        // order are unequal.
        return Intrinsics.areEqual(this.templates, templateItem.templates);
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final ArrayList<TemplateChildItem> getTemplates() {
        return this.templates;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.categoryId * 31) + this.categoryName.hashCode()) * 31;
        ArrayList<TemplateChildItem> arrayList = this.templates;
        return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public String toString() {
        return "TemplateItem(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", templates=" + this.templates + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.categoryName);
        ArrayList<TemplateChildItem> arrayList = this.templates;
        if (arrayList == null) {
            parcel.writeInt(0);
            // The early return works only because templates is the last field; any field added
            // after it would be skipped whenever the list is null.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(arrayList.size());
        for (TemplateChildItem templateChildItem : arrayList) {
            templateChildItem.writeToParcel(parcel, flags);
        }
    }
}
