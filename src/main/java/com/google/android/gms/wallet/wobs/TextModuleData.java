package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.ParcelWriter;

/** Represents a text module. */
public final class TextModuleData extends AbstractSafeParcelable {
  @NonNull public static final Parcelable.Creator<TextModuleData> CREATOR = new g();
  String zza;
  String zzb;

  /**
   * Returns the body text.
   */
  @NonNull
  public String getBody() {
    return this.zzb;
  }

  /**
   * Returns the heading.
   */
  @NonNull
  public String getHeader() {
    return this.zza;
  }

  /**
   * Writes to {@code dest} for parcelling.
   */
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // The header is written as field 2 and the body as field 3, matching the constructor's
    // parameter order.
    int i = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeString(dest, 2, this.zza, false);
    ParcelWriter.writeString(dest, 3, this.zzb, false);
    ParcelWriter.finishObjectHeader(dest, i);
  }

  /**
   * @param body : The body text.
   * @param header : The heading.
   */
  public TextModuleData(@NonNull String header, @NonNull String body) {
    // The header argument comes first in the parameter list, although the javadoc lists body
    // first.
    this.zza = header;
    this.zzb = body;
  }

  /**
   * Leaves header and body null.
   */
  public TextModuleData() {}
}
