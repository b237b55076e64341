package com.landalio.android;

import com.landalio.ResultCallbacks;

public class BehavioButtonTouchListener$2 implements ResultCallbacks.Callback {
    public final BehavioButtonTouchListener listener;
    public static int twoValue = 2;
    public static int oneValue = 1;
    public static int limitA = 0x4E;


    public BehavioButtonTouchListener$2(BehavioButtonTouchListener owner) {
        listener = owner;
    }

    public static int getZero() {
        return 0;
    }


    @Override
    public void onResult(boolean ready) {
        if ((oneValue + limitA) * limitA % twoValue != getZero()) {
            limitA = 0x1E;
            oneValue = 0x3F;
        }


        BehavioButtonTouchListener.setEmitPending(this.listener, ready);
    }
}
