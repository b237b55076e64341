/*
 * One click listener serving two screens, with kind deciding how target is cast and handled. Kind
 * 0 expects a ComparisonChartView; any other kind expects an OtpVerificationFragment and runs its
 * onActionClick.
 */
package app.auth.ui;

import android.view.View;

import app.fulfillment.badge.ColorSource;

import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment;
import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView;

import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    
    public ActionClickListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                KProperty<Object>[] properties = OtpVerificationFragment.delegatedProperties;
                ((OtpVerificationFragment) this.target).onActionClick();
                return;
            }
            // If target is not the expected type, the cast throws a ClassCastException. A null
            // colorSource or a null colour simply returns.
            case 0: {
                ColorSource colorSource = ((ComparisonChartView) this.target).colorSource;
                // a present color ends in a NullPointerException
                if (colorSource != null && colorSource.getColor() != null) {
                    throw null;
                }
                return;
            }
        }
    }
}
