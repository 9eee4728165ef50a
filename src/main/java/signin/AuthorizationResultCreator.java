/*
 * Rebuilds an AuthorizationResult from a tagged-field parcel. After reading the header that marks
 * the end position, it loops over field headers and reads ids 1 to 6 into three strings, a string
 * list, a sign-in account and a pending intent. It skips any other id and calls
 * ParcelReader.ensureAtEnd before construction.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class AuthorizationResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String string1 = null;
        String string2 = null;
        String string3 = null;
        ArrayList<String> stringList = null;
        GoogleSignInAccount googleSignInAccount = null;
        PendingIntent pendingIntent = null;
        // The loop stops once the data position reaches end, so a parcel with no fields yields a
        // result built from nulls.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field; a later copy of the same id
            // replaces the earlier value.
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
                    stringList = ParcelReader.readStringList(parcel, header);
                    break;
                case 5:
                    googleSignInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case 6:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AuthorizationResult(string1, string2, string3, stringList, googleSignInAccount, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // New array of length i, every element null.
        return new AuthorizationResult[i];
    }
}
