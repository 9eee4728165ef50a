/*
 * Parcelable.Creator that rebuilds an AuthorizationRequest from a parcel laid out as tagged
 * fields. createFromParcel reads a header giving the end position, then reads field headers in a
 * loop and dispatches on each field id, skipping ids it does not know. Finally it hands
 * ParcelReader.ensureAtEnd the end position before building the request.
 */
package signin;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class AuthorizationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String string2 = null;
        String string6 = null;
        Account account = null;
        String string7 = null;
        Bundle bundle = null;
        // Fields missing from the parcel keep these defaults, null or false, in the constructed
        // request.
        ArrayList scopes = null;
        boolean flag3 = false;
        boolean flag4 = false;
        boolean flag8 = false;
        boolean flag10 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00100003
            // dispatches as field 3; fields may arrive in any order, and a repeated id overwrites
            // the earlier value.
            switch ((char) header) {
                case 1:
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 2:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    flag3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 6:
                    string6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 10 in order.
        return new AuthorizationRequest(scopes, string2, flag3, flag4, account, string6, string7, flag8, bundle, flag10);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with all slots null.
        return new AuthorizationRequest[i];
    }
}
