/*
 * Shows a TextView with the given text, or hides it completely when the string is null or empty.
 */
package app.seller.util;

import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {
    public static final void setTextOrHide(TextView textView, String str) {
        if (str != null && str.length() != 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
