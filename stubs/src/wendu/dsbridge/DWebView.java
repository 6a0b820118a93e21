// Stand-in for the DSBridge web view (a JavaScript bridge over the X5 renderer): an X5 WebView
// stand-in whose JavaScript objects are Android JavaScript interfaces under their namespace.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** A null namespace puts the object's methods under the default name "dsbridge". */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "dsbridge" : namespace);
    }
}
