/*
 * Rebuilds a GetSignInIntentRequest from a tagged-field parcel: ids 1 to 4 are strings, 5 a
 * boolean and 6 an int. Other ids are skipped, and ParcelReader.ensureAtEnd gets the end position
 * before construction.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

import safeparcel.ParcelReader;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields default to false, 0 or null.
        boolean flag5 = false;
        int i = 0;
        String string1 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header's low 16 bits give the field id; the order of fields in the parcel does
            // not matter because each is stored in its own local.
            switch ((char) header) {
                case 1:
                    string1 = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 6.
        return new GetSignInIntentRequest(string1, string2, string3, string4, flag5, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetSignInIntentRequest[i];
    }
}
