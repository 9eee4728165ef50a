/*
 * Rebuilds a SavePasswordRequest from a tagged-field parcel: id 1 is a SignInPassword, 2 a string
 * and 3 an int, and other ids are skipped.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;

import safeparcel.ParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        String string2 = null;
        SignInPassword signInPassword = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The nested branches act as a switch on this id: 1 reads the password, 2 the string,
            // 3 the int, and anything else is skipped.
            char fieldId = (char) header;
            if (fieldId == 1) {
                signInPassword = ParcelReader.readParcelable(parcel, header, SignInPassword.CREATOR);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    i = ParcelReader.readInt(parcel, header);
                }
            } else {
                string2 = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Absent fields leave null, null and 0 in the request.
        return new SavePasswordRequest(signInPassword, string2, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SavePasswordRequest[i];
    }
}
