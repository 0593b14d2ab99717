// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

import java.util.Map;

public record ProductDataResponse(RequestStatus getRequestStatus, Map<String, Product> getProductData) {
    public enum RequestStatus { SUCCESSFUL, FAILED }
}
