/*
 * Adds one upload order to the manager's pending list and persists the whole list, unless an equal
 * order is already there.
 */
package payment.google;

import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.storage.SerializeUtil;
import com.pelnemex.payment.bean.UploadOrderData;

import java.util.ArrayList;

public final class OrderCacheSaver implements Runnable {
    public final GooglePayOrderManager manager;
    public final UploadOrderData order;

    public OrderCacheSaver(GooglePayOrderManager googlePayOrderManager, UploadOrderData uploadOrderData) {
        this.manager = googlePayOrderManager;
        this.order = uploadOrderData;
    }

    @Override
    public final void run() {
        GooglePayOrderManager googlePayOrderManager = this.manager;
        ArrayList pendingOrders = googlePayOrderManager.getPendingOrders();
        UploadOrderData uploadOrderData = this.order;
        // contains relies on UploadOrderData.equals; a duplicate causes no save and no log line.
        if (!pendingOrders.contains(uploadOrderData)) {
            pendingOrders.add(uploadOrderData);
            StringBuilder stringBuilder = new StringBuilder("Save unUpload order: ");
            // The full list is rewritten to "google_pay_order.cache" each time, and the log
            // records whether saving returned true.
            stringBuilder.append(SerializeUtil.saveList(googlePayOrderManager.getAppContext(), pendingOrders, "google_pay_order.cache") ? "success" : "fail");
            stringBuilder.append(", order data: ");
            stringBuilder.append(uploadOrderData);
            Logger.i("GooglePayOrderManager", stringBuilder.toString());
        }
    }
}
