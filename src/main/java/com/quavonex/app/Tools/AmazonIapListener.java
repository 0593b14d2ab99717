/*
 * Bridges Amazon in-app purchasing callbacks to a WebEngine. The constructor registers this
 * listener with PurchasingService. Each callback logs the result and forwards its status, product
 * or receipt fields through a new WebEngine built on the same activity. Successful purchases and
 * restored receipts are acknowledged back to the service. Purchase updates are paged by requesting
 * the next batch from inside the callback.
 */
package com.quavonex.app.Tools;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.quavonex.app.Engine.WebEngine;

public class AmazonIapListener implements PurchasingListener {

    private static final String TAG = "AmazonIAP";
    /**
     * Used only to build a WebEngine for each forwarded result; the listener keeps it for its
     * whole lifetime.
     */
    private final Activity activity;

    /**
     * Registration happens on construction, so this object must exist before any PurchasingService
     * request is made, or that request's responses have no listener here.
     */
    public AmazonIapListener(Activity activity) {
        this.activity = activity;
        PurchasingService.registerListener(activity.getApplicationContext(), this);
        PurchasingService.enablePendingPurchases();
    }

    @Override
    public void onUserDataResponse(UserDataResponse response) {
        if (response.getRequestStatus() == UserDataResponse.RequestStatus.SUCCESSFUL) {
            Log.i(TAG, "User ID: " + response.getUserData().getUserId());
        } else {
            Log.i(TAG, "UserData failed: " + response.getRequestStatus());
        }
        // The status is forwarded on both branches; the user ID is only logged and never reaches
        // the web side.
        new WebEngine(activity).sendUserDataResponse(response.getRequestStatus().toString());
    }

    @Override
    public void onProductDataResponse(ProductDataResponse response) {
        if (response.getRequestStatus() == ProductDataResponse.RequestStatus.SUCCESSFUL) {
            for (Product product : response.getProductData().values()) {
                Log.i(TAG, "Product: " + product.getTitle() + " - " + product.getPrice());
                // Makes one call per product. On a failed request nothing is sent, so the web side
                // sees only an absence of product data.
                new WebEngine(activity).sendProductData(product.getSku(), product.getTitle(), product.getPrice());
            }
        } else {
            Log.i(TAG, "ProductData failed: " + response.getRequestStatus());
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
        Log.i(TAG, "onPurchaseResponse: " + response.getRequestStatus());
        Log.i(TAG, "onPurchaseResponse: " + response);
        switch (response.getRequestStatus()) {
            case SUCCESSFUL:

                Receipt receipt = response.getReceipt();
                Log.i(TAG, "Purchased: " + receipt.getSku());
                // Only SUCCESSFUL acknowledges fulfillment. The switch has no default, so any
                // other status is just logged and still reaches the forwarding below.
                PurchasingService.notifyFulfillment(
                        receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                break;
            case FAILED:
                Log.i(TAG, "Purchase failed");
                break;
            case INVALID_SKU:
                Log.i(TAG, "Invalid SKU");
                break;
            case ALREADY_PURCHASED:
                Log.i(TAG, "Item already purchased");
                break;
        }

        // The receipt may be missing; fall back to empty values
        String sku = "";
        try {
            sku = response.getReceipt().getSku();
        } catch (Exception e) {
        }

        String id = "";
        try {
            id = response.getReceipt().getReceiptId();
        } catch (Exception e) {
        }
        // Every purchase response is forwarded exactly once, failures included; for example,
        // FAILED with no receipt sends ("FAILED", "", "").
        new WebEngine(activity).sendPaymentResponse(
                response.getRequestStatus().toString(), sku, id);
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
        Log.i(TAG, "onPurchaseUpdatesResponse: " + response.getRequestStatus());
        if (response.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
            for (Receipt receipt : response.getReceipts()) {
                Log.i(TAG, "Restored: " + receipt.getSku());
                if (!receipt.isCanceled()) {
                    // Sends the literal status RESTORED rather than the request status.
                    new WebEngine(activity).sendPaymentResponse(
                            "RESTORED", receipt.getSku(), receipt.getReceiptId());
                }
                // Canceled receipts are answered UNAVAILABLE and are not forwarded as RESTORED
                // just above.
                PurchasingService.notifyFulfillment(
                        receipt.getReceiptId(),
                        receipt.isCanceled() ? FulfillmentResult.UNAVAILABLE : FulfillmentResult.FULFILLED);

            }
            // Passing false continues from the last position. The next page returns to this same
            // method, so paging repeats until hasMore is false.
            if (response.hasMore()) {
                PurchasingService.getPurchaseUpdates(false);
            }
        } else {
            // A failed update is only logged; the web side receives nothing for it.
            Log.i(TAG, "Updates failed: " + response.getRequestStatus());
        }
    }
}
