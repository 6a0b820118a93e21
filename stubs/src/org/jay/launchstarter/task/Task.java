// Stand-in for LaunchStarter (org.jay.launchstarter, not on Maven Central): a start-up task the dispatcher runs.
package org.jay.launchstarter.task;

import android.content.Context;

import org.jay.launchstarter.TaskDispatcher;

public abstract class Task implements Runnable {
    protected Context mContext = TaskDispatcher.getContext();

    /** True runs the task on the main thread inside start(); otherwise it runs on a pool thread. */
    public boolean runOnMainThread() {
        return false;
    }

    /** True makes await() wait for this (pool) task. */
    public boolean needWait() {
        return false;
    }
}
