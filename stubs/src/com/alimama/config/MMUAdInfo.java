// Stand-in for the Alimama MMU ad SDK (an ad service): an ad record. The stand-in serves no ads, so an
// MMUAdInfo only ever exists when app code makes one itself; it has no content.
package com.alimama.config;

import android.view.ViewGroup;

import com.alimama.listener.MMUAdInfoStateReporter;

public class MMUAdInfo {
    private final MMUAdInfoStateReporter reporter = new MMUAdInfoStateReporter();

    public String getContentValue(String key) {
        return null;
    }

    public void onClickAd() {
    }

    public void onDestroy() {
    }

    public void attachAdView(ViewGroup view) {
    }

    public MMUAdInfoStateReporter getStateReporter() {
        return reporter;
    }
}
