// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap;

import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.model.*;

import java.util.List;

public class PurchasingService {

    private static PurchasingListener listener;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void enablePendingPurchases() {
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        Log.i("PurchasingService", "fulfilled " + receiptId + " " + result);
    }

    public static void getPurchaseUpdates(boolean reset) {
        // Unlike the Appstore SDK, which answers later with the receipts the reset flag selects,
        // this stub ignores reset and calls back at once with an empty list.
        listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, List.of(), false));
    }

    public static void getUserData() {
        // The real call answers later with the user's data; this stub always calls back at once
        // with FAILED.
        listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.FAILED, null));
    }
}
