// Stand-in for Google Play's billing service (no store is here): a Robolectric shadow of the billing library's client.
// It connects and sells nothing: a product query answers no product, so prices stay as the payment host gives them and a
// purchase finds no product to buy; no purchase is ever made, every order stays unpaid. Registered in
// src/test/resources/robolectric.properties.
package com.android.billingclient;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import java.util.Collections;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class ShadowBillingClient {
    private boolean connected;

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Implementation
    protected void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK, ""));
    }

    @Implementation
    protected boolean isReady() {
        return connected;
    }

    @Implementation
    protected int getConnectionState() {
        return connected ? BillingClient.ConnectionState.CONNECTED : BillingClient.ConnectionState.DISCONNECTED;
    }

    @Implementation
    protected void endConnection() {
        connected = false;
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.OK, "no product is sold here"),
                QueryProductDetailsResult.create(Collections.emptyList(), Collections.emptyList()));
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK, ""), Collections.emptyList());
    }

    @Implementation
    protected BillingResult isFeatureSupported(String feature) {
        return result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, feature + " is not supported here");
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "no product is sold here");
    }
}
