/*
 * Adapts four unrelated callback interfaces through one class, holding an owner object and a
 * payload object that each callback casts to the types it needs. The remote-config fetch
 * continuation writes a fetch status code into preferences, the billing listener hands a purchase
 * and its first product details to a single-thread pool, and the upload progress callback forwards
 * to OssHelper. An instance therefore works only with the callback that matches the types it was
 * built with; any other callback throws ClassCastException on its cast.
 */
package com.pelnemex.common.business.flyer;

import interceptor.ResponseInterceptors;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.oss.data.PutRequestModel;
import com.pelnemex.common.oss.helper.OssHelper;
import com.pelnemex.common.oss.upload.ProgressHandler;

import java.util.Date;
import java.util.List;

import billing.BillingResultFormatter;

import payment.DispatchRunnable;
import payment.GooglePayOrderManager;

import remoteconfig.ThrottledFetchException;

import tasks.Continuation;
import tasks.Task;

public final class FlyerCallbackAdapter implements ResponseInterceptors.OnCompleteListener, OSSProgressCallback, ProductDetailsResponseListener, Continuation {
  /**
   * Cast per callback to the remote-config handler, GooglePayOrderManager or ProgressHandler.
   */
  public final Object owner;

  /**
   * Cast per callback to Date, Purchase or PutRequestModel, matching the owner's type.
   */
  public final Object payload;

  public FlyerCallbackAdapter(Object obj, Object obj2) {
    this.owner = obj;
    this.payload = obj2;
  }

  @Override
  public final Object onFetchComplete(Task paramTask) {
    com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
    // The payload Date supplies the fetch time that is stored on success.
    Date fetchTime = (Date) this.payload;
    // Record the outcome of the fetch in the metadata preferences.
    if (paramTask.isSuccessful()) {
      com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
      // Every branch holds the same monitor around its write.
      synchronized (metadata.b) {
        // Success stores status -1 together with the fetch time in epoch millis.
        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    } else {
      Exception exception = paramTask.getException();
      // A failed task whose exception is null leaves the stored status untouched.
      if (exception != null) {
        // A throttled failure stores status 2 and any other failure stores 1; neither changes the
        // stored fetch time.
        if (exception instanceof ThrottledFetchException) {
          com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
          synchronized (metadata.b) {
            metadata.a.edit().putInt("last_fetch_status", 2).apply();
          }
        } else {
          com.google.firebase.remoteconfig.internal.b_2 metadata = handler.g;
          synchronized (metadata.b) {
            metadata.a.edit().putInt("last_fetch_status", 1).apply();
          }
        }
      }
    }
    // The task is returned unchanged so the next continuation sees the same result.
    return paramTask;
  }

  @Override
  public final void onProductDetailsResponse(BillingResult paramBillingResult, List paramList) {
    GooglePayOrderManager manager = (GooglePayOrderManager) this.owner;
    Purchase purchase = (Purchase) this.payload;
    // 0 is the Billing Library's OK response code; any other code is only logged.
    if (paramBillingResult.getResponseCode() == 0) {
      if (paramList.isEmpty()) {
        Logger.i("NewGooglePayOrderManager", "Product Detail list is empty.");
      } else {
        // Only the first product detail is used, even when several are returned.
        ProductDetails productDetails = (ProductDetails) paramList.get(0);
        // The dispatch runs on the single-thread pool, so queued dispatches run one at a time off
        // the billing callback thread.
        ThreadManager.getSinglePool().execute(new DispatchRunnable(manager, purchase, productDetails, 0));
      }
    } else {
      Logger.i("NewGooglePayOrderManager", new StringBuilder("queryProductDetails error: ").append(BillingResultFormatter.format(paramBillingResult)).toString());
    }
  }

  @Override
  public final void onProgress(Object paramObject, long paramLong1, long paramLong2) {   OssHelper.onPutProgress(    (ProgressHandler)this.owner, (PutRequestModel)this.payload, (PutObjectRequest)paramObject, paramLong1, paramLong2); }
}
