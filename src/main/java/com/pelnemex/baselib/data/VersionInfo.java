/*
 * Carries a version name, a list of update log lines and a force-update flag in public final
 * fields that callers read directly. writeToParcel writes the name, the string list and the flag
 * as an int, and CREATOR reads them back in that order, so the two must change together. No field
 * is null-checked, so a null name or list passes through parceling and is handled by equals,
 * hashCode and toString.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;

@nk2
public final class VersionInfo implements Parcelable {
    public final String versionName;
    public final List<String> updateLogs;
    public final boolean forceUpdate;

    public VersionInfo(String versionName, List<String> updateLogs, boolean forceUpdate) {
        this.versionName = versionName;
        this.updateLogs = updateLogs;
        this.forceUpdate = forceUpdate;
    }

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // createStringArrayList rebuilds the list as a new ArrayList, or returns null if a
            // null list was written. Any non-zero int decodes as true, which matches the 1/0 that
            // writeToParcel writes for forceUpdate.
            return new VersionInfo(
                    source.readString(),
                    source.createStringArrayList(),
                    source.readInt() != 0);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionInfo)) {
            return false;
        }
        VersionInfo that = (VersionInfo) other;
        if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
            return false;
        }
        // List equality compares elements in order, so the same log lines in a different order
        // make two instances unequal.
        if (!Intrinsics.areEqual(this.updateLogs, that.updateLogs)) {
            return false;
        }
        if (this.forceUpdate != that.forceUpdate)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0 and forceUpdate adds 1 or 0 at the end; e.g. with a null name and
        // a null list the result is 1 when forced and 0 otherwise.
        int result = (this.versionName == null ? 0 : this.versionName.hashCode());
        result = 31 * result + (this.updateLogs == null ? 0 : this.updateLogs.hashCode());
        result = 31 * result + (this.forceUpdate ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VersionInfo(versionName=");
        sb.append((Object) this.versionName);
        sb.append(", updateLogs=");
        sb.append(this.updateLogs);
        sb.append(", forceUpdate=");
        sb.append(this.forceUpdate);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.versionName);
        dest.writeStringList(this.updateLogs);
        dest.writeInt(this.forceUpdate ? 1 : 0);
    }
}
