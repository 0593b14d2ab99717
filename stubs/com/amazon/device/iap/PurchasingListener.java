// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap;

import com.amazon.device.iap.model.*;

public interface PurchasingListener {
    void onUserDataResponse(UserDataResponse response);

    void onProductDataResponse(ProductDataResponse response);

    void onPurchaseResponse(PurchaseResponse response);

    void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response);
}
