/*
 * Shows a JavaScript-enabled WebView as the whole screen, then at launch asks the store for user
 * data and purchase updates.
 */
package com.quavonex.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.amazon.device.iap.PurchasingService;
import com.quavonex.app.Tools.AmazonIapListener;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Must come before the store requests, because results are forwarded to child 0 of the
        // content view.
        setContentView(webView);
        new AmazonIapListener(this);
        PurchasingService.getUserData();
        PurchasingService.getPurchaseUpdates(false);
    }
}
