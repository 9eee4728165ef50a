/*
 * Rebuilds a zzc from a parcel, reading fields in whatever order they appear until the object's
 * end and then passing all nine to the zzc constructor.
 */
package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class b_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        String str3 = null;
        String str2 = null;
        String str1 = null;
        String str = null;
        String currency = null;
        String merchant = null;
        String label = null;
        boolean bool = false;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids match zzc.writeToParcel: 1 and 4 to 9 are strings, 2 is an int and 3 is a
            // boolean. Unknown ids are skipped, so a parcel with extra fields still reads.
            switch ((char) header) {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case '\t':
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case '\b':
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case '\007':
                    str1 = ParcelReader.readString(parcel, header);
                    break;
                case '\006':
                    str = ParcelReader.readString(parcel, header);
                    break;
                case '\005':
                    currency = ParcelReader.readString(parcel, header);
                    break;
                case '\004':
                    merchant = ParcelReader.readString(parcel, header);
                    break;
                case '\003':
                    bool = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\002':
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case '\001':
                    label = ParcelReader.readString(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Absent fields keep their defaults, so a parcel holding only id 2 with value 5 yields
        // theme 5, enabled false and every string null.
        return new zzc(label, i, bool, merchant, currency, str, str1, str2, str3);
    }

    /**
     * Supplies the typed array Parcelable needs for arrays of zzc.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
