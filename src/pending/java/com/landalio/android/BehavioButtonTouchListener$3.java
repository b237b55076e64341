package com.landalio.android;

import com.landalio.ContextFlagReader;

public class BehavioButtonTouchListener$3 implements Runnable {

    public final BehavioButtonTouchListener listener;
    public static int seventyTwo = 72;
    public static int oneValue = 1;
    public static int twoValue = 2;


    public BehavioButtonTouchListener$3(BehavioButtonTouchListener owner) {
        listener = owner;
    }

    public static int getSeventyFive() {
        return 0x4b;
    }

    @Override
    public void run() {
        int overlayType;
        overlayType = ContextFlagReader.FlagHolder.readFlag(BehavioButtonTouchListener.getAppContext(this.listener));
        BehavioButtonTouchListener.setPendingFlag(this.listener, overlayType);

        if ((oneValue + seventyTwo) * seventyTwo % twoValue != 0) {
            seventyTwo = getSeventyFive();
            oneValue = getSeventyFive();
        }
    }
}
