package app.auth.otp2;

import android.widget.TextView;

/**
 * Accessibility helpers for text views.
 */
public final class TextViewAccessibility {

    /**
     * Marks the given TextView as an accessibility heading, so screen readers
     * announce it as a section heading when navigating by headings.
     */
    public static void applyHeadingAccessibility(TextView textView) {
        textView.setAccessibilityHeading(true);
    }
}
