/*
 * Holds a wallet object's strings, state, validity interval and six lists, and writes them to a
 * parcel under ids 2 to 20 for CREATOR to read back. The no-argument constructor leaves every
 * string and the time interval null but starts each list empty. The full constructor stores each
 * argument exactly as given. Getter names do not follow field names, so check each return value
 * before using it.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

import safeparcel.ParcelWriter;

@KeepName
public class CommonWalletObject extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new b_2();

    /**
     * The six lists are final, so they are filled in place rather than replaced, and the getters
     * hand out these same list objects.
     */
    final ArrayList zzj;
    final ArrayList zzl;
    final ArrayList zzo;
    final ArrayList zzq;
    final ArrayList zzr;
    final ArrayList zzs;
    String zza;
    String zzb;
    String zzc;
    String zzd;
    String zze;
    String zzf;
    String zzg;
    @Deprecated
    String zzh;
    int zzi;
    TimeInterval zzk;
    @Deprecated
    String zzm;
    @Deprecated
    String zzn;
    boolean zzp;

    public CommonWalletObject() {
        zzj = new ArrayList();
        zzl = new ArrayList();
        zzo = new ArrayList();
        zzq = new ArrayList();
        zzr = new ArrayList();
        zzs = new ArrayList();
    }

    /** Returns a new {@link a_2} wrapping a fresh {@link CommonWalletObject}. */
    public static a_2 zzb() {
        return new a_2(new CommonWalletObject());
    }

    /** Writes to {@code dest} for parcelling. */
    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Id 1 is never written. Fields start at 2 and follow the full constructor's argument
        // order, so zza goes under 2 and zzs goes under 20.
        int i = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.zza, false);
        ParcelWriter.writeString(dest, 3, this.zzb, false);
        ParcelWriter.writeString(dest, 4, this.zzc, false);
        ParcelWriter.writeString(dest, 5, this.zzd, false);
        ParcelWriter.writeString(dest, 6, this.zze, false);
        ParcelWriter.writeString(dest, 7, this.zzf, false);
        ParcelWriter.writeString(dest, 8, this.zzg, false);
        ParcelWriter.writeString(dest, 9, this.zzh, false);
        int j = this.zzi;
        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(j);
        ParcelWriter.writeList(dest, 11, this.zzj, false);
        // The flags pass through to the nested TimeInterval's own writing.
        ParcelWriter.writeParcelable(dest, 12, this.zzk, flags, false);
        ParcelWriter.writeList(dest, 13, this.zzl, false);
        ParcelWriter.writeString(dest, 14, this.zzm, false);
        ParcelWriter.writeString(dest, 15, this.zzn, false);
        ParcelWriter.writeList(dest, 16, this.zzo, false);
        // The boolean is written as 1 or 0 under id 17.
        int k = this.zzp ? 1 : 0;
        ParcelWriter.writeHeader(dest, 17, 4);
        dest.writeInt(k);
        ParcelWriter.writeList(dest, 18, this.zzq, false);
        ParcelWriter.writeList(dest, 19, this.zzr, false);
        ParcelWriter.writeList(dest, 20, this.zzs, false);
        ParcelWriter.finishObjectHeader(dest, i);
    }

    /**
     * Returns the state int that is written under id 10.
     */
    public final int zza() {
        return this.zzi;
    }

    @NonNull
    public final TimeInterval zzc() {
        return this.zzk;
    }

    /**
     * Getter letters differ from field letters: zzd() returns zze, which comes from the subtitle
     * argument, and zzi() returns zza, which comes from the id argument.
     */
    @NonNull
    public final String zzd() {
        return this.zze;
    }

    @Deprecated
    @NonNull
    public final String zze() {
        return this.zzh;
    }

    @NonNull
    public final String zzf() {
        return this.zzf;
    }

    @NonNull
    public final String zzg() {
        return this.zzg;
    }

    @NonNull
    public final String zzh() {
        return this.zzb;
    }

    @NonNull
    public final String zzi() {
        return this.zza;
    }

    @Deprecated
    @NonNull
    public final String zzj() {
        return this.zzn;
    }

    @Deprecated
    @NonNull
    public final String zzk() {
        return this.zzm;
    }

    @NonNull
    public final String zzl() {
        return this.zzd;
    }

    @NonNull
    public final String zzm() {
        return this.zzc;
    }

    /**
     * List getters return the live lists, so a caller adding to zzn() changes zzq and therefore
     * what the next writeToParcel writes under id 18.
     */
    @NonNull
    public final ArrayList zzn() {
        return this.zzq;
    }

    @NonNull
    public final ArrayList zzo() {
        return this.zzo;
    }

    @NonNull
    public final ArrayList zzp() {
        return this.zzs;
    }

    @NonNull
    public final ArrayList zzq() {
        return this.zzl;
    }

    @NonNull
    public final ArrayList zzr() {
        return this.zzj;
    }

    @NonNull
    public final ArrayList zzs() {
        return this.zzr;
    }

    /**
     * Returns the flag that is written under id 17.
     */
    public final boolean zzt() {
        return this.zzp;
    }

    /**
     * The lists passed here are stored by reference, not copied, so later changes made by the
     * caller show up in this object and in its parcel.
     */
    public CommonWalletObject(
            String id,
            String classId,
            String issuerName,
            String title,
            String subtitle,
            String note,
            String logoUrl,
            String legacyBarcodeLabel,
            int state,
            ArrayList wobImages,
            TimeInterval validTimeInterval,
            ArrayList textModuleData,
            String legacyHeader,
            String legacyMessage,
            ArrayList locations,
            boolean expired,
            ArrayList infoModuleData,
            ArrayList imageModuleDataMainColumn,
            ArrayList messages) {
        this.zza = id;
        this.zzb = classId;
        this.zzc = issuerName;
        this.zzd = title;
        this.zze = subtitle;
        this.zzf = note;
        this.zzg = logoUrl;
        this.zzh = legacyBarcodeLabel;
        this.zzi = state;
        this.zzj = wobImages;
        this.zzk = validTimeInterval;
        this.zzl = textModuleData;
        this.zzm = legacyHeader;
        this.zzn = legacyMessage;
        this.zzo = locations;
        this.zzp = expired;
        this.zzq = infoModuleData;
        this.zzr = imageModuleDataMainColumn;
        this.zzs = messages;
    }
}
