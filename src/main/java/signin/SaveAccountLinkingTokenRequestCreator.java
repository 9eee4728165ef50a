/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a tagged-field parcel, mapping id 1 to a
 * PendingIntent, 2, 3 and 5 to strings, 4 to a string list and 6 to an int, and skipping any other
 * id.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class SaveAccountLinkingTokenRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String string2 = null;
        String string3 = null;
        ArrayList<String> stringList = null;
        String string5 = null;
        PendingIntent pendingIntent = null;
        // Each local keeps its default, null or 0, when its field is missing.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Dispatch uses only the header's low 16 bits; a field sent twice keeps the later
            // value.
            switch ((char) header) {
                case 1:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    stringList = ParcelReader.readStringList(parcel, header);
                    break;
                case 5:
                    string5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd receives the end position only after the loop has consumed every field.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 6 in order.
        return new SaveAccountLinkingTokenRequest(pendingIntent, string2, string3, stringList, string5, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenRequest[i];
    }
}
