/*
 * View binding for a WcpFlag root and its label TextView. Both are given by the caller and stored
 * as they are, and getRoot returns the flag.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import glass.platform.design.components.WcpFlag;

public final class WcpFlagBinding implements ViewBinding {
    public final View rootView;
    public final TextView flagLabel;

    public WcpFlagBinding(WcpFlag wcpFlag, TextView textView) {
        this.rootView = wcpFlag;
        this.flagLabel = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
