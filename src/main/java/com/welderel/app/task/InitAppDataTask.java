package com.welderel.app.task;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.welderel.commot.utils.ToastUtils;

import org.jay.launchstarter.task.Task;

/** Start-up: the context ToastUtils builds its toasts from, and Logger's logcat output. */
public class InitAppDataTask extends Task {
    @Override
    public boolean runOnMainThread() {
        return true;
    }

    @Override
    public void run() {
        ToastUtils.init(mContext);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
