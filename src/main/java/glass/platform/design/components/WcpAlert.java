package glass.platform.design.components;

import android.content.Context;
import android.util.AttributeSet;

import living.design.themed.Alert;

/**
 * Platform alert: a design-system alert whose variant picks its colours, so success, information,
 * warning and error messages read apart.
 */
public class WcpAlert extends Alert {

    public enum Variant {
        SUCCESS(0xFFEAF3E6, 0xFF1D5F02),
        INFO(0xFFE6F1FC, 0xFF004F9A),
        WARNING(0xFFFFF5CC, 0xFF662B0D),
        ERROR(0xFFFCE8E9, 0xFF9B1419);

        public final int backgroundColor;
        public final int textColor;

        Variant(int backgroundColor, int textColor) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }
    }

    private Variant variant = Variant.INFO;

    public WcpAlert(Context context) {
        this(context, null);
    }

    public WcpAlert(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WcpAlert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVariant(variant);
    }

    public Variant getVariant() {
        return variant;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
        setColors(variant.backgroundColor, variant.textColor);
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
    }
}
