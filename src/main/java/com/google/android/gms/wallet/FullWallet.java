/*
 * Carries the parts of a wallet result: strings, a string array, two UserAddress values, an
 * InstrumentInfo array, a PaymentMethodToken and fields of types zzaj and zza. It writes them into
 * a Parcel as numbered fields 2 through 12. Outside code can build one only through the all-fields
 * constructor. The private no-argument constructor leaves every field null.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.identity.intents.model.UserAddress;

import parcelwriter.ParcelWriter;

public final class FullWallet extends AbstractSafeParcelable implements ReflectedParcelable {
    @NonNull
    public static final Parcelable.Creator<FullWallet> CREATOR = new n_2();
    String zza;
    String zzb;
    zzaj zzc;
    String zzd;
    zza zze;
    zza zzf;
    String[] zzg;
    UserAddress zzh;
    UserAddress zzi;
    InstrumentInfo[] zzj;
    PaymentMethodToken zzk;

    private FullWallet() {
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.zza, false);
        ParcelWriter.writeString(parcel, 3, this.zzb, false);
        // Nested parcelable fields receive the caller's flags unchanged.
        ParcelWriter.writeParcelable(parcel, 4, this.zzc, flags, false);
        ParcelWriter.writeString(parcel, 5, this.zzd, false);
        ParcelWriter.writeParcelable(parcel, 6, this.zze, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, this.zzf, flags, false);
        ParcelWriter.writeStringArray(parcel, 8, this.zzg, false);
        ParcelWriter.writeParcelable(parcel, 9, this.zzh, flags, false);
        ParcelWriter.writeParcelable(parcel, 10, this.zzi, flags, false);
        // The instrument array goes through writeTypedArray, which is the only write here without
        // the trailing boolean.
        ParcelWriter.writeTypedArray(parcel, 11, this.zzj, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.zzk, flags, false);
        ParcelWriter.finish(parcel, headerStart);
    }

    /**
     * Arguments map one-to-one onto fields in declaration order, and arrays are kept by reference,
     * not copied. zze and zzf share type zza, so swapping them still compiles but exchanges parcel
     * fields 6 and 7.
     */
    public FullWallet(String zza, String zzb, zzaj zzc, String zzd, zza zze, zza zzf, String[] zzg, UserAddress zzh, UserAddress zzi, InstrumentInfo[] zzj, PaymentMethodToken zzk) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
    }
}
