/*
 * Holds a card expiration month and year as two ints and writes them into a Parcel as numbered
 * fields 1 and 2. Because the writes sit between a begin and finish call, they form one enclosed
 * block.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcelwriter.ParcelWriter;

public final class CreditCardExpirationDate extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CreditCardExpirationDate> CREATOR = new m_2();
    int zza;
    int zzb;

    /**
     * Leaves both month and year at 0.
     */
    public CreditCardExpirationDate() {
    }

    public int getMonth() {
        return this.zza;
    }

    public int getYear() {
        return this.zzb;
    }

    public CreditCardExpirationDate(int month, int year) {
        this.zza = month;
        this.zzb = year;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned by begin is handed to finish, so finish must come after every
        // field write.
        int headerStart = ParcelWriter.begin(parcel, 20293);
        int value = this.zza;
        // Each header pairs a field id with 4, the byte size of the int that writeInt puts next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(value);
        value = this.zzb;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        ParcelWriter.finish(parcel, headerStart);
    }
}
