/*
 * Forwards store results into the page by turning a function name and string arguments into a
 * JavaScript call and evaluating it in the WebView that fills the activity's content view. Every
 * public method goes through call, which needs that WebView to be set as content first.
 */
package com.quavonex.app.Engine;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class WebEngine {

    private final Activity activity;

    public WebEngine(Activity activity) {
        this.activity = activity;
    }

    public void sendUserDataResponse(String status) {
        call("sendUserDataResponse", status);
    }

    public void sendProductData(String sku, String title, String price) {
        call("sendProductData", sku, title, price);
    }

    public void sendPaymentResponse(String status, String sku, String id) {
        call("sendPaymentResponse", status, sku, id);
    }

    /**
     * Each argument is JSON-quoted and comma-joined inside the call, so
     * call("sendPaymentResponse", "FAILED", "", "") yields sendPaymentResponse("FAILED","","");
     * quoting escapes inner quotes so a title cannot end its string early.
     */
    private void call(String function, String... args) {
        String script = Arrays.stream(args).map(JSONObject::quote)
                .collect(Collectors.joining(",", function + "(", ")"));
        // WebView calls must run on the UI thread; from that thread the script runs at once.
        activity.runOnUiThread(() -> {
            // The page's WebView is the activity's content view.
            ViewGroup content = activity.findViewById(android.R.id.content);
            ((WebView) content.getChildAt(0)).evaluateJavascript(script, null);
        });
    }
}
