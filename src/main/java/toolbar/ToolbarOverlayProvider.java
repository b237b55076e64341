/*
 * Builds the toolbar overlay view for a ToolbarLayout and exposes a log tag. inflateToolbar takes
 * the layout's context, wraps it with ContextUtil, inflates the overlay resource with no parent,
 * and casts the root to ToolbarView, leaving attachment to the caller. getTAG returns the logger's
 * tag.
 */
package toolbar;

import app.api2.ContextUtil;

import android.view.LayoutInflater;
import android.view.View;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.toolbar.ToolbarView;

import glass.platform.android.components.widgets.ToolbarLayout;

import logging.LogTagged;
import logging.Logger2;

public final class ToolbarOverlayProvider implements LogTagged {
    public final Logger2 logger = new Logger2("ToolbarOverlayProvider");

    public final ToolbarView inflateToolbar(ToolbarLayout toolbarLayout) {
        // Inflates the toolbar layout resource without attaching it to a parent
        View root = LayoutInflater.from(ContextUtil.wrapWithProvider(
                toolbarLayout.getContext()
        )).inflate(R.layout.toolbar_overlay, null, false);
        // A null root throws a NullPointerException whose message is "rootView". A root of any
        // other view class fails the cast below with ClassCastException.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return (ToolbarView) root;
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }
}
