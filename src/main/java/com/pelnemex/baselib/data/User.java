/*
 * Holds a user's profile fields, mapped by Gson from snake_case JSON keys such as user_id and
 * last_login_time, and carries them across Parcels. writeToParcel writes the thirteen fields in
 * declaration order, and CREATOR reads them back in that same order with matching types: strings,
 * longs for createdAt and lastLoginTime, ints for isInsider and status, and a string list for
 * tags. The constructor refuses null for every string and for tags, so equals and hashCode can
 * rely on non-null values.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class User implements Parcelable {
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            // Makes thirteen reads in constructor-parameter order. A null string coming back from
            // the Parcel fails the constructor's null checks and throws. createStringArrayList
            // pairs with writeStringList for tags.
            return new User(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.createStringArrayList(), parcel.readString(), parcel.readString());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    /**
     * The fields are not final, so Gson's reflective assignment after the no-argument constructor
     * overwrites the defaults with values from the JSON.
     */
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("email")
    private String email;
    @SerializedName("is_insider")
    private int isInsider;
    @SerializedName("language")
    private String language;
    @SerializedName("last_login_time")
    private long lastLoginTime;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("region")
    private String region;
    @SerializedName("status")
    private int status;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("telephone")
    private String telephone;
    @SerializedName("user_id")
    private String userId;

    /**
     * Gson entry point: every string starts empty, both timestamps and both int fields start at 0,
     * and tags starts as Kotlin's EmptyList. The double cast gives that list the List<String> type
     * the constructor expects.
     */
    @SuppressWarnings("unchecked")
    public User() {
        this("", "", 0, "", 0, "", 0, "", "", 0, (List<String>) (List<?>) EmptyList.INSTANCE, "", "");
    }

    public User(String avatar, String countryCode, long createdAt, String email, int isInsider, String language, long lastLoginTime, String nickName, String region, int status, List<String> tags, String telephone, String userId) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(region, "region");
        // tags must also be non-null, which lets hashCode call tags.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(telephone, "telephone");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.avatar = avatar;
        this.countryCode = countryCode;
        this.createdAt = createdAt;
        this.email = email;
        this.isInsider = isInsider;
        this.language = language;
        this.lastLoginTime = lastLoginTime;
        this.nickName = nickName;
        this.region = region;
        this.status = status;
        this.tags = tags;
        this.telephone = telephone;
        this.userId = userId;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public final String getNickName() {
        return this.nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (!Intrinsics.areEqual(this.avatar, user.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, user.countryCode)) {
            return false;
        }
        if (this.createdAt != user.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, user.email)) {
            return false;
        }
        if (this.isInsider != user.isInsider) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, user.language)) {
            return false;
        }
        if (this.lastLoginTime != user.lastLoginTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickName, user.nickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, user.region)) {
            return false;
        }
        if (this.status != user.status) {
            return false;
        }
        // Tag lists compare element by element in order, so the same tags in a different order
        // make the users unequal.
        if (!Intrinsics.areEqual(this.tags, user.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephone, user.telephone)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, user.userId);
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Folds in each field with the 31 multiplier, in declaration order. The long timestamps go
        // through Long.hashCode, which XORs the high and low 32 bits, so createdAt = 4294967297
        // (2^32 + 1) contributes 0.
        return (((((((((((((((((((((((this.avatar.hashCode() * 31) + this.countryCode.hashCode()) * 31) + Long.hashCode(this.createdAt)) * 31) + this.email.hashCode()) * 31) + this.isInsider) * 31) + this.language.hashCode()) * 31) + Long.hashCode(this.lastLoginTime)) * 31) + this.nickName.hashCode()) * 31) + this.region.hashCode()) * 31) + this.status) * 31) + this.tags.hashCode()) * 31) + this.telephone.hashCode()) * 31) + this.userId.hashCode();
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes so that empty values stay visible, while
        // numbers and the tag list appear unquoted.
        return "User(avatar='" + this.avatar + "', countryCode='" + this.countryCode + "', createdAt=" + this.createdAt + ", email='" + this.email + "', isInsider=" + this.isInsider + ", language='" + this.language + "', lastLoginTime=" + this.lastLoginTime + ", nickName='" + this.nickName + "', region='" + this.region + "', status=" + this.status + ", tags=" + this.tags + ", telephone='" + this.telephone + "', userId='" + this.userId + "')";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.avatar);
        parcel.writeString(this.countryCode);
        parcel.writeLong(this.createdAt);
        parcel.writeString(this.email);
        parcel.writeInt(this.isInsider);
        parcel.writeString(this.language);
        parcel.writeLong(this.lastLoginTime);
        parcel.writeString(this.nickName);
        parcel.writeString(this.region);
        parcel.writeInt(this.status);
        // writeStringList writes the tag count and then each string, the layout that
        // createStringArrayList expects when reading.
        parcel.writeStringList(this.tags);
        parcel.writeString(this.telephone);
        // userId is last; any new field must be added at the same position in both writeToParcel
        // and createFromParcel.
        parcel.writeString(this.userId);
    }
}
