// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

public record Receipt(String getSku, String getReceiptId, boolean isCanceled) {}
