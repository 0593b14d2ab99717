// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

public record PurchaseResponse(RequestStatus getRequestStatus, Receipt getReceipt) {
    public enum RequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_PURCHASED }
}
