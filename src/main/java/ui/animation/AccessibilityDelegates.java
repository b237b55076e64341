/*
 * Installs accessibility delegates through AccessibilityDelegateGroup, so that listeners
 * registered on a view's previous group stay attached.
 */
package ui.animation;

import androidx.core.view.ViewCompat;

import android.view.View;

import kotlin.jvm.JvmStatic;

public final class AccessibilityDelegates {
    // Wraps the given delegate, carrying over listeners from a group already installed on the view.
    @JvmStatic
    public static final void installDelegate(View view, androidx.core.view.AccessibilityDelegateCompat accessibilityDelegateBase) {
        AccessibilityDelegateGroup accessibilityDelegateGroup = new AccessibilityDelegateGroup(accessibilityDelegateBase);
        androidx.core.view.AccessibilityDelegateCompat accessibilityDelegate = ViewCompat.getAccessibilityDelegate(view);
        // Only a previous AccessibilityDelegateGroup passes its listeners on, and its own wrapped
        // delegate is dropped. After any other delegate, or none, the new group starts with no
        // listeners.
        if (accessibilityDelegate instanceof AccessibilityDelegateGroup) {
            accessibilityDelegateGroup.listeners.addAll(((AccessibilityDelegateGroup) accessibilityDelegate).listeners);
        }
        ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateGroup);
    }
}
