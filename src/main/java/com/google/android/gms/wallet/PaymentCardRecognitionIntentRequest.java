/*
 * Carries a single int request type and writes it to a Parcel as safe-parcel field 1.
 * getDefaultInstance sets the type to 1. builder makes an empty request, with type 0, and returns
 * an inner Builder bound to it. Builder has no members, so that route leaves the type at 0.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public class PaymentCardRecognitionIntentRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PaymentCardRecognitionIntentRequest> CREATOR = new v_2();
    int requestType;

    public PaymentCardRecognitionIntentRequest() {
    }

    public PaymentCardRecognitionIntentRequest(int requestType) {
        this.requestType = requestType;
    }

    @NonNull
    public static Builder builder() {
        PaymentCardRecognitionIntentRequest request = new PaymentCardRecognitionIntentRequest();
        // Creating an inner class instance ties the Builder to this particular request.
        return request.new Builder();
    }

    @NonNull
    public static PaymentCardRecognitionIntentRequest getDefaultInstance() {
        PaymentCardRecognitionIntentRequest request = new PaymentCardRecognitionIntentRequest();
        request.requestType = 1;
        return request;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // 20293 is the object header marker of the safe-parcel format
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        int requestType = this.requestType;
        // Header for field id 1 declaring 4 bytes, the size of the int written right after it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(requestType);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final class Builder {
    }
}
