package com.welderel.commot.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts a send-code button down: while running it is disabled and shows the seconds left; at the
 * end, or on end(), it shows its normal text again and is enabled.
 */
public class CountDownButtonHelper {
    private final TextView button;
    private final String defaultText;
    private final CountDownTimer timer;

    public CountDownButtonHelper(TextView button, String defaultText, int max, int interval) {
        this.button = button;
        this.defaultText = defaultText;
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public void end() {
        timer.cancel();
        reset();
    }

    private void reset() {
        button.setEnabled(true);
        button.setText(defaultText);
    }
}
