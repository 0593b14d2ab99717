/*
 * Checks what script reaches the page after each store callback, by reading the last JavaScript
 * the WebView evaluated under Robolectric, so each assertion sees only the most recent call.
 */
package com.quavonex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.amazon.device.iap.model.*;
import com.quavonex.app.Tools.AmazonIapListener;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a freshly created activity
     * whose onCreate has already run the stubbed store requests.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final AmazonIapListener listener = new AmazonIapListener(activity);

    private String page() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastEvaluatedJavascript();
    }

    @Test
    public void launchSendsStoreUserDataToPage() {
        // The stub answers user data with FAILED during onCreate; this holds only if the empty
        // purchase-updates answer that follows sends no script.
        assertEquals("sendUserDataResponse(\"FAILED\")", page());
    }

    @Test
    public void productDataReachesPageAndFailureSendsNothing() {
        // The expected title shows JSON quoting: Gold "VIP" arrives as "Gold \"VIP\"".
        String sent = "sendProductData(\"gold\",\"Gold \\\"VIP\\\"\",\"1.99\")";
        listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL,
                Map.of("gold", new Product("gold", "Gold \"VIP\"", "1.99"))));
        assertEquals(sent, page());
        listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.FAILED, null));
        // A failed response with no product map must leave the previous script as the last one.
        assertEquals(sent, page());
    }

    @Test
    public void purchaseReachesPageWithOrWithoutReceipt() {
        listener.onPurchaseResponse(new PurchaseResponse(
                PurchaseResponse.RequestStatus.SUCCESSFUL, new Receipt("gold", "r1", false)));
        assertEquals("sendPaymentResponse(\"SUCCESSFUL\",\"gold\",\"r1\")", page());
        listener.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null));
        // A failed purchase with no receipt still reaches the page, with empty strings for SKU and
        // receipt ID.
        assertEquals("sendPaymentResponse(\"FAILED\",\"\",\"\")", page());
    }

    @Test
    public void canceledReceiptIsNotRestored() {
        listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL,
                List.of(new Receipt("gold", "r1", false), new Receipt("x", "r2", true)), true));
        // The status is RESTORED rather than the response's SUCCESSFUL, and the canceled receipt
        // r2 must not end up as the last script.
        assertEquals("sendPaymentResponse(\"RESTORED\",\"gold\",\"r1\")", page());
    }
}
