// Stand-in for the ad SDK, which no registry here serves: only what the app calls, showing no real ads.
// Its static setWebContentsDebuggingEnabled is Android's own.
package com.unity3d.services.core.webview;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}
