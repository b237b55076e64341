package ui.animation;

import W.O_2;

import android.view.View;

import kotlin.jvm.JvmStatic;

public final class AccessibilityDelegates {
    // Wraps the given delegate, carrying over listeners from a group already installed on the view.
    @JvmStatic
    public static final void installDelegate(View view, W.a_2 accessibilityDelegateBase) {
        // Replaces the view's delegate; listeners move from an existing group, so installing again
        // keeps its listeners registered.
        AccessibilityDelegateGroup accessibilityDelegateGroup = new AccessibilityDelegateGroup(accessibilityDelegateBase);
        W.a_2 accessibilityDelegate = O_2.e(view);
        if (accessibilityDelegate instanceof AccessibilityDelegateGroup) {
            accessibilityDelegateGroup.listeners.addAll(((AccessibilityDelegateGroup) accessibilityDelegate).listeners);
        }
        O_2.q(view, accessibilityDelegateGroup);
    }
}
