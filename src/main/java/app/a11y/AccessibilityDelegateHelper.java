/*
 * Installs an accessibility delegate on a view by wrapping it in a new
 * AccessibilityDelegateWrapper and putting the wrapper in place of whatever delegate the view had.
 */
package app.a11y;

import androidx.core.view.ViewCompat;

import android.view.View;

import kotlin.jvm.JvmStatic;

public final class AccessibilityDelegateHelper {
  // Wraps the given delegate, carrying over listeners from a previously installed wrapper.
  @JvmStatic
  public static final void install(View view, androidx.core.view.AccessibilityDelegateCompat delegate) {
    AccessibilityDelegateWrapper accessibilityDelegateWrapper = new AccessibilityDelegateWrapper(delegate);
    androidx.core.view.AccessibilityDelegateCompat currentDelegate = ViewCompat.getAccessibilityDelegate(view);
    // Listeners are copied only from an earlier wrapper; a plain delegate already on the view is
    // replaced, not chained.
    if (currentDelegate instanceof AccessibilityDelegateWrapper) {
      // addAll copies the listener references into a new list, so listeners added to the old
      // wrapper afterwards are not seen here.
      accessibilityDelegateWrapper.listeners.addAll(((AccessibilityDelegateWrapper) currentDelegate).listeners);
    }
    ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateWrapper);
  }
}
