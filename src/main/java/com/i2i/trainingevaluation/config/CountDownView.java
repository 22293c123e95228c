/*
 * Counts down in a TextView. start() builds a CountDownTimer over startDuration with one-second
 * ticks; each tick and the finish redraw the text through showTime, and only the finish calls the
 * listener. setStartDuration must come before start(), which reads the duration once.
 */
package com.i2i.trainingevaluation.config;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss, ticking each second from setStartDuration after start(), and
 * tells its CountDownListener when the time runs out.
 */
public class CountDownView extends TextView {
    public CountDownListener listener;
    public long startDuration;
    public CountDownTimer countDownTimer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setStartDuration(long milliseconds) {
        startDuration = milliseconds;
    }

    public void start() {
        countDownTimer = new CountDownTimer(startDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (listener != null) {
                    listener.onFinishCountDown();
                }
            }
        }.start();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Rounds up to whole seconds, so a full minute still reads as a minute on its first tick:
     * 59,001 ms gives 60 s and "00:01:00", and 3,661,000 ms gives "01:01:01". Hours have no cap.
     */
    private void showTime(long milliseconds) {
        long seconds = (milliseconds + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
