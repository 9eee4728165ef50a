/*
 * Holds nine payment-button values and writes them to a parcel under ids 1 to 9, the same layout
 * that b_2 reads back through CREATOR.
 */
package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.ParcelWriter;

public final class zzc extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzc> CREATOR = new b_2();
    String zzf;
    String zze;
    boolean zzc;
    String zza;
    String zzd;
    String zzi;
    String zzg;
    int zzb;
    String zzh;

    private zzc() {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must reach finishObjectHeader, which closes the object after
        // all fields are written.
        int i = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.zza, false);
        int j = this.zzb;
        // Ints and booleans get a header declaring 4 bytes followed by the raw int, and the
        // boolean is stored as 1 or 0.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(j);
        int k = this.zzc ? 1 : 0;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(k);
        ParcelWriter.writeString(dest, 4, this.zzd, false);
        ParcelWriter.writeString(dest, 5, this.zze, false);
        ParcelWriter.writeString(dest, 6, this.zzf, false);
        ParcelWriter.writeString(dest, 7, this.zzg, false);
        ParcelWriter.writeString(dest, 8, this.zzh, false);
        ParcelWriter.writeString(dest, 9, this.zzi, false);
        ParcelWriter.finishObjectHeader(dest, i);
    }

    /**
     * The argument order matches field ids 1 to 9, and b_2 passes values in that same order.
     */
    public zzc(String label, int theme, boolean enabled, String merchant, String currency, String amount, String sku, String token, String note) {
        this.zza = label;
        this.zzb = theme;
        this.zzc = enabled;
        this.zzd = merchant;
        this.zze = currency;
        this.zzf = amount;
        this.zzg = sku;
        this.zzh = token;
        this.zzi = note;
    }
}
