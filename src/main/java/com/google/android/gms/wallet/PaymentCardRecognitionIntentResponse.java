/*
 * Wraps one PendingIntent for card recognition and writes it to a Parcel as safe-parcel field 1.
 * The getter returns the stored reference as is. With the no-argument constructor, that reference
 * is null.
 */
package com.google.android.gms.wallet;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public class PaymentCardRecognitionIntentResponse extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<PaymentCardRecognitionIntentResponse> CREATOR =
      new w_2();

  PendingIntent pendingIntent;

  public PaymentCardRecognitionIntentResponse() {
  }

  public PaymentCardRecognitionIntentResponse(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  @NonNull
  public PendingIntent getPaymentCardRecognitionPendingIntent() {
    return this.pendingIntent;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // 20293 is the object header marker of the safe-parcel format
    int dataPosition = ParcelWriter.beginObjectHeader(dest, 20293);
    // A PendingIntent is itself Parcelable, so it is nested under id 1 with the caller's flags.
    ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags, false);
    ParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
