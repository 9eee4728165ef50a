/*
 * Holds a label string and a value string and writes them to a parcel under ids 2 and 3, leaving
 * id 1 unused. CREATOR rebuilds instances from that layout.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.ParcelWriter;

/** A label-value pair. */
public final class LabelValue extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<LabelValue> CREATOR = new c_2();
    String zza;
    String zzb;

    /**
     * Returns the label.
     */
    @NonNull
    public String getLabel() {
        return this.zza;
    }

    /**
     * Returns the value.
     */
    @NonNull
    public String getValue() {
        return this.zzb;
    }

    /**
     * Writes to {@code dest} for parcelling.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int i = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.zza, false);
        ParcelWriter.writeString(dest, 3, this.zzb, false);
        ParcelWriter.finishObjectHeader(dest, i);
    }

    /**
     * @param label : The label.
     * @param value : The value.
     */
    public LabelValue(@NonNull String label, @NonNull String value) {
        // The label goes to zza and is written under id 2, and the value goes to zzb and is
        // written under id 3.
        this.zza = label;
        this.zzb = value;
    }

    /**
     * Leaves both strings null, so the getters return null until the fields are set.
     */
    public LabelValue() {
    }
}
