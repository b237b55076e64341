package com.landalio.android;

import android.webkit.WebSettings;

public class BehavioButtonTouchListener$1 implements Runnable {

    public final BehavioButtonTouchListener listener;
    public static int limit = 0x41;
    public static int oneValue = 1;
    public static int twoValue = 2;



    public BehavioButtonTouchListener$1(BehavioButtonTouchListener parent) {
        listener = parent;
    }

    public static int getZero() {
        return 0;
    }

    public static int getSeventyTwo() {
        return 0x48;
    }

    @Override
    public void run() {
        if ((oneValue + limit) * limit % twoValue != getZero()) {
            limit = getSeventyTwo();
            oneValue = getSeventyTwo();
        }

        String userAgent;
        userAgent = WebSettings.getDefaultUserAgent(BehavioButtonTouchListener.getAppContext(listener));
        BehavioButtonTouchListener.setLastTargetName(this.listener, userAgent);
    }
}
