/*
 * Runnable that defers one GooglePayManager.uploadPaymentInfo call with the held product details,
 * purchase and callback.
 */
package payment.google;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

public final class PurchaseTask implements Runnable {
    public final ProductDetails productDetails;
    public final Purchase purchase;
    public final GooglePayManager.UploadCallback callback;

    public PurchaseTask(ProductDetails productDetails, Purchase purchase, GooglePayManager.UploadCallback uploadCallback) {
        this.productDetails = productDetails;
        this.purchase = purchase;
        this.callback = uploadCallback;
    }

    @Override
    public final void run() {
        // Each run makes one call, and the third argument is always the fixed 5.
        GooglePayManager.uploadPaymentInfo(this.productDetails, this.purchase, 5, this.callback);
    }
}
