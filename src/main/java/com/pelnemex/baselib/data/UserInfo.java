/*
 * Holds an API token, an identity token, a device id and a nested User, and moves them through
 * Android Parcels in a fixed field order. writeToParcel emits the three strings, then a 0/1
 * presence flag, then the User's own parcel data when present, and CREATOR reads them back in that
 * same order. Only apiToken is required to be non-null, and equals, hashCode and toString handle
 * the other three fields when they are null.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SerializedName;
import unnamed.nk2;

@nk2
public final class UserInfo implements Parcelable {
    @SerializedName("api_token")
    private String apiToken;
    @SerializedName("identity_token")
    private String identityToken;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("user")
    private User user;

    /**
     * A null apiToken fails the Kotlin null check and throws; identityToken, deviceId and user are
     * stored as given, including null.
     */
    public UserInfo(String apiToken, String identityToken, String deviceId, User user) {
        Intrinsics.checkNotNullParameter(apiToken, "apiToken");
        this.apiToken = apiToken;
        this.identityToken = identityToken;
        this.deviceId = deviceId;
        this.user = user;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Reads in the exact order writeToParcel wrote: three strings, then the int flag. A 0
            // means no User data follows; any other value makes User.CREATOR consume the nested
            // data.
            return new UserInfo(source.readString(), source.readString(), source.readString(),
                    source.readInt() == 0 ? null : User.CREATOR.createFromParcel(source));
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public final String getApiToken() {
        return this.apiToken;
    }

    public final User getUser() {
        return this.user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo that = (UserInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so instances with the same apiToken and
        // null optional fields compare equal.
        if (!Intrinsics.areEqual(this.apiToken, that.apiToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityToken, that.identityToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // apiToken needs no null guard because the constructor rejects null, while absent optional
        // fields add 0; e.g. with all three null the result is apiToken.hashCode() * 29791
        // (31*31*31), with int overflow wrapping.
        int result = this.apiToken.hashCode();
        result = 31 * result + (this.identityToken == null ? 0 : this.identityToken.hashCode());
        result = 31 * result + (this.deviceId == null ? 0 : this.deviceId.hashCode());
        result = 31 * result + (this.user == null ? 0 : this.user.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfo(apiToken='");
        sb.append(this.apiToken);
        sb.append("', identityToken=");
        sb.append((Object) this.identityToken);
        sb.append(", deviceId=");
        sb.append((Object) this.deviceId);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.apiToken);
        dest.writeString(this.identityToken);
        dest.writeString(this.deviceId);

        // The flag written here is what createFromParcel tests, so both branches must stay in step
        // with that reader: 0 alone for no User, or 1 followed by the User's fields.
        User user = this.user;
        if (user == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            user.writeToParcel(dest, flags);
        }
    }
}
