package living.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * Inline message box. The type picks the background and text colours, so an error, a warning, a
 * success and an information read apart at a glance. Written in Java so that callers may both set
 * {@code text}/{@code alertType} as properties and call setText/setAlertType.
 */
public class Alert extends LinearLayout {

    public enum AlertType {
        ALERT_INFO(0xFFE6F1FC, 0xFF004F9A),
        ALERT_SUCCESS(0xFFEAF3E6, 0xFF1D5F02),
        ALERT_WARNING(0xFFFFF5CC, 0xFF662B0D),
        ALERT_ERROR(0xFFFCE8E9, 0xFF9B1419);

        @ColorInt
        private final int backgroundColor;
        @ColorInt
        private final int textColor;

        AlertType(@ColorInt int backgroundColor, @ColorInt int textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }

        @ColorInt
        public int getBackgroundColor() {
            return backgroundColor;
        }

        @ColorInt
        public int getTextColor() {
            return textColor;
        }
    }

    private final TextView textView;

    private AlertType alertType = AlertType.ALERT_INFO;

    public Alert(Context context) {
        this(context, null);
    }

    public Alert(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Alert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
        try {
            textView.setText(attributes.getText(0));
        } finally {
            attributes.recycle();
        }
        // A changed message is read out without the user moving focus to it.
        setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        applyType(alertType);
    }

    public TextView getTextView() {
        return textView;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public AlertType getAlertType() {
        return alertType;
    }

    public void setAlertType(AlertType type) {
        alertType = type;
        applyType(type);
    }

    private void applyType(AlertType type) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()));
        shape.setColor(type.getBackgroundColor());
        setBackground(shape);
        textView.setTextColor(type.getTextColor());
    }
}
