/*
 * Object exposed to the page's JavaScript. Only methods marked @JavascriptInterface can be called
 * from the page, and close is the only one.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.module.common.webview.BaseWebActivity;

/**
 * JavaScript bridge ("android_pay") of the web payment page. The page can only close itself; the
 * payment's result reaches the app from the server (IM pay notification), never from the page.
 */
public class PayJsBridge {

    public final BaseWebActivity.AgentWeb agentWeb;
    public final Activity activity;

    public PayJsBridge(BaseWebActivity.AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        // JavaScript calls arrive on a WebView background thread, so finish is posted to the UI
        // thread.
        activity.runOnUiThread(activity::finish);
    }
}
