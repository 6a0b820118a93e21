// Stand-in for the Alimama MMU ad SDK: the ad state reporter (reports nothing).
package com.alimama.listener;

public class MMUAdInfoStateReporter {
    public void onDestroy() {
    }
}
