// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

public record Product(String getSku, String getTitle, String getPrice) {}
