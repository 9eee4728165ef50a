/*
 * A Serializable holder for one purchase upload: user id, API token, order id, purchase token and
 * raw payment JSON, all kept as strings with getters and setters.
 */
package com.pelnemex.payment.bean;

import java.io.Serializable;

public class UploadOrderData implements Serializable {
    private String userId;
    private String apiToken;
    private String orderId;
    private String paymentJson;
    private String purchaseToken;

    /**
     * The parameter order differs from the field order: apiToken, userId, purchaseToken, orderId,
     * paymentJson. All are Strings, so a swapped argument still compiles, and callers must follow
     * this order.
     */
    public UploadOrderData(String apiToken, String userId, String purchaseToken, String orderId,
                           String paymentJson) {
        this.apiToken = apiToken;
        this.userId = userId;
        this.orderId = orderId;
        this.paymentJson = paymentJson;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String toString() {
        // Prints all five values as they are, including apiToken and purchaseToken; null fields
        // appear as null.
        return "UploadOrderData{" +
                "apiToken='" + apiToken + '\'' +
                ", userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", paymentJson='" + paymentJson + '\'' +
                '}';
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentJson() {
        return paymentJson;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentJson(String paymentJson) {
        this.paymentJson = paymentJson;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
