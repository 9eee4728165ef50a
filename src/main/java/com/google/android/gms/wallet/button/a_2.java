/*
 * Rebuilds a ButtonOptions from a parcel by reading headers until the object's end position and
 * matching each one against field ids 1 to 4.
 */
package com.google.android.gms.wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class a_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        int i = 0;
        int k = 0;
        int l = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits. Ids 1, 2 and 3 are ints and 4 is a
            // string, any other id is skipped, and a repeated id keeps the last value read.
            char c = (char) header;
            if (c != '\001') {
                if (c != '\002') {
                    if (c != '\003') {
                        if (c != '\004') {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        str = ParcelReader.readString(parcel, header);
                        continue;
                    }
                    l = ParcelReader.readInt(parcel, header);
                    continue;
                }
                k = ParcelReader.readInt(parcel, header);
                continue;
            }
            i = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Fields never seen stay 0 or null, and the arguments follow id order 1 to 4.
        return new ButtonOptions(i, k, l, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ButtonOptions[size];
    }
}
