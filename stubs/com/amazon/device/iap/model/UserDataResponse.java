// Stand-in for the Amazon Appstore SDK, not served here.
package com.amazon.device.iap.model;

public record UserDataResponse(RequestStatus getRequestStatus, UserData getUserData) {
    public enum RequestStatus { SUCCESSFUL, FAILED }

    public record UserData(String getUserId) {}
}
