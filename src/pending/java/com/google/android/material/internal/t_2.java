/*
 * Attach listener that requests a window-insets pass the first time its view is attached, then
 * unregisters itself.
 */
package com.google.android.material.internal;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.View;

import java.util.WeakHashMap;

public final class t_2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first keeps later attach events from requesting insets again.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = ViewCompat.a;
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
