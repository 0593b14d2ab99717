// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

import java.util.List;

public record PurchaseUpdatesResponse(RequestStatus getRequestStatus, List<Receipt> getReceipts, boolean hasMore) {
    public enum RequestStatus { SUCCESSFUL, FAILED }
}
