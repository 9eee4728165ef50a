/*
 * Holds a masked wallet snapshot: two transaction ids, payment descriptions, an email, billing and
 * shipping info, loyalty and offer objects, billing and shipping addresses, and instrument infos.
 * The public constructor sets all of these package-private fields. writeToParcel flattens them
 * into a Parcel in safe-parcel form. It opens an object header, writes each field under its own
 * numeric id, then closes the header with the position that opening returned.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.identity.intents.model.UserAddress;
import parcel.ParcelWriter;

public final class MaskedWallet extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Android's Parcelable contract needs this public static CREATOR field to rebuild instances
     * from a parcel.
     */
    @NonNull
    public static final Parcelable.Creator<MaskedWallet> CREATOR = new s_2();
    String googleTransactionId;
    String merchantTransactionId;
    String[] paymentDescriptions;
    String email;
    zza billingInfo;
    zza shippingInfo;
    LoyaltyWalletObject[] loyaltyWalletObjects;
    OfferWalletObject[] offerWalletObjects;
    UserAddress billingAddress;
    UserAddress shippingAddress;
    InstrumentInfo[] instrumentInfos;

    /**
     * Leaves all eleven fields null.
     */
    private MaskedWallet() {
    }

    /**
     * Stores each argument by reference, so the arrays are shared with the caller and later
     * changes to them show up here.
     */
    public MaskedWallet(String googleTransactionId, String merchantTransactionId, String[] paymentDescriptions, String email, zza billingInfo, zza shippingInfo, LoyaltyWalletObject[] loyaltyWalletObjects, OfferWalletObject[] offerWalletObjects, UserAddress billingAddress, UserAddress shippingAddress, InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.paymentDescriptions = paymentDescriptions;
        this.email = email;
        this.billingInfo = billingInfo;
        this.shippingInfo = shippingInfo;
        this.loyaltyWalletObjects = loyaltyWalletObjects;
        this.offerWalletObjects = offerWalletObjects;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.instrumentInfos = instrumentInfos;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // 20293 is the object header marker of the safe-parcel format
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids run from 2 to 12 in declaration order, and id 1 is not used in this class.
        ParcelWriter.writeString(parcel, 2, this.googleTransactionId, false);
        ParcelWriter.writeString(parcel, 3, this.merchantTransactionId, false);
        ParcelWriter.writeStringArray(parcel, 4, this.paymentDescriptions, false);
        ParcelWriter.writeString(parcel, 5, this.email, false);
        // The nested info and address objects are written as parcelables with the caller's flags.
        ParcelWriter.writeParcelable(parcel, 6, this.billingInfo, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, this.shippingInfo, flags, false);
        // Typed arrays take no trailing boolean, unlike the string and parcelable writes.
        ParcelWriter.writeTypedArray(parcel, 8, this.loyaltyWalletObjects, flags);
        ParcelWriter.writeTypedArray(parcel, 9, this.offerWalletObjects, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.billingAddress, flags, false);
        ParcelWriter.writeParcelable(parcel, 11, this.shippingAddress, flags, false);
        ParcelWriter.writeTypedArray(parcel, 12, this.instrumentInfos, flags);
        // Must come after every field write and use the position returned by beginObjectHeader.
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
