package com.google.android.material.internal;

import W.O_2;
import W.a0_2;

import android.view.View;

import java.util.WeakHashMap;

public final class t_2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, a0_2> viewMap = O_2.a;
        O_2.h_2.c(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
